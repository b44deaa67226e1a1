/*
 * Lets the user choose whether the watch language follows the phone locale or a custom choice, and
 * sends that choice to the watch through one of three device branches picked by Productor.
 * initView collects the connections and registers listeners. initData runs from both onCreate and
 * onResume: it reloads DeviceSettings and syncs the switch and custom row, then on a worker thread
 * loads the code table, refreshes the custom label and resends the language. Returning from
 * LanguageCustomActivity therefore resends whatever that screen saved.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.caltenex.ble.conn.CRPBleConnection;
import com.htsmart.wristband2.WristbandManager;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityLanguageBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.DeviceLanguageListener;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLanguageBinding binding;

    private BleDeviceManagerImpl bleManagerImp;
    private DeviceSettings deviceSettings;
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Language code table, filled on the worker thread in initData. While it is null or empty, the
     * custom branch of setDeviceLanuage sends nothing. It is indexed by the saved custom position
     * rather than searched by code.
     */
    private int[] watchSdkBytes = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * In follow-system mode the current locale string goes to Utils.setDeviceLanguage with only
     * the active family's connection passed, and the first element of the returned array is parsed
     * and saved as the custom value. In custom mode the code at the saved position is sent
     * directly. Each successful path saves and then posts ActionMsg(926). This runs on the worker
     * thread from initData and on the UI thread from the switch listener.
     */
    private void setDeviceLanuage(boolean isFollowSys){
        String sysLanguage = Locale.getDefault().toString();
        // Read before branching and used as an index into watchSdkBytes; for example, position 2
        // with a table {5, 7, 9} selects 9.
        int save_lan_custom = Utils.getLanguageCustomPosition(deviceSettings);

        if (Productor.isUTEDevice()){
            // initView sets this only for UTE devices, so a missing connection ends the call
            // before anything is saved or posted.
            if (mUteBleConnection==null) return;
            if (isFollowSys){
                String[] utelanYc = Utils.setDeviceLanguage(this, sysLanguage, mUteBleConnection, null, null);
                if (utelanYc!=null && utelanYc.length > 0) {
                    int save_lan_ute_yc = Integer.parseInt(utelanYc[0]);
                    Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_ute_yc);
                    EventBus.getDefault().post(new ActionMsg(926));
                }
            }else {
                if (watchSdkBytes!=null&&watchSdkBytes.length >0){
                    int languageBytes = watchSdkBytes[save_lan_custom];
                    mUteBleConnection.setDeviceLanguage(languageBytes);

                    Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_custom);
                    EventBus.getDefault().post(new ActionMsg(926));
                    Utils.printHylog("languageBytes", languageBytes);
                }
            }

            // Attached after the send and removed when the screen is destroyed. A failed set sends
            // the fixed value 2 once.
            mUteBleConnection.setDeviceLanguageListener(new DeviceLanguageListener() {
                // Each call attaches a fresh listener, so every send gets its own single retry;
                // the flag does not carry over between calls.
                private boolean retried = false;

                @Override
                public void onDeviceLanguageStatus(boolean isSetStatus, int deviceLanguageValueType) {
                    if (isSetStatus) {
                        HyLog.e( "smart setLanguage success");
                    } else {
                        HyLog.e("smart setLanguage err ");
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
        }else if (Productor.isMOYDevice()){
            if (mKavDatebleConnection==null) return;
            if (isFollowSys){
                String[] kavYc = Utils.setDeviceLanguage(this, sysLanguage, null, mKavDatebleConnection, null);
                if (kavYc==null || kavYc.length <= 0) return;

                int save_lan_kav_yc = Integer.parseInt(kavYc[0]);
                Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_kav_yc);
                EventBus.getDefault().post(new ActionMsg(926));
            }else {
                if (watchSdkBytes!=null&&watchSdkBytes.length >0){
                    int languageBytes = watchSdkBytes[save_lan_custom];
                    mKavDatebleConnection.sendDeviceLanguage((byte) languageBytes);

                    Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_custom);
                    EventBus.getDefault().post(new ActionMsg(926));
                    Utils.printHylog("languageBytes", languageBytes);
                }
            }

        }else if(Productor.isWristDevice()){

            // A null manager ends the call before anything is saved or posted.
            WristbandManager wristBandManger = getWristBandManger();
            if (wristBandManger==null) return;

            if (isFollowSys){

                String[] kavYc = Utils.setDeviceLanguage(this, sysLanguage, null, null, wristBandManger);
                if (kavYc==null || kavYc.length <= 0) return;
                int save_lan_kav_yc = Integer.parseInt(kavYc[0]);

                Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_kav_yc);
                EventBus.getDefault().post(new ActionMsg(926));
            }else {
                if (watchSdkBytes!=null&&watchSdkBytes.length >0){
                    int languageBytes = watchSdkBytes[save_lan_custom];

                    Utils.setWristBanLaguage(wristBandManger, (byte) languageBytes);

                    Utils.saveDevSettCustomInfo(this, deviceSettings, save_lan_custom);
                    EventBus.getDefault().post(new ActionMsg(926));
                    Utils.printHylog("languageBytes", languageBytes);
                }

            }
        }
    }

    /**
     * Works only in custom mode. It finds the first index whose code equals the saved custom code
     * and shows the name at that index; with codes {5, 7, 9} and saved code 7, the label becomes
     * the second name. No match leaves the label unchanged. The text is set through runOnUiThread
     * because initData calls this from a worker thread.
     */
    private void setTvCustom(boolean isFollowSys) {
        if(!isFollowSys){
            String[] languages = Utils.getLanguageStr(this);
            int[] languageBytes = Utils.getLanguageByte(this);
            int lan_custom = getLanguageCustom();
            for (int i = 0; i < languageBytes.length; i++) {
                if (languageBytes[i]==lan_custom){
                    int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCustom.setText(languages[finalI]);
                        }
                    });
                    break;
                }
            }

        }
    }

    /**
     * Picks the saved custom code for the active device family, checking UTE, then MOY, then
     * wrist; when none matches it returns 3.
     */
    public int getLanguageCustom() {
        if (Productor.isUTEDevice()){
            return deviceSettings.getCustomUTELanguage();
        }else if(Productor.isMOYDevice()){
            return deviceSettings.getCustomMOYLanguage();
        }
        else if(Productor.isWristDevice()){
            return deviceSettings.getCustomLanguage();
        }
        return 3;
    }

    protected void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        // The switch listener is registered in initView first, so setChecked fires it whenever the
        // stored value differs from the switch's current state. That also sends the language on
        // the UI thread, besides the worker-thread send below.
        binding.sbSys.setChecked(deviceSettings.isLanFollowSys());
        binding.llCustom.setVisibility(deviceSettings.isLanFollowSys() ? View.GONE : View.VISIBLE);

        // Loading the code table and the BLE sends run off the main thread. watchSdkBytes is
        // written here and read by setDeviceLanuage in the same task, so the table is in place
        // before that send.
        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
            @Override
            public void handle() {
                watchSdkBytes = Utils.getLanguageByte(LanguageActivity.this);
                setTvCustom(deviceSettings.isLanFollowSys());
                setDeviceLanuage(deviceSettings.isLanFollowSys());
            }
        });
    }


    protected void initView() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if(bleManagerImp!=null){
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        if(Productor.isUTEDevice()){
            // The UTE connection comes from the shared manager's client, and only for UTE devices;
            // mUteBleConnection stays null otherwise.
            mUteBleClient = bleManagerImp.getUteBleClient();
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }

        binding.ivBack.setOnClickListener(this);

        binding.sbSys.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the in-memory settings change here. The send then uses the new mode at
                // once, and setTvCustom refreshes the label only when custom mode is turned on.
                deviceSettings.setLanFollowSys(isChecked);
                binding.llCustom.setVisibility(isChecked ? View.GONE : View.VISIBLE);

                setDeviceLanuage(isChecked);
                setTvCustom(isChecked);
            }
        });

        binding.llCustom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.ll_custom){
            Intent intent = new Intent(this, LanguageCustomActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (mUteBleConnection != null) {
            mUteBleConnection.setDeviceLanguageListener(null);
        }
        super.onDestroy();
    }

}
