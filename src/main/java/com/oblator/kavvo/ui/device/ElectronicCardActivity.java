/*
 * Lists the electronic cards (id, title and link) kept for the bound band and shows each one with
 * a QR image of its link. Three copies are kept in step: the list in memory, the list stored under
 * a device address, and the cards on the band. On start it asks a MOY band for its card limit and
 * saved ids, deletes those ids from the band and sends the stored cards again. The list and
 * adapter are built only for a MOY band with a live connection. Adding and editing open
 * ElectronicCardEditActivity, and ElectCard events from EventBus are applied here: type 1 appends
 * a card and type 2 updates the card with the same id.
 */
package com.oblator.kavvo.ui.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardInfo;
import com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityElectronicCardBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.QrUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.ElectCard;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectronicCardActivity extends BaseActivity implements View.OnClickListener {
    private ActivityElectronicCardBinding binding;
    private DeviceSettings deviceSettings;
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    private BaseRecyclerAdapter<ElectCard> adapter;
    /**
     * Every known card, keyed by its id as a string; it is filled from the list before the editor
     * opens and then handed to the editor.
     */
    private HashMap<String, ElectCard> selElectCardMap = new HashMap<>();
    private List<ElectCard> electCardList = new ArrayList<>();
    /**
     * The default limit, used until the band answers the count query and then replaced by the
     * count it reports.
     */
    private int limitCount = 8;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityElectronicCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final ElectCard electEntity) {
        if (electEntity != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (adapter == null) return;
                    if (selElectCardMap == null) selElectCardMap = new HashMap<>();
                    // The map is updated for every event type, but types other than 1 and 2 change
                    // nothing else.
                    selElectCardMap.put("" + electEntity.getId(), electEntity);
                    if (electEntity.getType() == 1) {
                        electCardList.add(electEntity);
                        setToDevice(electEntity);
                        adapter.notifyDataSetChanged();
                        showNoDate();
                        saveData();
                    } else if (electEntity.getType() == 2) {
                        // Copies title and link from the event into the first card with the same
                        // id and sends the event's card to the band. If no id matches, the list
                        // stays as it is but is still refreshed and stored.
                        int size = electCardList.size();
                        for (int i = 0; i < size; i++) {
                            final ElectCard electCard = electCardList.get(i);
                            if (electCard == null) continue;
                            if(electCard.getId() == electEntity.getId()) {
                                electCard.setId(electEntity.getId());
                                electCard.setTitle(electEntity.getTitle());
                                electCard.setUrl(electEntity.getUrl());
                                setToDevice(electEntity);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        showNoDate();
                        saveData();
                    }
                }
            });
        }
    }

    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (null != bleManagerImp) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();

            electCardList.clear();
            if (Productor.isMOYDevice() && mKavDatebleConnection != null) {
                // The answer arrives later in this callback, while initAdp below runs right away,
                // so the list can appear before limitCount is updated.
                mKavDatebleConnection.queryElectronicCardCount(new CRPElectronicCardCountCallback() {
                    @Override
                    public void onElectronicCardCount(CRPElectronicCardCountInfo cardCountInfo) {
                        if (cardCountInfo != null) {
                            limitCount = cardCountInfo.getCount();
                            List<Integer> saveCardIds = cardCountInfo.getSavedIdList();
                            if (!Utils.isEmptyList(saveCardIds)) {
                                for (int i = 0; i < saveCardIds.size(); i++) {
                                    // Every id the band reports as saved is deleted, and the
                                    // stored cards are then sent again, replacing the band's cards
                                    // with the phone's copy.
                                    mKavDatebleConnection.deleteElectronicCard(saveCardIds.get(i));
                                }
                            }
                            String mac = null;
                            BindDevice bindDevice = HyUserUtils.bindDevice;
                            // The resend is keyed by the bound device's address, while initAdp and
                            // saveData use the address in deviceSettings.
                            if (bindDevice != null && !TextUtils.isEmpty(bindDevice.getAddress()))
                                mac = HyUserUtils.bindDevice.getAddress();
                            if (!TextUtils.isEmpty(mac)) {
                                List<ElectCard> electCards = SharePreferencesUtil.getSharedPreferences(ElectronicCardActivity.this).getElectCardList(mac);
                                if (!Utils.isEmptyList(electCards)) {
                                    for (int i = 0; i < electCards.size(); i++) {
                                        final ElectCard electCard = electCards.get(i);
                                        ElectCard electCard1 = new ElectCard();
                                        electCard1.setId( electCard.getId());
                                        electCard1.setTitle(electCard.getTitle());
                                        electCard1.setUrl(electCard.getUrl());
                                        CRPElectronicCardInfo cardInfo = new CRPElectronicCardInfo(electCard1.getId(), electCard1.getTitle(), electCard1.getUrl());
                                        HyLog.e("Kavvo Date CRPElectronicCardInfo：" + cardInfo.toString());
                                        mKavDatebleConnection.sendElectronicCard(cardInfo);
                                    }
                                }
                            }
                        }
                    }
                });
                initAdp();
            }
        }
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    private void addElectCard(ElectCard electCard) {
        int size = electCardList.size();
        // Only adding, which passes a null card, is checked against the limit. With 8 cards and a
        // limit of 8 a new card is refused, while editing an existing card always opens the
        // editor.
        if(size >= limitCount && electCard == null){
            showToast(getString(R.string.electronic_card_limit_tip, limitCount));
        }
        else{
            // Puts every listed card into the map so that the editor receives the full set of
            // cards, keyed by id.
            if (!Utils.isEmptyList(electCardList)) {
                for (int i = 0; i < electCardList.size(); i++) {
                    ElectCard electCard1 = electCardList.get(i);
                    selElectCardMap.put("" + electCard1.getId(), electCard1);
                }
            }

            Intent intent = new Intent(this, ElectronicCardEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("electCardMap", selElectCardMap);
            if (electCard != null) {
                // Marks the list's own card object as type 2, the type that onGetMessage treats as
                // an update.
                electCard.setType(2);
                bundle.putSerializable("electCard", electCard);
            }
            // The same edit_card title is used for both adding and editing.
            bundle.putString("title", getString(R.string.edit_card));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
    }

    private void initAdp() {
        // Loads the cards stored under the address in deviceSettings, which is also the key that
        // saveData writes to.
        List<ElectCard> electCards = SharePreferencesUtil.getSharedPreferences(this).getElectCardList(deviceSettings.getAddress());
        if (!Utils.isEmptyList(electCards)) electCardList.addAll(electCards);
        showNoDate();
        HyLog.e( "electCardList size : " + electCardList.size());
        adapter = new BaseRecyclerAdapter<ElectCard>(
                this, R.layout.item_elect_card_edit, electCardList) {

            @Override
            public void convert(BaseViewHolder holder, final ElectCard electCard, final int position) {
                holder.setText(R.id.tv_name, electCard.getTitle());

                ImageView ivAction = holder.getView(R.id.iv_action);
                ImageView ivCode = holder.getView(R.id.ivCode);
                LinearLayout linDetail = holder.getView(R.id.linDetail);
                ivAction.setImageResource(R.drawable.contact_delete);
                // Each bound row draws a 100 by 100 QR bitmap of the card's link.
                ivCode.setImageBitmap(QrUtils.generateBitmap(electCard.getUrl(), 100, 100));

                ivAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card is deleted only when the confirmation dialog runs this
                        // listener.
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onClick(View v) {
                                // position is the one given at bind time; each change calls
                                // notifyDataSetChanged, so rows are bound again with their current
                                // positions.
                                ElectCard electCard1 = electCardList.get(position);
                                if(electCard1 != null) {
                                    selElectCardMap.remove("" + electCard1.getId());
                                    // Rows exist only after initAdp, which runs only with a
                                    // non-null connection, so this call has a connection to use.
                                    mKavDatebleConnection.deleteElectronicCard(electCard1.getId());
                                }
                                electCardList.remove(position);
                                adapter.notifyDataSetChanged();
                                showNoDate();
                                saveData();
                            }
                        };
                        showCommonPop( getString(R.string.electronic_card), getString(R.string.electronic_card_tips),onClickListener);
                    }
                });

                linDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the editor for the tapped card; because the card is non-null,
                        // addElectCard skips the limit check.
                        ElectCard electCard = electCardList.get(position);
                        if(electCard != null){
                            addElectCard(electCard);
                        }
                    }
                });
            }
        };
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvContact.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.rvContact.setAdapter(adapter);
    }

    private void saveData() {
        // Overwrites the whole stored list for this device address with the current list.
        SharePreferencesUtil.getSharedPreferences(this).saveElectCardList(deviceSettings.getAddress(), electCardList);
    }

    private void setToDevice(ElectCard electCard) {
        // Sends only to MOY bands, and a null card is ignored.
        if (Productor.isMOYDevice()) {
            if(electCard != null) {
                CRPElectronicCardInfo cardInfo = new CRPElectronicCardInfo(electCard.getId(), electCard.getTitle(), electCard.getUrl());
                HyLog.e("Kavvo Date CRPElectronicCardInfo：" + cardInfo.toString());
                mKavDatebleConnection.sendElectronicCard(cardInfo);
            }
        }
    }

    private void showNoDate() {
        // The empty-state view is visible exactly when the list has no cards.
        binding.llNodata.setVisibility(electCardList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Null means a new card, which is the only case checked against the limit.
                addElectCard(null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
