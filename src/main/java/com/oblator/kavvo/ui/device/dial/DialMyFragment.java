/*
 * Lists the dials stored in the app database as a three-column grid, marks each one downloaded or
 * not by checking its local file, and opens DialUpgradeActivity for a tapped dial while the watch
 * is connected. onCreateView inflates the binding, fetches the BLE manager, then builds the row
 * models and adapter. dialInfoListLocal is the single list that the adapter draws and the item
 * click handler indexes by position. Undownloaded rows get a button that hands the download to
 * DialFileHelper together with the row's adapter position.
 */
package com.oblator.kavvo.ui.device.dial;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.databinding.FragmentDialMyBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.CropCircleTransformation;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialMyFragment extends BaseFragment {

    private BleDeviceManagerImpl bleManagerImp;
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Per-row state: the stored dial, whether its file is complete, and a percent from 0 to 100
     * for the progress bar.
     */
    class DialInfoModel{
        DialInfo dialInfo;
        boolean isDown ;
        int downProgress  ;
    }

    private FragmentDialMyBinding binding;

    private BaseRecyclerAdapter<DialInfoModel> adapterLocal;

    /**
     * The adapter is built on this exact instance, so refreshes must change it in place with clear
     * and addAll, not replace it.
     */
    private List<DialInfoModel> dialInfoListLocal = new ArrayList<DialInfoModel>();
    private void initData() {
        // May leave bleManagerImp null; the click handler checks for null before asking about the
        // connection.
        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());
        if (bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
    }
    private void initLocalDial() {
        List<DialInfo> localDialList = AppDataBase.getInstance(getActivity()).getDialDao().query();
        if (localDialList != null){
            HyLog.e("localDialList : " + localDialList.size() );
            List<DialInfoModel> dialInfoModeList = new ArrayList<>();
            for (int i = 0; i < localDialList.size(); i++) {
                DialInfoModel model = new DialInfoModel();
                DialInfo dialInfo = localDialList.get(i);
                model.dialInfo = dialInfo ;
                String filePath = DialFileHelper.getInstance(getActivity()).getFilePath(dialInfo);
                File file = new File(filePath);
                // A dial counts as downloaded when its local file is complete
                model.isDown = ( (file.exists() && dialInfo.getBinSize() == file.length()) );
                model.downProgress = (model.isDown) ? 100 : 0;
                dialInfoModeList.add(model);
            }
            // An empty query leaves the list as it was, so rows from an earlier call on this
            // fragment instance remain.
            if (dialInfoModeList.size()>0){
                HyLog.e("onlocal: " + dialInfoModeList.size() );
                dialInfoListLocal.clear();
                dialInfoListLocal.addAll(dialInfoModeList);
            }
        }else {
            HyLog.e("localDialList  null ");
        }
        RecyclerView rvLocal = binding.rvLocal;
        adapterLocal = new BaseRecyclerAdapter<DialInfoModel>(getActivity(), R.layout.item_dial_market, dialInfoListLocal) {
            @Override
            public void convert(BaseViewHolder holder, DialInfoModel dial, int position) {
                DialInfo dialInfo = dial.dialInfo;
                holder.setText(R.id.tv_name , "" + dialInfo.getName());
                // 加载图片
                Glide.with(DialMyFragment.this.getActivity()).load(dialInfo.getImgUrl())
                        .transform(new CropCircleTransformation(DialMyFragment.this.getActivity(), Productor.getDeviceRadius(getDeviceSettings().getName()) ))
                        .error(R.drawable.ic_dial_load_failed).into((ImageView) holder.getView(R.id.iv_dial));
                ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);

                if (dial.isDown ){
                    holder.setText(R.id.tv_down , "" + getString(R.string.complete));
                    // Views are recycled, so the download listener a previous undownloaded dial
                    // set on this view must be removed here.
                    holder.getView(R.id.tv_down).setOnClickListener(null);
                    holder.getView(R.id.tv_down).setClickable(false);
                    Drawable drawableProgress = AppCompatResources.getDrawable(DialMyFragment.this.getActivity(), R.drawable.pb_down_orange40);
                    // The progress drawable is set in both branches so a recycled row never keeps
                    // the other state's colour.
                    pb.setProgressDrawable(drawableProgress);
                }else {
                    Drawable drawableProgress = AppCompatResources.getDrawable(DialMyFragment.this.getActivity(), R.drawable.pb_down_orange);
                    pb.setProgressDrawable(drawableProgress);
                    holder.setText(R.id.tv_down , "" + getString(R.string.download));
                    holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pb.setProgress(0);
                            holder.setText(R.id.tv_down , "" + getString(R.string.downloading));
                            // Only this view's bar and label change here; the model's isDown and
                            // downProgress are left untouched, and the download is keyed by the
                            // adapter position.
                            DialFileHelper.getInstance(DialMyFragment.this.getActivity()).downloadWithProgress(dialInfo.getBinUrl() , dialInfo ,position);
                        }
                    });
                }

                // Runs after either branch, so a reused view shows this dial's stored percent
                // rather than the last one it displayed.
                pb.setProgress(dial.downProgress);

            }
        };
        // Three columns per row.
        rvLocal.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvLocal.setAdapter(adapterLocal);

        adapterLocal.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A dial that is not downloaded ignores the tap unless Productor.isMOYDevice() is
                // true; downloaded dials always go on to the connection check.
                if (!dialInfoListLocal.get(position).isDown && !Productor.isMOYDevice() ){
                    return;
                }
                if (bleManagerImp != null && bleManagerImp.isConnected() ){
                    Intent intent = new Intent(getActivity(), DialUpgradeActivity.class);
                    // The stored DialInfo is passed as an extra, so DialInfo must be Serializable
                    // or Parcelable.
                    intent.putExtra("dialInfo", dialInfoListLocal.get(position).dialInfo );
                    startActivity(intent);
                }else {
                    showToast(getString(R.string.disconnect) );
                }
            }
        });
    }


    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment DialMyFragment.
     */
    public static DialMyFragment newInstance() {
        DialMyFragment fragment = new DialMyFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty and onCreate reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentDialMyBinding.inflate(getLayoutInflater());
        initData();
        // Must come after the binding is inflated because it reads binding.rvLocal.
        initLocalDial();
        return binding.getRoot();
    }
}
