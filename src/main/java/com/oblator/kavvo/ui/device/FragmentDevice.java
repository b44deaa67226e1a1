/*
 * Shows the bound watch on the device tab: its name, image, connection state, battery, firmware
 * details, unit and language labels, and a horizontal row of watch faces, with rows that open
 * settings screens or post requests on EventBus. onCreateView wires the click handlers and then
 * runs initData, initBanner and initDial in that order, because initData sets bleManagerImp and
 * resets isLoadDial, and initDial reads both. Work then splits by device family through Productor
 * checks: UTE, MOY and wrist devices each fetch battery and watch faces from their own SDK or
 * server call, and successful face fetches end in initDial(list), which sets isLoadDial. Later
 * EventBus messages, handled on the main thread, refresh state, battery and labels. Battery
 * readings are posted as a sticky ActionMsg 600 so screens opened afterward can pick them up.
 */
package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPJieliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceStoreInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback;
import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener;
import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.databinding.FragmentDeviceBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DeviceImageUtils;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.adapter.BannerImageAdapter;
import com.oblator.kavvo.ui.bean.BannerDataBean;
import com.oblator.kavvo.ui.device.dial.DialActivity;
import com.oblator.kavvo.ui.device.dial.DialUpgradeActivity;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.CropCircleTransformation;
import com.oblator.kavvo.ui.view.OnItemClickListener;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.DeviceBatteryListener;
import com.yc.utesdk.utils.open.SPUtil;
import com.yc.utesdk.watchface.bean.WatchFaceOnlineOneInfo;
import com.yc.utesdk.watchface.open.WatchFaceUtil;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.htsmart.wristband2.bean.BatteryStatus;

import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.htsmart.wristband2.WristbandManager;

/**
 * Registers itself on EventBus while it exists and acts as the single click listener for every
 * row, dispatching in onClick by view id.
 */
public class FragmentDevice extends BaseFragment implements View.OnClickListener {
    private FragmentDeviceBinding binding;
    /**
     * Taken once when the fragment is constructed; used for the wrist device battery request and
     * for logging the connected device.
     */
    private WristbandManager mWristbandManager = WristbandApplication.getWristbandManager();
    private BleDeviceManagerImpl bleManagerImp;
    private BindDevice bindDevice;
    /**
     * Both stay empty unless initData finds a bound device with a non-empty name; an empty
     * deviceName skips the UTE client setup and the MOY dial button change, and selects the device
     * image with an empty name.
     */
    private String deviceName = "", deviceAddress = "";
    private String languageType;
    /**
     * Set in initData and again in initDial for UTE devices; setUTEBattery replaces the connection
     * with the one held by bleManagerImp.
     */
    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Holds the total from whichever source answered last: the UTE online total or the size of the
     * MOY store list.
     */
    private int watchFaceTotalCount = 0;
    /**
     * Page index for the UTE watch face query; it is multiplied by watchFaceSec to form an
     * inclusive index range.
     */
    private int watchFaceSecCount = 0;

    public void initData() {
        HyLog.e("device fragment initData");
        languageType = Utils.getPhoneLanguage();
        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());
        bindDevice = HyUserUtils.bindDevice;
        if (bindDevice != null) {
            // Reset so that initDial fetches faces again for this device even if a face row was
            // built before.
            isLoadDial = false;//需要重新加载表盘
            bindDevice = HyUserUtils.bindDevice;
            // A bound record without a name is treated as unusable: the binding is removed on the
            // server for the logged-in account and the no-device layout is shown instead.
            if (TextUtils.isEmpty(bindDevice.getName())) {
                DataRequestHelper.getInstance(getActivity()).unBindMac(HyUserUtils.getLoginUser().getUser_account(),bindDevice.getAddress(), "");
                binding.llDevice.setVisibility(View.GONE);
                binding.llNoDevice.setVisibility(View.VISIBLE);
            } else {
                deviceAddress = bindDevice.getAddress();
                deviceName = bindDevice.getName();//显示有绑定的设备
                binding.llDevice.setVisibility(View.VISIBLE);
                binding.llNoDevice.setVisibility(View.GONE);
                binding.tvName.setText(bindDevice.getName());//设备名称
            }
        } else {
            binding.llDevice.setVisibility(View.GONE);
            binding.llNoDevice.setVisibility(View.VISIBLE);
        }

        // Only a named bound device gets the UTE client; initialize is given the application
        // context rather than the activity.
        if (!TextUtils.isEmpty(deviceName) && Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        // For MOY devices the "more faces" button starts disabled and is enabled in the MOY
        // battery callback once the watch reports a level.
        if (!TextUtils.isEmpty(deviceName) && Productor.isMOYDevice())
            binding.tvDialMore.setEnabled(false);

        // Hop devices use the stored dial color; when the stored value is 0 the image view is left
        // unchanged instead of being set.
        if (!TextUtils.isEmpty(deviceName) && (Productor.isHopeMiniDevice() || Productor.isHopDevice())) {
            int dialColor = SharePreferencesUtil.getSharedPreferences(getActivity()).getHopMiniDialColor(HyUserUtils.getUserAccount());
            DeviceImageUtils.setHopDialColor(dialColor);
            if (dialColor != 0) binding.ivDevice.setImageResource(DeviceImageUtils.getWatchDeviceImg(deviceName));
        } else {
            binding.ivDevice.setImageResource(DeviceImageUtils.getWatchDeviceImg(deviceName));//显示设备图片
        }
    }

    /**
     * True after initDial(list) has built the face row; initDial() checks it so repeated
     * DeviceSettings events do not refetch faces.
     */
    private boolean isLoadDial = false;//判断是否已加载过表盘
    /**
     * Page size for UTE watch face queries.
     */
    private final int watchFaceSec = 3;
    private int showSize = 3;
    /**
     * Last battery percentage read from the watch, 0 until a reading arrives; sent with each
     * ActionMsg 600 and before dial screens open.
     */
    private int kavvoDateBattery = 0;

    /**
     * Reads the saved face list and the current DeviceSettings, fills the version, MAC, time
     * format, unit and language labels, then picks one branch by device family. Each branch runs
     * only while isLoadDial is false and either shows the saved list or fetches faces, reaching
     * initDial(list) when data arrives.
     */
    public void initDial() {
        //加载表盘信息
        List<DialInfo> infoList = SharePreferencesUtil.getSharedPreferences(getActivity()).getDialInfoList();
        // An empty saved list clears isLoadDial, so faces are fetched again even if a row was
        // shown once.
        if (Utils.isEmptyList(infoList)) {
            isLoadDial = false;
        }
        HyLog.e("FragmentDevice 表盘数量：" + infoList.size() + " 连接设备：" + Productor.currentDeviceMode);
        DeviceSettings deviceSettings = getDeviceSettings();
        if (deviceSettings != null) {
            binding.tvVersion.setText(deviceSettings.getShowVersion());
            binding.tvMacAddress.setText(deviceSettings.getAddress());
            // A time format of 0 selects the 12-hour label; any other value selects the 24-hour
            // label.
            binding.eaTimeFormat.setRightContentStr(getString(deviceSettings.getTimeFormat() == 0 ? R.string.time_format_12 : R.string.time_format_24));
            upDateUnit(deviceSettings);
            upDateLanguageInfo(deviceSettings);
        }

        HyLog.e("FragmentDevice 表盘数量：" + Productor.isUTEDevice() + "====" + Productor.isUTEDevice(deviceSettings.getName()) + "===isLoadDial：" + isLoadDial);
        // The UTE branch is taken when either the current mode or the name stored in the settings
        // identifies a UTE watch.
        if ((Productor.isUTEDevice()||Productor.isUTEDevice(deviceSettings.getName())) && !isLoadDial) {
            HyLog.e("通知更新表盘信息 UTE");
            // UTE watches get the contact row but no alarm or card row; the SOS row is shown only
            // when DeviceMode.isHasFunction_7(2) returns true.
            binding.eaAlarm.setVisibility(View.GONE);
            binding.eaContact.setVisibility(View.VISIBLE);
            binding.eaCardId.setVisibility(View.GONE);
            if (DeviceMode.isHasFunction_7(2)) {
                binding.eaSos.setContentStr(getString(R.string.sel_contact_sos));
                binding.eaSos.setVisibility(View.VISIBLE);
            }
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
            // Face mode 0 is set before any face request, and the watch face configuration is read
            // only until SPUtil records a successful read.
            mUteBleConnection.setWatchFaceMode(0);
            if (!SPUtil.getInstance().getWatchFaceConfigurationSuccess()) {
                mUteBleConnection.readDeviceWatchFaceConfiguration();
            }
            // With watchFaceSecCount at 0 and watchFaceSec at 3 this requests indices 0 to 2; a
            // count of 1 would give 3 to 5.
            loadWatchFaceData(watchFaceSecCount * watchFaceSec, (watchFaceSecCount + 1) * watchFaceSec - 1, languageType);
        } else if (Productor.isMOYDevice() && !isLoadDial) {
            HyLog.e("通知更新表盘信息 MOY");
            // MOY watches show the alarm row; when Productor.isCaptainOneDevice() is true the
            // contact and SOS rows are shown with the emergency title, otherwise both are hidden.
            binding.eaAlarm.setVisibility(View.VISIBLE);
            if (Productor.isCaptainOneDevice()){
                binding.eaSos.setContentStr(getString(R.string.sos_emergency_help_title));
                binding.eaSos.setVisibility(View.VISIBLE);
                binding.eaContact.setVisibility(View.VISIBLE);
            }else {
                binding.eaSos.setContentStr(getString(R.string.sel_contact_sos));
                binding.eaSos.setVisibility(View.GONE);
                binding.eaContact.setVisibility(View.GONE);
            }

            CRPBleConnection kadBleContion = bleManagerImp.getMOYBleConnection();
            if (kadBleContion != null) {
                // A saved list is shown without contacting the watch; otherwise the watch is asked
                // which face format it supports.
                if (!Utils.isEmptyList(infoList))
                    initDial(infoList);
                else
                    kadBleContion.querySupportWatchFace(new CRPDeviceSupportWatchFaceCallback() {
                        // The plain and Jieli answers are only logged, so for those watches no
                        // face list is fetched on this path.
                        @Override
                        public void onSupportWatchFace(CRPSupportWatchFaceInfo crpSupportWatchFaceInfo) {
                            HyLog.e("Vexa Time querySupportWatchFace crpSupportWatchFaceInfo：" + crpSupportWatchFaceInfo);
                        }

                        // Only the Sifli answer goes further: its type and the firmware version
                        // from DeviceSettings select the store list, fetched with the fixed paging
                        // arguments shown.
                        @Override
                        public void onSifliSupportWatchFace(CRPSifliSupportWatchFaceInfo crpSifliSupportWatchFaceInfo) {
                            HyLog.e("Vexa MOY querySupportWatchFace crpSifliSupportWatchFaceInfo：" + crpSifliSupportWatchFaceInfo);
                            HyLog.e("Vexa MOY type:" + crpSifliSupportWatchFaceInfo.getType() + "===version:" + deviceSettings.getVersion());
                            kadBleContion.querySifliWatchFaceStore(crpSifliSupportWatchFaceInfo.getType(), deviceSettings.getVersion(), 1000, 1, 0x00, new CRPWatchFaceStoreCallback() {
                                @Override
                                public void onWatchFaceStoreChange(CRPWatchFaceStoreInfo crpWatchFaceStoreInfo) {
                                    HyLog.e("Vexa Time querySupportWatchFace crpWatchFaceStoreInfo：" + crpWatchFaceStoreInfo);
                                    // A null or empty store answer leaves the row as it was; a
                                    // non-empty one is converted, saved for the next initDial()
                                    // call and shown.
                                    if (crpWatchFaceStoreInfo != null && !Utils.isEmptyList(crpWatchFaceStoreInfo.getList())){
                                        watchFaceTotalCount = crpWatchFaceStoreInfo.getList().size();
                                        List<CRPWatchFaceStoreInfo.WatchFaceBean> faceBeans = crpWatchFaceStoreInfo.getList();
                                        if (!Utils.isEmptyList(faceBeans)){
                                            List<DialInfo> list2 = Utils.MOYDialToKavvoDial(faceBeans);
                                            SharePreferencesUtil.getSharedPreferences(getActivity()).saveDialInfoList(list2);
                                            initDial(list2);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                }
                            });
                        }

                        @Override
                        public void onJieliDownloadWatchFaceList(List<Integer> watchFaceIdList) {

                        }

                        @Override
                        public void onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo crpJieliSupportWatchFaceInfo) {
                            HyLog.e("Vexa Time querySupportWatchFace crpJieliSupportWatchFaceInfo：" + crpJieliSupportWatchFaceInfo);
                        }
                    });
            } else {
                // Without a MOY connection the saved list is still shown if there is one.
                if (!isLoadDial && !Utils.isEmptyList(infoList))
                    initDial(infoList);
            }
        } else if (Productor.isWristDevice() && !isLoadDial) {
            HyLog.e("通知更新表盘信息 TB");
            // Wrist devices show the alarm and contact rows and hide the SOS and card rows.
            binding.eaSos.setContentStr(getString(R.string.sel_contact_sos));
            binding.eaAlarm.setVisibility(View.VISIBLE);
            binding.eaSos.setVisibility(View.GONE);
            binding.eaContact.setVisibility(View.VISIBLE);
            binding.eaCardId.setVisibility(View.GONE);
            HyLog.e("infoList no data " + mWristbandManager.getConnectedDevice());
            // The market query needs both the raw version and the tool version; if either is null
            // nothing is fetched.
            if (null == deviceSettings.getRawVersion() || null == deviceSettings.getToolVersion()) {
                HyLog.e("mWristbandManager is null");
            } else {
                String dialBinInfo = deviceSettings.getRawVersion();
                int lcd = deviceSettings.getLcd();
                String toolVersion = deviceSettings.getToolVersion();
                HyLog.e("dialBinInfo : " + lcd + " ,  toolVersion : " + toolVersion + " , hardwareInfo : " + deviceSettings.getRawVersion());
                // Requests the face list matching the raw version, LCD value and tool version;
                // errors are ignored, and each list received is saved and shown.
                DataRequestHelper.getInstance(getActivity()).getDialListByMarket(dialBinInfo, lcd, toolVersion).subscribe(new Observer<List<DialInfo>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DialInfo> dialInfos) {
                        SharePreferencesUtil.getSharedPreferences(getActivity()).saveDialInfoList(dialInfos);
                        initDial(dialInfos);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Builds a "weight/temperature" label: weight unit 1 gives the metric string and anything else
     * the imperial one, while the temperature part comes from the user's stored preference, true
     * meaning Celsius. Example: weight unit 1 and preference true give the metric string, "/",
     * then the Celsius string.
     */
    private void upDateUnit(DeviceSettings deviceSettings) {
        if (deviceSettings == null) return;
        SharePreferencesUtil util = SharePreferencesUtil.getSharedPreferences(getActivity());
        String weight = getString(deviceSettings.getWeightUnit() == 1 ? R.string.unit_metric : R.string.unit_imperial);
        String temperature = getString(util.getUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account()) ? R.string.temp_unit_celsius : R.string.temp_unit_fahrenheit);
        binding.eaUnitSett.setRightContentStr(weight + "/" + temperature);
    }

    /**
     * Shows the device language by using Utils.getLanguageCustomPosition(deviceSettings) as an
     * index into the app's language name array; nothing changes when that array is null or empty.
     */
    private void upDateLanguageInfo(DeviceSettings deviceSettings) {
        if (deviceSettings == null) return;
        String[] language = Utils.getLanguageStr(getActivity());
        //当前设备语言
        if (language != null && language.length > 0) {
            String s = language[Utils.getLanguageCustomPosition(deviceSettings)];
            binding.eaLan.setRightContentStr(s);
        }
    }

    /**
     * Called on a connected event: sets the state text and starts a battery read.
     */
    public void changeDeviceState() {
        binding.tvState.setText(getString(R.string.connected));
        getBattery();
    }

    /**
     * Does nothing unless bleManagerImp reports a connection. UTE watches go through
     * setUTEBattery, wrist devices make a one-shot request, and MOY watches get a listener plus a
     * subscription so later changes keep arriving.
     */
    private void getBattery() {
        if (bleManagerImp != null && bleManagerImp.isConnected()) {
            if (Productor.isUTEDevice()) {
                setUTEBattery();
            } else if (Productor.isWristDevice()) {
                mWristbandManager.requestBattery().subscribe(new SingleObserver<BatteryStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        HyLog.e("battery onSubscribe : " + d);
                    }

                    @Override
                    public void onSuccess(BatteryStatus batteryStatus) {
                        int bat = batteryStatus.getBatteryCount();
                        int percentage = batteryStatus.getPercentage();
                        HyLog.e("batteryCount : " + bat + " , percentage: " + percentage);
                        // The reply can arrive after the fragment has detached; view updates are
                        // posted to the UI thread only while an activity exists.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            binding.bvBattery.setVisibility(View.VISIBLE);
                            binding.tvBattery.setVisibility(View.VISIBLE);
                            binding.bvBattery.setPower(percentage);
                            binding.tvBattery.setText(percentage + "%");
                            kavvoDateBattery = percentage;
                            // Sticky, so a subscriber that registers later, such as a screen
                            // opened after this, still receives the latest percentage.
                            EventBus.getDefault().postSticky(new ActionMsg(600, FragmentDevice.this.kavvoDateBattery));
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        HyLog.e("battery error : " + e);
                    }
                });
            } else if (Productor.isMOYDevice()){
                mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
                if (mKavDatebleConnection != null){
                    // Installed before the query so the first answer has a receiver; values pushed
                    // later arrive through the same listener.
                    mKavDatebleConnection.setDeviceBatteryListener(new CRPDeviceBatteryListener() {
                        @Override
                        public void onDeviceBattery(int battery) {
                            HyLog.e("Vexa Time手表电量："+battery);
                            if (getActivity()==null) return;
                            getActivity().runOnUiThread(() -> {
                                binding.bvBattery.setVisibility(View.VISIBLE);
                                binding.tvBattery.setVisibility(View.VISIBLE);
                                binding.tvDialMore.setEnabled(true);
                                // Values above 100 are treated as charging: the bar shows full,
                                // the text reads charging, and neither kavvoDateBattery nor the
                                // sticky event is updated. Example: 101 shows charging, while 85
                                // shows "85%" and posts 85.
                                if (battery>100){
                                    binding.bvBattery.setPower(100);
                                    binding.tvBattery.setText(getString(R.string.charging));
                                    Productor.setDeviceChargeState(true);
                                }else{
                                    kavvoDateBattery = battery;
                                    binding.bvBattery.setPower(battery);
                                    binding.tvBattery.setText(battery + "%");
                                    Productor.setDeviceChargeState(false);
                                    EventBus.getDefault().postSticky(new ActionMsg(600, FragmentDevice.this.kavvoDateBattery));
                                }
                            });
                        }

                        @Override
                        public void onSubscribe(boolean isSubscribe) {
                            HyLog.e("订阅Vexa Time手表电量："+isSubscribe);
                        }
                    });
                    // The query returns the current level once; the subscription asks the watch to
                    // push later changes.
                    mKavDatebleConnection.queryDeviceBattery();
                    mKavDatebleConnection.subscribeDeviceBattery();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rows that need a screen open an activity; unbind, time format and reset are only posted
        // as ActionMsg 919, 921 and 923, which this fragment's own ActionMsg handler has no case
        // for.
        switch (v.getId()) {
            case R.id.relAdd:
                startActivity(new Intent(getActivity(), SelectDeviceTwoMenuAty.class));
                break;
            case R.id.tvUnBind:
                EventBus.getDefault().post(new ActionMsg(919));
                break;
            case R.id.tv_dial_more:
                // The current battery is posted before the dial screen starts, so the sticky event
                // already holds it.
                EventBus.getDefault().postSticky(new ActionMsg(600, this.kavvoDateBattery));
                startActivity(new Intent(getActivity(), DialActivity.class));
                break;
            case R.id.eaLan:
                startActivity(new Intent(getActivity(), LanguageActivity.class));
                break;
            case R.id.eaUnitSett:
                startActivity(new Intent(getActivity(), UnitActivity.class));
                break;
            case R.id.eaFindPhone:
                phoneFindWatch();
                break;
            case R.id.eaNotify:
                startActivity(new Intent(getActivity(), NotifyActivity.class));
                break;
            case R.id.eaTimeFormat:
                EventBus.getDefault().post(new ActionMsg(921));
                break;
            case R.id.eaOta:
                startActivity(new Intent(getActivity(), OtaActivity.class));
                break;
            case R.id.eaReSetDev:
                EventBus.getDefault().post(new ActionMsg(923));
                break;
            case R.id.eaPhoto:
                prepareTakePhoto();
                break;
            case R.id.eaRemind:
                startActivity(new Intent(getActivity(), RemindActivity.class));
                break;
            case R.id.eaAlarm:
                startActivity(new Intent(getActivity(), AlarmActivity.class));
                break;
            case R.id.eaCardId:
                startActivity(new Intent(getActivity(), ElectronicCardActivity.class));
                break;
            case R.id.eaContact:
                startActivity(new Intent(getActivity(), ContactActivity.class));
                break;
            case R.id.eaSos:
                startActivity(new Intent(getActivity(), SosContactActivity.class));
                break;
        }
    }

    /**
     * The camera permission is checked on API 23 and above; if it is missing, the set from
     * Utils.getCamerPermissions is requested and the photo screen opens only when all are granted,
     * with each granted and denied entry logged.
     */
    private void prepareTakePhoto() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        HyLog.i("Build.VERSION.SDK_INT:" + currentapiVersion);
        //判断权限
        // 检查权限SDKVersion大于等于6.0的手机
        if (currentapiVersion >= 23) {
            HyLog.i("ext.checkSelfPermission(Manifest.permission.C:");
            // 验证是否许可权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                PermissionX.init(getActivity()).permissions(Utils.getCamerPermissions(getActivity())).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                        HyLog.e("permission initPermission onResult : " + allGranted);
                        for (int i = 0; i < granted.size(); i++) {
                            HyLog.e("permission initPermission granted :" + granted.get(i));
                        }
                        for (int i = 0; i < denied.size(); i++) {
                            HyLog.e("permission initPermission denied :" + denied.get(i));
                        }
                        if (allGranted) {
                            goToTakePhoto();
                        }
                    }
                });
            } else {
                //有调起相机拍照。
                goToTakePhoto();
            }
        }
    }

    /**
     * Puts the watch camera state on and installs the camera listener through bleManagerImp before
     * opening the photo screen; without an activity nothing happens.
     */
    private void goToTakePhoto() {
        if (getActivity() == null) return;
        if (bleManagerImp != null) {
            bleManagerImp.setDevCameraStateUi(true);
            bleManagerImp.setDevCameraListener();
        }
        startActivity(new Intent(getActivity(), TakePhotoActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding field is replaced each time the view is created.
        binding = FragmentDeviceBinding.inflate(getLayoutInflater());
        // The guard keeps a second onCreateView on the same fragment from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding.relAdd.setOnClickListener(this);
        binding.tvDialMore.setOnClickListener(this);
        binding.eaNotify.setOnClickListener(this);
        binding.eaLan.setOnClickListener(this);
        binding.eaRemind.setOnClickListener(this);
        binding.eaAlarm.setOnClickListener(this);
        binding.eaPhoto.setOnClickListener(this);
        binding.eaContact.setOnClickListener(this);
        binding.eaSos.setOnClickListener(this);
        binding.eaCardId.setOnClickListener(this);
        binding.tvUnBind.setOnClickListener(this);
        binding.eaTimeFormat.setOnClickListener(this);
        binding.eaUnitSett.setOnClickListener(this);
        binding.eaFindPhone.setOnClickListener(this);
        binding.eaReSetDev.setOnClickListener(this);
        binding.eaOta.setOnClickListener(this);

        // initData must come first: it sets bleManagerImp and isLoadDial, which initDial reads.
        initData();
        initBanner();
        initDial();
        return binding.getRoot();
    }

    /**
     * Sets up an auto-looping banner tied to this fragment's lifecycle; the page indicator gets
     * one dot per banner item and follows the selected page, and banner clicks only log their
     * position.
     */
    private void initBanner() {
        List<BannerDataBean> bannerData = BannerDataBean.getBannerData();
        binding.banner.setAdapter(new BannerImageAdapter(bannerData));
        binding.pageIndicatorView.setCount(bannerData.size());
        binding.pageIndicatorView.setAnimationType(AnimationType.WORM);
        binding.pageIndicatorView.setSelection(0);
        binding.banner.isAutoLoop(true);
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.addPageTransformer(new AlphaPageTransformer());
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HyLog.e("banner position:" + position);
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DeviceSettings deviceSettings) {
        HyLog.e("onGetMessage deviceSettings " + deviceSettings);
        if (deviceSettings != null) {
            getBattery();
            initDial();
        }
    }

    @SuppressLint("CheckResult")
    private void loadWatchFaceData(final int pageStart, final int pageEnd, String languageType) {
        try {
            Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .map((Object o) -> WatchFaceUtil.getInstance().getWatchFaceOnlineInformation(pageStart, pageEnd, languageType))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchFaceOnlineInfo -> {
                        int flag = watchFaceOnlineInfo.getFlag();
                        HyLog.i("loadWatchFaceData flag =" + flag);
                        if (flag > 0) {
                            watchFaceTotalCount = watchFaceOnlineInfo.getTotalCount();
                            List<WatchFaceOnlineOneInfo> infoList = watchFaceOnlineInfo.getWatchFaceOnlineOneInfoList();
                            if (!Utils.isEmptyList(infoList)) {
                                List<DialInfo> dialInfosList = Utils.UTEDialToKavvoDial(infoList);
                                initDial(dialInfosList);
                            }
                        } else {
                            HyLog.d("服务器没有该设备的在线表盘");
                        }
                    }, throwable -> {

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isLoadDial and rebuilds the adapter and layout manager on every call, so a newer list
     * replaces the old row.
     */
    private void initDial(List<DialInfo> dialInfosList) {
        isLoadDial = true;
        // Defaults to an empty list so the adapter and the click handler never receive null.
        List<DialInfo> dialList = new ArrayList<>();//加这一层防止为空报错
        if (!Utils.isEmptyList(dialInfosList)) {
            dialList = dialInfosList;
        }
        // Item width is one third of the screen after 16dp padding on each side, less 5dp for
        // spacing. Example: on a 1080px screen where dp2px gives 48 for 16 and 15 for 5, the width
        // is (1080 - 96) / 3 - 15 = 313.
        int itemW = (int) (((DrawUtil.getScreenWidth(getActivity()) - (DrawUtil.dp2px(getActivity(), 16) * 2)) / 3) - DrawUtil.dp2px(getActivity(), 5));
        BaseRecyclerAdapter<DialInfo> adapter = new BaseRecyclerAdapter<DialInfo>(getActivity(), R.layout.item_dial_market, dialList) {
            @Override
            public void convert(BaseViewHolder holder, DialInfo bean, int position) {
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linContent);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.width = itemW;
                linearLayout.setLayoutParams(layoutParams);
                holder.setText(R.id.tv_name, "" + bean.getName());

                // Each face image is cropped with the radius Productor gives for the current
                // device name; a failed load shows the failure drawable.
                Glide.with(getActivity()).load(bean.getImgUrl()).transform(new CropCircleTransformation(getActivity(), Productor.getDeviceRadius(getDeviceSettings().getName()))).error(R.drawable.ic_dial_load_failed).into((ImageView) holder.getView(R.id.iv_dial));
            }
        };
        binding.rvDial.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // 将适配器与Recycler View绑定到一起
        binding.rvDial.setAdapter(adapter);
        // dialList is reassigned above, so the anonymous listener needs this final copy.
        final List<DialInfo> finalDialInfoList = dialList;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opening a face needs a live connection; otherwise a toast is shown and nothing
                // opens.
                if (bleManagerImp == null || !bleManagerImp.isConnected()) {
                    showToast(getString(R.string.disconnect));
                    return;
                }

                Intent intent = new Intent(getActivity(), DialUpgradeActivity.class);
                // The chosen DialInfo travels as the "dialInfo" extra, and the sticky battery
                // event is refreshed right before the screen starts.
                intent.putExtra("dialInfo", finalDialInfoList.get(position));
                EventBus.getDefault().postSticky(new ActionMsg(600, kavvoDateBattery));
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg : " + msg.getCode());
        // Handled codes: 12, 11 and 10 set the connected, connecting and disconnected texts; 900
        // shows the card row; 904 changes the dial color image; 922, 925 and 926 refresh time
        // format, units and language; 924 toggles the OTA red point.
        switch (msg.getCode()) {
            case 900:
                binding.eaCardId.setVisibility(View.VISIBLE);
                break;
            case 12:
                HyLog.e("onGetMessage 设备 已连接");
                binding.tvState.setText(getString(R.string.connected));
                // runOnUiThread runs the block at once here, since this handler is already on the
                // main thread; the getActivity check skips it after detach.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                            binding.bvBattery.setVisibility(View.VISIBLE);
                            binding.tvBattery.setVisibility(View.VISIBLE);
                        }
                );
                // changeDeviceState sets the same text again and starts a battery read.
                changeDeviceState();
                break;
            case 11:
                HyLog.e("onGetMessage 设备 连接中");
                binding.tvState.setText(getString(R.string.connecting));
                break;
            case 10:
                HyLog.e("onGetMessage 设备 未连接 currentDeviceMode:" + Productor.getCurrentDeviceMode());
                binding.tvState.setText(getString(R.string.disconnect));
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // The disconnect toast appears only while a device mode is set; Hop devices
                    // hide the battery views with INVISIBLE, which keeps their space, and other
                    // devices keep them visible.
                    if (!TextUtils.isEmpty(Productor.getCurrentDeviceMode())) {
                        ToastUtil.showToast(getString(R.string.device_disconnect));
                    }
                    if (Productor.isHopeMiniDevice() || Productor.isHopDevice()) {
                        binding.bvBattery.setVisibility(View.INVISIBLE);
                        binding.tvBattery.setVisibility(View.INVISIBLE);
                    } else {
                        binding.bvBattery.setVisibility(View.VISIBLE);
                        binding.tvBattery.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case 904:
                // The key event carries the dial color and 0 is ignored; the image and the stored
                // color change only when DeviceImageUtils.setHopDialColor returns non-zero.
                if (msg.getKeyEvent() != 0) {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        if (DeviceImageUtils.setHopDialColor(msg.getKeyEvent()) != 0) {
                            binding.ivDevice.setImageResource(DeviceImageUtils.getWatchDeviceImg(deviceName));
                            SharePreferencesUtil.getSharedPreferences(getActivity()).setHopMiniDialColor(HyUserUtils.getUserAccount(), msg.getKeyEvent());
                        }
                    });
                }
                break;
            case 926:
                upDateLanguageInfo(getDeviceSettings());
                break;
            case 925:
                upDateUnit(getDeviceSettings());
                break;
            case 922:
                binding.eaTimeFormat.setRightContentStr(msg.getInfo());
                break;
            case 924:
                binding.eaOta.isShowRightRedPoint(msg.getState());
                break;
        }
    }

    /**
     * Does nothing when bleManagerImp is null, as it is before initData runs.
     */
    private void phoneFindWatch() {
        if (bleManagerImp != null) {
            bleManagerImp.phoneFindWatch();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        HyLog.e("fragmentDevice onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        HyLog.e("fragmentDevice onResume HyJumpUtil.CurrentJump : " + HyJumpUtil.CurrentJump);
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        // MOY devices are skipped here; their battery arrives through the listener and
        // subscription set up when getBattery runs from connection and settings events.
        if (!Productor.isMOYDevice())
            getBattery();
    }

    /**
     * Uses the UTE connection held by bleManagerImp, installs the result listener, then queries
     * once; a failed query is only logged, and each call installs a fresh listener.
     */
    private void setUTEBattery() {
        if (bleManagerImp != null && Productor.isUTEDevice()) {
            mUteBleConnection = bleManagerImp.getUteBleConnection();
            if (mUteBleConnection != null) {
                mUteBleConnection.setDeviceBatteryListener(new DeviceBatteryListener() {
                    @Override
                    public void queryDeviceBatterySuccess(int battery) {
                        Utils.printHylog("battery", battery);
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            binding.bvBattery.setVisibility(View.VISIBLE);
                            binding.tvBattery.setVisibility(View.VISIBLE);
                            binding.bvBattery.setPower(battery);
                            binding.tvBattery.setText(battery + "%");
                            kavvoDateBattery = battery;
                            EventBus.getDefault().postSticky(new ActionMsg(600, FragmentDevice.this.kavvoDateBattery));
                        });
                    }

                    @Override
                    public void queryDeviceBatteryFail() {
                        HyLog.e("battery error : " + "queryDeviceBatteryFail");
                    }
                });
                mUteBleConnection.queryDeviceBattery();
            }
        }
    }
}
