/*
 * Shows a three-column grid of watch faces ("dials") for the connected band and opens
 * DialUpgradeActivity when one is tapped. onCreateView first calls initData to pick the device
 * family's connection, then builds one of three markets. The MOY market uses a cached list or
 * queries the band's store. The UTE market pages an online catalogue through a main-thread
 * Handler. The wrist market fetches a server list and tracks each file's download progress. Every
 * path shows the host activity's loading popup first and hides it when its data arrives, fails or
 * cannot be requested.
 */
package com.oblator.kavvo.ui.device.dial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPJieliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceStoreInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.databinding.FragmentDialMarketBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.NetworkUtils;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.CropCircleTransformation;
import com.oblator.kavvo.ui.view.OnItemClickListener;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.WatchFaceOnlineListener;
import com.yc.utesdk.utils.open.SPUtil;
import com.yc.utesdk.watchface.bean.WatchFaceOnlineOneInfo;
import com.yc.utesdk.watchface.open.WatchFaceUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import com.htsmart.wristband2.WristbandManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Relies on being hosted by DialActivity, because showLoading casts its activity to that type.
 */
public class DialMarketFragment extends BaseFragment {

    /**
     * View binding inflated in onCreateView; rvMarket is the only view used.
     */
    private FragmentDialMarketBinding binding;
    /**
     * Set only on the wrist path; initMarket reads its config to pick the server dial list.
     */
    WristbandManager mWristbandManager;
    /**
     * Grid adapter for the wrist path; it stays null on other paths, and onDestroyView uses that
     * to decide whether to clear the download progress listener.
     */
    private BaseRecyclerAdapter<DialInfoModel> adapter;
    /**
     * Grid adapter for the MOY and UTE paths, bound directly to smartInfolist, so clearing and
     * refilling that list plus notifyDataSetChanged redraws the grid.
     */
    private BaseRecyclerAdapter<DialInfo> smartAdapter;
    /**
     * Backing list of the wrist adapter; row positions here are also the positions sent to and
     * reported back by DialFileHelper.
     */
    private List<DialInfoModel> dialInfoList = new ArrayList<>();
    private DeviceSettings deviceSettings;

    private BleDeviceManagerImpl bleManagerImp;
    private CRPBleConnection mKavDatebleConnection;


    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    /**
     * Catalogue size. The MOY path sets it from the store list size, and the UTE path sets it from
     * each online batch; the Handler compares it with the batch counter.
     */
    private int watchFaceTotalCount = 0;
    /**
     * Number of UTE batches requested so far; it is raised only after a batch request has been
     * started.
     */
    private int watchFaceSecCount = 0;
    /**
     * UTE batch size. Batch n covers indexes n*1000 through n*1000+999.
     */
    private final int watchFaceSec = 1000;
    /**
     * Written by the UTE listener and only logged.
     */
    private int maxWatchFaceCount = 0;
    /**
     * Backing list of smartAdapter; its contents are replaced in place so the adapter's reference
     * stays valid.
     */
    private List<DialInfo> smartInfolist = new ArrayList<>();
    private List<DialInfo> localDialList = new ArrayList<>();


    public static DialMarketFragment newInstance() {
        Bundle args = new Bundle();
        DialMarketFragment fragment = new DialMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read but not stored, since the factory sets an empty bundle.
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before the market set-up, because each init method reads the
        // connection fields it fills.
        binding = FragmentDialMarketBinding.inflate(getLayoutInflater());
        initData();

        // Turned on before branching; each init method is responsible for turning it off again.
        showLoading(true);

        // The branch order mirrors initData, so the market built matches the connection that was
        // resolved.
        if (mUteBleClient != null && Productor.isUTEDevice()) {
            initSmartMarket();
        } else if (Productor.isMOYDevice()) {
            initKavDateMarket();
        } else if (Productor.isWristDevice()) {
            initMarket();
        }
        return binding.getRoot();
    }

    private void initData() {
        // Cached once here for the MOY store query; the adapters and initMarket call
        // getDeviceSettings again each time.
        deviceSettings = getDeviceSettings();
        // The UTE client is initialized for every device family, and onCreateView and initData
        // then test it for null together with the family check.
        mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());
        if (bleManagerImp != null) {
            // The MOY connection is fetched whenever the manager exists, whatever the device
            // family.
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }

        if (mUteBleClient != null && Productor.isUTEDevice()) {
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        } else if (Productor.isMOYDevice()) {

        } else if (Productor.isWristDevice()) {
            mWristbandManager = getWristBandManger();
        }
    }

    /**
     * Uses the cached list when it is non-empty; otherwise asks the band which face format it
     * supports and then pulls its store list. Without a connection it only hides the popup.
     */
    private void initKavDateMarket() {
        if (mKavDatebleConnection == null) {
            showLoading(false);
            return;
        }
        localDialList = AppDataBase.getInstance(getActivity()).getDialDao().query();
        // smartInfolist is reassigned before the adapter is built, because the adapter keeps a
        // reference to whichever list it receives.
        smartInfolist = SharePreferencesUtil.getSharedPreferences(getActivity()).getDialInfoList();
        RecyclerView rvMarket = binding.rvMarket;

        smartAdapter = new BaseRecyclerAdapter<DialInfo>(getActivity(), R.layout.item_dial_market, smartInfolist) {
            @Override
            public void convert(BaseViewHolder holder, DialInfo dialInfoModel, int p) {
                holder.setText(R.id.tv_name, dialInfoModel.getName() + "");
                // Each cell's image is cropped with a radius looked up from the device name; if
                // loading fails, a fallback drawable is shown.
                Glide.with(getActivity()).load(dialInfoModel.getImgUrl()).transform(new CropCircleTransformation(getActivity(), Productor.getDeviceRadius(getDeviceSettings().getName()))).error(R.drawable.ic_dial_load_failed).into((ImageView) holder.getView(R.id.iv_dial));

                final ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);
                // This grid has no in-place download, so the progress bar is hidden and the label
                // always reads download.
                pb.setVisibility(View.GONE);
                pb.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.pb_down_orange));
                holder.setText(R.id.tv_down, getString(R.string.download));
            }
        };

        rvMarket.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMarket.setAdapter(smartAdapter);

        /**
         * item点击选中事件
         */
        smartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opening the upgrade screen needs a live connection; otherwise a disconnect toast
                // is shown.
                if (bleManagerImp.isConnected()) {
                    Intent intent = new Intent(getActivity(), DialUpgradeActivity.class);
                    intent.putExtra("dialInfo", smartInfolist.get(position));
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.disconnect));
                }
            }
        });

        // A non-empty cached list is shown at once, and the band query is skipped.
        if (!Utils.isEmptyList(smartInfolist)) {
            smartAdapter.notifyDataSetChanged();
            showLoading(false);
        } else {
            mKavDatebleConnection.querySupportWatchFace(new CRPDeviceSupportWatchFaceCallback() {
                @Override
                public void onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo crpJieliSupportWatchFaceInfo) {

                }

                @Override
                public void onJieliDownloadWatchFaceList(List<Integer> list) {

                }

                @Override
                public void onSifliSupportWatchFace(CRPSifliSupportWatchFaceInfo crpSifliSupportWatchFaceInfo) {
                    HyLog.e("Kavvo Date querySupportWatchFace crpSifliSupportWatchFaceInfo：" + crpSifliSupportWatchFaceInfo);
                    // Only the Sifli callback requests the store list, using the reported type and
                    // the firmware version from deviceSettings; the Jieli and generic callbacks do
                    // nothing.
                    mKavDatebleConnection.querySifliWatchFaceStore(crpSifliSupportWatchFaceInfo.getType(), deviceSettings.getVersion(), 1000, 1, 0, new CRPWatchFaceStoreCallback() {
                        @Override
                        public void onError(String s) {
                            // The list is left as it was; only the popup is hidden.
                            showLoading(false);
                        }

                        @Override
                        public void onWatchFaceStoreChange(CRPWatchFaceStoreInfo crpWatchFaceStoreInfo) {
                            HyLog.e("Kavvo Date querySupportWatchFace crpWatchFaceStoreInfo：" + crpWatchFaceStoreInfo);
                            if (crpWatchFaceStoreInfo != null && !Utils.isEmptyList(crpWatchFaceStoreInfo.getList())) {
                                // The total is recorded from the size of the returned list.
                                watchFaceTotalCount = crpWatchFaceStoreInfo.getList().size();
                                List<CRPWatchFaceStoreInfo.WatchFaceBean> list = crpWatchFaceStoreInfo.getList();
                                if (!Utils.isEmptyList(list)) {
                                    // The list is replaced only when conversion yields at least
                                    // one entry, so an empty or failed result keeps what is
                                    // already shown.
                                    List<DialInfo> dialInfos = Utils.MOYDialToKavvoDial(list);
                                    if (!Utils.isEmptyList(dialInfos)) {
                                        HyLog.e("dialInfos : " + dialInfos.size());
                                        smartInfolist.clear();
                                        smartInfolist.addAll(dialInfos);
                                        smartAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            showLoading(false);
                        }
                    });
                }

                @Override
                public void onSupportWatchFace(CRPSupportWatchFaceInfo crpSupportWatchFaceInfo) {

                }
            });
        }


    }

    /**
     * Wrist-band market: downloads dial files to local storage with per-row progress, and lists
     * server dials for this band's type, screen and tool version.
     */
    private void initMarket() {
        HyLog.e("DialActivity start 1");
        // DialFileHelper reports progress by row position, so each report maps straight to
        // dialInfoList. Positions beyond the list, for example after a reload shrank it, are
        // ignored.
        DialFileHelper.getInstance(getActivity()).setProgressListener(new DialFileHelper.ProgressListener() {
            @Override
            public void onProgress(final int progress, int dialNum, final int position) {
                HyLog.e("dial onProgress dialNum:" + dialNum + " , progress : " + progress + " , position : " + position);
                if (position < dialInfoList.size()) {
                    DialInfoModel dialInfoModel = dialInfoList.get(position);
                    // Once a row reaches 100 or is already done, it stays done. For example, a
                    // late report of 95 after 100 keeps isDown true and only stores 95.
                    if (progress >= 100 || dialInfoModel.isDown || dialInfoModel.downProgress >= 100) {
                        dialInfoModel.isDown = true;
                        dialInfoModel.downProgress = progress;
                        adapter.notifyItemChanged(position);
                    } else if (dialInfoModel.downProgress != progress) {
                        dialInfoModel.isDown = false;
                        dialInfoModel.downProgress = progress;
                        adapter.notifyItemChanged(position);
                        HyLog.e("更新进度：" + progress);
                    } else {
                        HyLog.e("same progress");
                    }
                }
            }
        });
        RecyclerView rvMarket = binding.rvMarket;

        adapter = new BaseRecyclerAdapter<DialInfoModel>(getActivity(), R.layout.item_dial_market, dialInfoList) {
            @Override
            public void convert(BaseViewHolder holder, DialInfoModel dialInfoModel, final int position) {
                final DialInfo dialInfo = dialInfoModel.dialInfo;
                holder.setText(R.id.tv_name, dialInfo.getName() + "");
                Glide.with(getActivity()).load(dialInfo.getImgUrl()).transform(new CropCircleTransformation(getActivity(), Productor.getDeviceRadius(getDeviceSettings().getName()))).error(R.drawable.ic_dial_load_failed).into((ImageView) holder.getView(R.id.iv_dial));

                final ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);
                if (dialInfoModel.isDown) {
                    // Finished rows drop the listener so tapping the label cannot start a second
                    // download.
                    holder.getView(R.id.tv_down).setOnClickListener(null);
                    holder.getView(R.id.tv_down).setClickable(false);
                    holder.setText(R.id.tv_down, getString(R.string.complete));
                    pb.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.pb_down_orange40));
                } else {
                    pb.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.pb_down_orange));
                    holder.setText(R.id.tv_down, getString(R.string.download));
                    holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-checks isDown at tap time, in case a finished report arrived
                            // after the row was bound.
                            if (!dialInfoList.get(position).isDown) {
                                pb.setProgress(0);
                                holder.setText(R.id.tv_down, getString(R.string.downloading));
                                // The row position is passed along so progress reports come back
                                // to this row.
                                DialFileHelper.getInstance(getActivity()).downloadWithProgress(dialInfo.getBinUrl(), dialInfo, position);
                            }
                        }
                    });
                }
                // Applied after either branch, so a finished row shows its last reported value.
                pb.setProgress(dialInfoModel.downProgress);
            }
        };

        rvMarket.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMarket.setAdapter(adapter);

        /**
         * item点击选中事件
         */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Checks the live wristband connection through getWristBandManger rather than the
                // cached field.
                if (getWristBandManger().isConnected()) {
                    Intent intent = new Intent(getActivity(), DialUpgradeActivity.class);
                    intent.putExtra("dialInfo", dialInfoList.get(position).dialInfo);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.disconnect));
                }
            }
        });

        // Without a wristband config the device type is unknown, so the list is not requested and
        // the popup is hidden.
        if (mWristbandManager.getWristbandConfig() != null) {
            String deviceType = mWristbandManager.getWristbandConfig().getWristbandVersion().getDeviceType();
            DeviceSettings deviceSettings = getDeviceSettings();
            // The LCD value from the settings is sent to the server as the dial bin info.
            int dialBinInfo = deviceSettings.getLcd();
            String toolVersion = deviceSettings.getToolVersion();

            HyLog.e("dialBinInfo : " + dialBinInfo + " ,  toolVersion : " + toolVersion + " , hardwareInfo : " + deviceSettings.getRawVersion());

            DataRequestHelper.getInstance(getActivity()).getDialListByMarket(deviceType, dialBinInfo, toolVersion).subscribe(new Observer<List<DialInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<DialInfo> dialInfos) {
                    // Wraps each server dial with its download state derived from local storage.
                    List<DialInfoModel> dialInfoModels = new ArrayList<>();
                    for (int i = 0; i < dialInfos.size(); i++) {
                        DialInfoModel model = new DialInfoModel();
                        DialInfo dialInfo = dialInfos.get(i);
                        model.dialInfo = dialInfo;
                        String filePath = DialFileHelper.getInstance(getActivity()).getFilePath(dialInfo);
                        File file = new File(filePath);
                        // A file counts as downloaded only if it exists and its length equals the
                        // advertised bin size; a partial file of 500 bytes against a size of 800
                        // gets progress 0.
                        boolean fileExist = file.exists() && dialInfo.getBinSize() == file.length();
                        model.isDown = fileExist;
                        model.downProgress = fileExist ? 100 : 0;
                        dialInfoModels.add(model);
                    }
                    HyLog.e("onNext : " + dialInfos.size());
                    // The list is cleared and refilled in place so the adapter keeps the same
                    // reference.
                    dialInfoList.clear();
                    dialInfoList.addAll(dialInfoModels);
                    adapter.notifyDataSetChanged();
                    showLoading(false);
                }

                @Override
                public void onError(Throwable e) {
                    showLoading(false);
                }

                @Override
                public void onComplete() {
                    showLoading(false);
                }
            });
        } else {
            HyLog.e("mWristbandManager is null");
            showLoading(false);
        }
    }

    /**
     * UTE market: readiness of the band's face configuration triggers message 0, which starts
     * paged loading of the online catalogue.
     */
    private void initSmartMarket() {
        if (mUteBleConnection == null){
            showLoading(false);
            return;
        }
        mUteBleConnection.setWatchFaceMode(0);
        // If a configuration was stored as read earlier, loading starts at once; otherwise the
        // band is asked to read it, and the listener's status 0 later posts the same message.
        if (SPUtil.getInstance().getWatchFaceConfigurationSuccess()) {
            mHandler.sendEmptyMessage(0);
        } else {
            mUteBleConnection.readDeviceWatchFaceConfiguration();
        }
        // The listener is attached after the read request; onDestroyView detaches it.
        mUteBleConnection.setWatchFaceOnlineListener(mWatchFaceOnlineListener);

        RecyclerView rvMarket = binding.rvMarket;
        smartAdapter = new BaseRecyclerAdapter<DialInfo>(getActivity(), R.layout.item_dial_market, smartInfolist) {
            @Override
            public void convert(BaseViewHolder holder, DialInfo dialInfoModel, int p) {
                holder.setText(R.id.tv_name, dialInfoModel.getName() + "");
                Glide.with(getActivity()).load(dialInfoModel.getImgUrl()).transform(new CropCircleTransformation(getActivity(), Productor.getDeviceRadius(getDeviceSettings().getName()))).error(R.drawable.ic_dial_load_failed).into((ImageView) holder.getView(R.id.iv_dial));

                final ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);
                pb.setVisibility(View.GONE);
                pb.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.pb_down_orange));
                holder.setText(R.id.tv_down, getString(R.string.download));
            }
        };

        rvMarket.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMarket.setAdapter(smartAdapter);

        /**
         * item点击选中事件
         */
        smartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // This grid checks connection on the UTE client before opening the upgrade screen.
                if (mUteBleClient.isConnected()) {
                    Intent intent = new Intent(getActivity(), DialUpgradeActivity.class);
                    intent.putExtra("dialInfo", smartInfolist.get(position));
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.disconnect));
                }
            }
        });
    }


    /**
     * Forwards SDK status codes to mHandler so handling happens on the main looper; codes other
     * than 0, 2, 5, 6 and 7 are dropped.
     */
    private final WatchFaceOnlineListener mWatchFaceOnlineListener = new WatchFaceOnlineListener() {

        @Override
        public void onWatchFaceOnlineStatus(final int flag) {
            switch (flag) {
                case 0:
                    mHandler.sendEmptyMessage(0);
                    break;
                case 2:
                    mHandler.sendEmptyMessage(2);
                    break;
                case 5:
                    mHandler.sendEmptyMessage(5);
                    break;
                case 6:
                    mHandler.sendEmptyMessage(6);
                    break;
                case 7:
                    mHandler.sendEmptyMessage(7);
                    break;
            }
        }

        @Override
        public <T> void onWatchFaceParams(int dialWidth, final T baseInfo) {

        }

        @Override
        public void onWatchFaceOnlineMaxCount(final int max) {
            maxWatchFaceCount = max;
            HyLog.d("onWatchFaceOnlineMaxCount maxCount = " + max);
        }

        @Override
        public void onDeleteWatchFaceOnline(final int status) {
            HyLog.d("onDeleteWatchFaceOnline status = " + status);
        }

        @Override
        public void onWatchFaceOnlineProgress(final int progress) {
        }
    };

    /**
     * Bound to the main looper, so its work and the adapter updates it triggers run on the UI
     * thread. Only message 0 does work; messages 2, 5, 6 and 7 only write a log line.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    HyLog.i("获取手环的表盘配置ok");
                    try {
                        // The zero test lets the first batch load before any total is known. With
                        // a total of 2500: counter 0 loads 0–999, counter 1 loads 1000–1999,
                        // counter 2 loads 2000–2999, and at counter 3, 3000 is not below 2500, so
                        // loading stops.
                        if (watchFaceSecCount == 0 || watchFaceSecCount * watchFaceSec < watchFaceTotalCount) {
                            String language = Utils.getPhoneLanguage();
                            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                                // The end index is inclusive, one below the next batch's start.
                                loadWatchFaceData(watchFaceSecCount * watchFaceSec, (watchFaceSecCount + 1) * watchFaceSec-1, language);
                                // The counter advances only when a request was started, so an
                                // offline attempt can be retried with the same range.
                                watchFaceSecCount++;
                            } else {
                                HyLog.i("无网络");
                            }
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    HyLog.i("发送表盘数据");
                    break;
                case 5:
                    HyLog.i("发送完成，成功");
                    break;
                case 6:
                    HyLog.i("发送完成，校验失败");
                    break;

                case 7:
                    HyLog.i("发送完成，表盘数据太大");
                    break;
            }

        }
    };

    /**
     * 分批次加载在线表盘信息
     * * @param startNumber 表盘开始位置
     * * @param endNumber 表盘结束位置
     * * @param language 国家语言
     */
    @SuppressLint("CheckResult")
    private void loadWatchFaceData(int startNumber, int endNumber, String language) {
        // The catalogue call runs on the computation scheduler inside map; the result is handled
        // on the Android main thread.
        try {
            Flowable.just(0).subscribeOn(Schedulers.computation())
                    .map(integer -> WatchFaceUtil.getInstance().getWatchFaceOnlineInformation(startNumber, endNumber, language))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchFaceOnlineInfo -> {
                        int flag = watchFaceOnlineInfo.getFlag();
                        HyLog.i("loadWatchFaceData flag =" + flag);
                        // A positive flag means the server returned data. The total count it gives
                        // drives the Handler's check for further batches.
                        if (flag > 0) {
                            watchFaceTotalCount = watchFaceOnlineInfo.getTotalCount();
                            List<WatchFaceOnlineOneInfo> watchFaceOnlineOneInfoList = watchFaceOnlineInfo.getWatchFaceOnlineOneInfoList();
                            if (!Utils.isEmptyList(watchFaceOnlineOneInfoList)) {
                                // Each batch replaces the grid's contents rather than appending,
                                // and only when conversion gives a non-empty list.
                                List<DialInfo> dialInfos = Utils.UTEDialToKavvoDial(watchFaceOnlineOneInfoList);
                                if (!Utils.isEmptyList(dialInfos)) {
                                    HyLog.e("dialInfos : " + dialInfos.size());
                                    smartInfolist.clear();
                                    smartInfolist.addAll(dialInfos);
                                    smartAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            HyLog.d("服务器没有该设备的在线表盘");
                        }

                        // Hidden on success, on a non-positive flag, and, through the error
                        // consumer, on failure.
                        showLoading(false);
                    }, throwable -> {
                        showLoading(false);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Does nothing once the fragment is detached, because getActivity is null then. Otherwise it
     * runs on the UI thread so SDK and Rx callbacks can call it from any thread.
     */
    private void showLoading(boolean isShow) {
        final DialActivity activity = (DialActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showLoadingPop("", isShow);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Pending handler messages are dropped, and the UTE listener is detached, so no batch load
        // or adapter update runs against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mUteBleConnection != null) {
            mUteBleConnection.setWatchFaceOnlineListener(null);
        }
        // The progress listener was registered only by initMarket, which also creates adapter, so
        // a non-null adapter marks the wrist path.
        if (adapter != null) {
            DialFileHelper.getInstance(getActivity()).setProgressListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Per-row download state for the wrist grid. isDown marks a complete local file, and
     * downProgress holds the last reported percentage, 100 when found complete on disk.
     */
    class DialInfoModel {
        DialInfo dialInfo;
        boolean isDown;
        int downProgress;
    }


}
