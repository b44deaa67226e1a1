/*
 * Lists the watch languages with a check mark on the saved custom one. Tapping a row moves the
 * mark, stores that code and its position in DeviceSettings, persists them, and sends the code
 * through the SDK of the active device family. initView runs first because the click handler reads
 * the connection fields it sets. languageList backs the adapter, and the selection lives in each
 * row's enable flag.
 */
package com.oblator.kavvo.ui.device;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityLanguageCustomBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.DeviceLanguageListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.functions.Action;

public class LanguageCustomActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLanguageCustomBinding binding;
    private DeviceSettings deviceSettings;

    private BleDeviceManagerImpl bleManagerImp;
    private UteBleClient mUteBleClient;
    /**
     * Set only for UTE devices whose client reports the stored address as connected; when it is
     * null, a tap still saves the choice but sends nothing.
     */
    private UteBleConnection mUteBleConnection;
    private CRPBleConnection mKavDatebleConnection;

    private BaseRecyclerAdapter<Language> adapter;
    private List<Language> languageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    /**
     * Builds one row per entry of the code table and reads the name at the same index, so the name
     * array must be at least as long. Each row whose code equals the saved code is marked; for
     * example, codes {5, 7, 9} with saved code 7 check only the second row.
     */
    private void initData() {

        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        languageList.clear();
        String[] languages = Utils.getLanguageStr(this);
        int[] languageBytes = Utils.getLanguageByte(this);
        int lan_custom = getLanguageCustom();

        for (int i = 0; i < languageBytes.length; i++) {
            if (languageBytes[i]==lan_custom){
                languageList.add(new Language(languages[i], true, (byte) languageBytes[i]));
            }else{
                languageList.add(new Language(languages[i], false, (byte) languageBytes[i]));
            }
        }

        adapter = new BaseRecyclerAdapter<Language>(this, R.layout.item_custom_language, languageList) {
            @Override
            public void convert(BaseViewHolder holder, Language baseBean, int position) {
                holder.setText(R.id.tv_name, baseBean.lan);
                holder.setVisibility(R.id.iv_select, baseBean.enable);
            }
        };

        binding.rvLan.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvLan.setAdapter(adapter);

        // The position i indexes languageBytes directly because the list was built in table order.
        // All flags are cleared before one is set, and notifyDataSetChanged redraws every row
        // since both the old and the new row change.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int i) {
                for (int j = 0; j < languageList.size(); j++) {
                    languageList.get(j).enable = false;
                }
                languageList.get(i).enable = true;
                adapter.notifyDataSetChanged();

                // Settings are persisted before the send, so the choice survives even without a
                // connection; LanguageActivity reloads it on resume and resends it in custom mode.
                saveDevSettCustomInfo(deviceSettings, languageBytes, i);
                DeviceSettUtil.updateDeviceSettings(LanguageCustomActivity.this,deviceSettings);

                if (Productor.isUTEDevice()){
                    if (mUteBleConnection!=null){
                        mUteBleConnection.setDeviceLanguage(languageBytes[i]);
                        //设置手环系统语言结果监听器
                        mUteBleConnection.setDeviceLanguageListener(new DeviceLanguageListener() {
                            // A fresh listener replaces the previous one on each tap, so each tap
                            // gets its own single retry.
                            private boolean retried = false;

                            @Override
                            public void onDeviceLanguageStatus(boolean isSetStatus, int deviceLanguageValueType) {
                                if (isSetStatus) {
                                    HyLog.e( "smart setLanguage success");
                                } else {
                                    HyLog.e("smart setLanguage err ");
                                    // On failure the fixed value 2 is sent once.
                                    if (!retried) {
                                        retried = true;
                                        mUteBleConnection.setDeviceLanguage(2);
                                    }
                                }
                            }
                            @Override
                            public void onQueryCurrentLanguage(boolean isQueryStatus, int deviceLanguageValueType) {
                            }
                        });
                    }
                }else if(Productor.isMOYDevice()){
                    if (mKavDatebleConnection!=null){
                        mKavDatebleConnection.sendDeviceLanguage((byte) languageBytes[i]);
                    }
                }else if(Productor.isWristDevice()){
                    byte language = (byte)languageBytes[i];
                    HyLog.e("setLanguage language byte "+language);
                    // Success and failure are only logged; unlike the UTE branch, there is no
                    // retry.
                    getWristBandManger().setLanguage(language).subscribe(new Action() {
                        @Override
                        public void run() {
                            HyLog.e("setLanguage success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            HyLog.e("setLanguage err "+throwable);
                        }
                    });
                }

            }
        });

    }

    /**
     * Same lookup as in LanguageActivity but checks wrist before MOY; returns 3 when no family
     * matches.
     */
    public int getLanguageCustom() {
        if (Productor.isUTEDevice()){
            return deviceSettings.getCustomUTELanguage();
        }else if(Productor.isWristDevice()){
            return deviceSettings.getCustomLanguage();
        }else if(Productor.isMOYDevice()){
            return deviceSettings.getCustomMOYLanguage();
        }
        return 3;
    }

    /**
     * Unlike LanguageActivity, the UTE client comes from UteBleClient.initialize with the
     * application context, and the connection is taken only if the stored address is connected.
     */
    protected void initView() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if(bleManagerImp!=null){
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        if(Productor.isUTEDevice()){
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            if(mUteBleClient!=null && mUteBleClient.isConnected(deviceSettings.getAddress())){
                mUteBleConnection = mUteBleClient.getUteBleConnection();
            }
        }
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * Row model: lan is the shown name, enable is the selection flag the click handler rewrites,
     * and lanByte holds the code as a byte.
     */
    class Language{
        String lan;
        boolean enable;
        byte lanByte;
        public Language(String lan, boolean enable, byte languageByte) {
            this.lan = lan;
            this.enable = enable;
            this.lanByte = languageByte;
        }
    }

    /**
     * Writes both the code and its table position into the fields of the active family, and does
     * nothing for other devices. The code is what getLanguageCustom later returns to choose the
     * checked row, while LanguageActivity indexes its code table by a saved position.
     */
    public void saveDevSettCustomInfo(DeviceSettings deviceSettings, int[] languageBytes, int i) {
        if (Productor.isUTEDevice()){
            deviceSettings.setCustomUTELanguage(languageBytes[i]);
            deviceSettings.setCustomUTELanguagePosition(i);
        }else if(Productor.isWristDevice()){
            deviceSettings.setCustomLanguage(languageBytes[i]);
            deviceSettings.setCustomLanguagePosition(i);
        }else if(Productor.isMOYDevice()){
            deviceSettings.setCustomMOYLanguage(languageBytes[i]);
            deviceSettings.setCustomMOYLanguagePosition(i);
        }
    }

}
