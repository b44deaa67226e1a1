/*
 * Shows the home screen's grid of health tiles and keeps it in step with a paired watch or band. A
 * first view creation or a pull to refresh goes through homeDataRefresh to syncData, which takes
 * one of three device branches. The wrist branch parses each synced packet and writes it to the
 * database itself, while the UTE and MOY branches only send requests; their sync ends when an
 * ActionMsg with code 911 arrives or the delay handler fires, either way through refreshData.
 * refreshData uploads everything, and then initData reloads the tiles from the database through
 * ThreadPool, building a list that the UI thread installs into a fresh adapter. The isSyncing
 * flag, the delay handler and the two Rx subscriptions are the shared state that keeps syncs from
 * overlapping.
 */
package com.oblator.kavvo.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.type.CRPBloodOxygenTimeType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPStressDate;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.SleepItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.databinding.FragmentHomeBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceData.SyncMOYData;
import com.oblator.kavvo.device_helper.deviceData.SyncUTEData;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DelayHandler;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.HealthDataRequestHelper;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.HomeRefreshUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.hyUtils.QrUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hyUtils.WeatherUtils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.adapter.HomeAdapter;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.oblator.kavvo.ui.device.SelectDeviceOneMenuAty;
import com.oblator.kavvo.ui.home.model.EditItem;
import com.oblator.kavvo.ui.home.model.HomeBloodOxygen;
import com.oblator.kavvo.ui.home.model.HomeBloodPressure;
import com.oblator.kavvo.ui.home.model.HomeCalories;
import com.oblator.kavvo.ui.home.model.HomeData;
import com.oblator.kavvo.ui.home.model.HomeHeart;
import com.oblator.kavvo.ui.home.model.HomeMoodPressure;
import com.oblator.kavvo.ui.home.model.HomeSleep;
import com.oblator.kavvo.ui.home.model.HomeStep;
import com.oblator.kavvo.ui.view.OnItemClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.utils.open.UteCalculator;

import io.reactivex.rxjava3.disposables.Disposable;

import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.lxj.xpopup.interfaces.OnSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.callback.RequestCallback;

import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.SyncDataRaw;
import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.EcgData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TodayTotalData;
import com.htsmart.wristband2.utils.SyncDataParser;
import com.lxj.xpopup.enums.PopupAnimation;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Acts as its own click listener, but onClick handles only the add button's id and ignores any
 * other view.
 */
public class FragmentHome extends BaseFragment implements View.OnClickListener{

    /**
     * Inflated in onCreateView; every later method reaches its views through it, including
     * callbacks posted back from worker threads.
     */
    private FragmentHomeBinding binding;
    /**
     * Recreated on every tile load in getHomeData, so only the latest instance is attached to the
     * grid; refreshHomeAdp and the HomeRefreshUtil calls use whichever one is current.
     */
    private HomeAdapter adapter;
    /**
     * Replaced, not edited in place, on the UI thread after each load, and passed as the same list
     * object to the new adapter; the click handler and the span lookup read it by position, so it
     * must stay in step with the adapter.
     */
    private List<HomeData> homeDataList = new ArrayList<>();


    /**
     * Address of the first bound device. homeDataRefresh sets it on the calling thread, and
     * getHomeData sets it to null and re-reads it in its ThreadPool task; refreshData uploads
     * under this value.
     */
    private String deviceAddress = "";

    /**
     * Prefix for the sync log lines.
     */
    private String TAG = "SYNC ";

    /**
     * Subscription to the wrist SDK's sync state, used only for logging; disposed in onDestroy.
     */
    private Disposable mSyncStateDisposable;
    /**
     * The current wrist sync run, kept so that syncData can see whether a run is still live and so
     * that onDestroy can cancel it.
     */
    private Disposable mSyncDisposable;

    /**
     * Device manager singleton, fetched in initView; homeDataRefresh asks it whether a device is
     * connected before any sync starts.
     */
    private BleDeviceManagerImpl bleManagerImp;

    private UteBleClient mUteBleClient;
    /**
     * Fetched lazily from bleManagerImp on the first UTE sync and reused for every later one.
     */
    private com.yc.utesdk.ble.open.UteBleConnection mUteBleConnection;
    /**
     * Cached the same way as the UTE connection, for MOY devices.
     */
    private CRPBleConnection mKavDatebleConnection;
    /**
     * Set by syncData and cleared on the UI thread by refreshData or a failed wrist sync, or by
     * syncData when no sync starts. While it is true, every further syncData call returns at once.
     */
    private boolean isSyncing = false;
    private UteCalculator mCalculator;

    /**
     * Holds only the latest timeout made by delayRefreshUI, since each call overwrites it;
     * onGetMessage and onDelayTimeout cancel whatever it currently holds.
     */
    private DelayHandler delayHandler;

    /**
     * Order matters here: initView must run before homeDataRefresh, which reads bleManagerImp.
     * initData starts loading the stored tiles before the sync is attempted, so saved values can
     * appear while the device syncs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());


        // onCreateView can run again for the same fragment instance when its view is recreated,
        // and EventBus rejects a second registration of one subscriber, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        homeDataRefresh(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops the state logger and any running wrist sync, so
        // neither calls back into a destroyed fragment.
        if (mSyncStateDisposable != null) {
            mSyncStateDisposable.dispose();
        }
        if (mSyncDisposable != null) {
            mSyncDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so each branch may touch views directly.
     * Codes 912, 913 and 914 patch a single tile in the current list and adapter instead of
     * reloading all tiles. Codes with no case fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg msg) {
        HyLog.e("onGetMessage ActionMsg : " + msg.getCode());
        switch (msg.getCode()) {
            case 912:
                HomeRefreshUtil.refreshStepCalories(getActivity(), homeDataList, adapter);
                break;
            case 914:
                HomeRefreshUtil.refreshOxygen(getActivity(), homeDataList, adapter);
                break;
            case 913:
                HomeRefreshUtil.refreshHeart(getActivity(), homeDataList, adapter);
                break;
            // Code 911 ends a UTE or MOY sync early. The pending timeout is cancelled first, so it
            // cannot trigger another refreshData later while isSyncing is still true; then
            // refreshData uploads and reloads.
            case 911:
                if (delayHandler != null){
                    delayHandler.cancel();
                }
                refreshData();
                break;
            case 500:
                HyLog.e("收到 主动更新天气信息");
                updateWeather();
                break;
            // The device checks mirror getHomeData: code 700 acts for UTE or MOY, the same types
            // that get the pressure tile, and code 800 acts only for UTE, the only type that gets
            // the mood tile.
            case 700:
                HyLog.e("收到 主动测试压力并出值");
                if (Productor.isUTEDevice() || Productor.isMOYDevice()){
                    HomeRefreshUtil.refreshMoodPressure(getActivity(), homeDataList, adapter, msg.getCode());
                }
                break;
            case 800:
                HyLog.e("收到 主动测试情绪并出值");
                if (Productor.isUTEDevice()){
                    HomeRefreshUtil.refreshMoodPressure(getActivity(), homeDataList, adapter, msg.getCode());
                }
                break;
            // Code 12 re-applies the MOY sync setup. It needs a MOY device, the manager and an
            // attached activity, and does nothing if any of these is absent.
            case 12:
                if (Productor.isMOYDevice()){
                    if (bleManagerImp != null){
                        if (getActivity() != null){
                            SyncMOYData.getInstance().setMOYInfo(getActivity(), bleManagerImp);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Sets up the device handles, the add button, the sync-state logging and pull-to-refresh; it
     * runs once per view creation, before any sync can start.
     */
    private void initView() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());

        // The UTE client is initialised with the application context, so it is not given the
        // fragment's activity.
        mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
        mCalculator = mUteBleClient.getUteCalculator();


        binding.ivAdd.setOnClickListener(this);

        // Results are moved to the main thread, but this subscriber only logs. Negative states are
        // failures, with -1, -2 and -3 each given its own label; 0 is logged as start and 127 as
        // success; any other value gets the generic label.
        mSyncStateDisposable = WristbandApplication.getWristbandManager().observeSyncDataState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) {
                        if (state == null) {
                            return;
                        }

                        if (state < 0) {
                            if (state == -1) {
                                HyLog.e(TAG + "SYNC_STATE_FAILED_DISCONNECTED");
                            } else if (state == -2) {
                                HyLog.e(TAG + "SYNC_STATE_FAILED_CHECKING_ECG");
                            } else if (state == -3) {
                                HyLog.e(TAG + "SYNC_STATE_FAILED_SAVING_ECG");
                            } else {
                                HyLog.e(TAG + "SYNC_STATE ELSE");
                            }
                        } else {
                            if (state == 0) {
                                HyLog.e(TAG + "SYNC_STATE_START");
                            } else  if (state == 127) {
                                HyLog.e(TAG + "SYNC_STATE_SUCCESS");
                            } else {
                                HyLog.e(TAG + "SYNC_STATE ELSE");
                            }
                        }
                    }
                });

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        // A pull passes false because the layout already shows its own spinner while it is being
        // pulled.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homeDataRefresh(false);
            }
        });
    }


    /**
     * Arms the fallback that ends a UTE or MOY sync. It builds a DelayHandler with onDelayTimeout
     * as its callback and a delay argument of 10 * 1000, that is 10,000. syncData calls it right
     * after sending the device requests.
     */
    public void delayRefreshUI(){
        delayHandler = new DelayHandler(getActivity(), () -> {
            onDelayTimeout();
        },10 * 1000);
    }

    /**
     * If isSyncing is still true when this fires, the sync is treated as finished and refreshData
     * uploads and reloads. Otherwise a sync already ended, and only the spinner is stopped. In
     * both cases the handler is cancelled afterwards.
     */
    private void onDelayTimeout() {
        HyLog.e("pressure 执行重置刷新UI");
        if (isSyncing) {
            refreshData();
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (delayHandler != null) {
            delayHandler.cancel();
        }
    }

    /**
     * Entry point for a refresh. showLoad true forces the spinner on, as on the first load and in
     * refreshHomeData; false leaves the spinner to the swipe gesture. A sync runs only when the
     * logged-in user has a bound device and the manager reports a connection. Otherwise the
     * spinner is turned off here, because no later callback would do it.
     */
    public void homeDataRefresh(boolean showLoad) {
        HyLog.e("onRefresh");
        if (binding.swipeRefreshLayout == null) {
            return;
        }
        if (showLoad) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        // The bound-device query runs on the calling thread. Only the first bound device is used,
        // which matches getHomeData.
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(getActivity()).getBindDeviceDao().getAll(HyUserUtils.getLoginUser().getUser_account());
        if (bindDeviceList != null && bindDeviceList.size() > 0) {
            HyLog.e("onRefresh bind  address " + bindDeviceList.get(0).getAddress());
            deviceAddress = bindDeviceList.get(0).getAddress();
            if (bleManagerImp != null && bleManagerImp.isConnected()) {
                syncData();
            } else {
                showToast(getString(R.string.disconnect));
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // With no bound device there is nothing to sync, so the tiles are rebuilt from
            // whatever is stored; that rebuild also shows the add button again.
            binding.swipeRefreshLayout.setRefreshing(false);
            initData();
        }

    }
    /**
     * Starts a sync for whichever device type is connected and returns without waiting. UTE and
     * MOY only get SDK requests and an armed timeout, so isSyncing stays true until refreshData
     * runs. Example: a pull during a running UTE sync finds isSyncing true and does nothing, and
     * the spinner the pull started stays on until refreshData stops it.
     */
    public void syncData() {
        if (isSyncing) {
            return;
        }
        isSyncing = true;

        // The UTE branch also needs the UTE client itself to report a connection; if it does not,
        // the checks go on to the MOY and wrist branches.
        if (Productor.isUTEDevice() && mUteBleClient!=null&&mUteBleClient.isConnected()) {
            // SyncUTEData is configured only on the call that first caches the connection. If the
            // activity is detached at that moment, that setup is not repeated on later syncs.
            if (mUteBleConnection == null) {
                mUteBleConnection = bleManagerImp.getUteBleConnection();
                if (getActivity() != null){
                    SyncUTEData.getInstance().setUTEInfo(getActivity(), bleManagerImp);
                }
            }
            // Only step data is requested for UTE. The timeout is armed right afterwards, so
            // refreshData runs even if no 911 message ever arrives.
            mUteBleConnection.syncStepData();
            delayRefreshUI();
            return;

        }
        if (Productor.isMOYDevice() && bleManagerImp != null) {
            // Same one-time caching and setup as the UTE branch, using the MOY connection and
            // SyncMOYData.
            if (mKavDatebleConnection == null) {
                mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
                if (getActivity() != null){
                    SyncMOYData.getInstance().setMOYInfo(getActivity(), bleManagerImp);
                }
            }
            // The MOY requests go out back to back without waiting for any reply: steps, then
            // heart rate, then blood oxygen, then today's sleep, then stress. Nothing here reads a
            // result; the tiles change only when refreshData reloads them.
            mKavDatebleConnection.syncStep();

            mKavDatebleConnection.enableTimingMeasureHeartRate(1);
            mKavDatebleConnection.queryTodayHeartRate(1);
            mKavDatebleConnection.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY);

            mKavDatebleConnection.enableTimingMeasureBloodOxygen(1);
            mKavDatebleConnection.enableContinueBloodOxygen();
            mKavDatebleConnection.queryLast24HourBloodOxygen();
            mKavDatebleConnection.queryTimingBloodOxygen(CRPBloodOxygenTimeType.TODAY);
            mKavDatebleConnection.queryHistoryBloodOxygen();


            mKavDatebleConnection.queryHistorySleep(CRPHistoryDay.TODAY);

            mKavDatebleConnection.querySupportStress();
            // Timed stress measuring follows the saved mood setting on every sync, so changing
            // that setting takes effect at the next sync; today's timed stress is queried either
            // way.
            if (DeviceSettUtil.getDeviceSettings(getActivity()).getPreMoodSetting().isEnable()) {
                mKavDatebleConnection.enableTimingStress();
            } else {
                mKavDatebleConnection.disableTimingStress();
            }
            mKavDatebleConnection.queryTimingStress(CRPStressDate.TODAY);
            delayRefreshUI();
            return;
        }
        // The wrist branch is the only one that saves data itself. It ends through its own
        // completion or error callbacks rather than through the timeout.
        if (Productor.isWristDevice()) {
            WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
            if (wristbandManager == null) {
                isSyncing = false;
                return;
            }
            // This local hides the field. The DAO writes and the upload in the callbacks below use
            // the address the wrist SDK reports as connected, while refreshData later uploads
            // under the field's bound-device address.
            String deviceAddress = wristbandManager.getConnectedAddress();

            // A previous sync subscription whose isDisposed() returns false makes this call return
            // without starting another.
            if (mSyncDisposable != null) {
                if (!mSyncDisposable.isDisposed()) {
                    return;
                }
            }

            // From 04:00 to 12:00 inclusive, the band is first asked to leave sleep monitoring.
            // That request runs on its own without being awaited, and onErrorComplete turns any
            // error into completion, so it cannot fail this sync.
            if (isInExitSleepMonitorTime()) {
                wristbandManager.exitSleepMonitor().onErrorComplete().subscribe();
            }
            HyLog.e("onRefresh sdk deviceAddress ：" + deviceAddress);

            // Fetched once here and captured by the packet handler below, which runs off the main
            // thread.
            SyncDataDao syncDataDao = AppDataBase.getInstance(getActivity()).getSyncDataDao();

            // Each packet is dispatched on packet.getDataType(). Heart rate (3), blood pressure (5), oxygen
            // (4), sleep (2), steps (1) and today's totals (-1) are saved. Respiratory rate (6),
            // sport (16), ECG (7) and temperature (17) are only logged.
            mSyncDisposable = wristbandManager
                    .syncData()
                    .observeOn(Schedulers.computation(), true)
                    .flatMapCompletable(new Function<SyncDataRaw, CompletableSource>() {
                        // Runs on a computation thread because of the observeOn above, so every
                        // DAO write happens off the main thread. The delayError flag true lets
                        // packets already queued be handled before an error reaches the
                        // subscriber. Each packet maps to a Completable that has already
                        // completed, so packets are processed one after another in arrival order.
                        @Override
                        public CompletableSource apply(SyncDataRaw packet) {
                            if (packet.getDataType() == 3) {
                                List<HeartRateData> heartRateDataList = SyncDataParser.parseHeartRateData(packet.getDatas());

                                if (heartRateDataList != null) {
                                    HyLog.e(TAG + "HeartRateData size : " + heartRateDataList.size());
                                    for (int i = 0; i < heartRateDataList.size(); i++) {
                                        HeartRateData heartRateData = heartRateDataList.get(i);
                                        HyLog.e(TAG + "同步 心率细节数据 time ：" + SystemContant.timeFormat1E.format(heartRateData.getTimeStamp()) + " , 值 :" + heartRateData.getHeartRate());
                                    }
                                } else {
                                    HyLog.e(TAG + " HeartRateData null");
                                }

                                syncDataDao.saveHeartRate(deviceAddress, heartRateDataList,0);

                            } else if (packet.getDataType() == 5) {
                                List<BloodPressureData> bloodPressureDataList = SyncDataParser.parseBloodPressureData(packet.getDatas());

                                if (bloodPressureDataList != null) {
                                    HyLog.e(TAG + "  BloodPressureData size : " + bloodPressureDataList.size());
                                    for (int i = 0; i < bloodPressureDataList.size(); i++) {
                                        BloodPressureData bloodPressureData = bloodPressureDataList.get(i);
                                        HyLog.e(TAG + "同步 血压细节数据 time ：" + SystemContant.timeFormat1E.format(bloodPressureData.getTimeStamp()) + " , 舒张压 :" + bloodPressureData.getDbp() + " , 收缩压 :" + bloodPressureData.getSbp());
                                    }
                                } else {
                                    HyLog.e(TAG + "  BloodPressureData null");
                                }

                                syncDataDao.saveBloodPressure(deviceAddress, bloodPressureDataList,0);

                            } else if (packet.getDataType() == 4) {
                                List<OxygenData> oxygenDataList = SyncDataParser.parseOxygenData(packet.getDatas());

                                if (oxygenDataList != null) {
                                    HyLog.e(TAG + "  OxygenData size : " + oxygenDataList.size());
                                    for (int i = 0; i < oxygenDataList.size(); i++) {
                                        OxygenData oxygenData = oxygenDataList.get(i);
                                        HyLog.e(TAG + "同步 血氧细节数据 time ：" + SystemContant.timeFormat1E.format(oxygenData.getTimeStamp()) + " , 血氧值 :" + oxygenData.getOxygen());
                                    }
                                } else {
                                    HyLog.e(TAG + "  OxygenData null");
                                }

                                syncDataDao.saveOxygen(deviceAddress, oxygenDataList,0);
                            } else if (packet.getDataType() == 6) {
                                List respiratoryRateDataList = SyncDataParser.parseRespiratoryRateData(packet.getDatas());

                                if (respiratoryRateDataList != null) {
                                    HyLog.e(TAG + "  RespiratoryRateData size : " + respiratoryRateDataList.size());
                                } else {
                                    HyLog.e(TAG + "  RespiratoryRateData null");
                                }
                            } else if (packet.getDataType() == 2) {
                                // Sleep, sport and step parsing also take packet.getConfig(); the
                                // other types are parsed from the raw data alone.
                                List<SleepData> sleepDataList = SyncDataParser.parseSleepData(packet.getDatas(), packet.getConfig());


                                if (sleepDataList != null) {
                                    HyLog.e(TAG + "  SleepData size : " + sleepDataList.size());

                                    for (int i = 0; i < sleepDataList.size(); i++) {
                                        SleepData sleepData = sleepDataList.get(i);
                                        HyLog.e(TAG + "  SleepData detail size : " + sleepData.getSleepItems().size());

                                        for (int j = 0; j < sleepData.getSleepItems().size(); j++) {
                                            SleepItemData sleepItem2 = sleepData.getSleepItems().get(j);
                                            // The logged duration uses integer division by 1000 *
                                            // 60. For example, a difference of 5,430,000 gives 90,
                                            // and the remaining 30,000 is dropped.
                                            HyLog.e(TAG + "  同步睡眠细节 detail start : " + SystemContant.timeFormat1E.format(sleepItem2.getStartTime()) + "  " +
                                                    ", end : " + SystemContant.timeFormat1E.format(sleepItem2.getEndTime()) + "  , status : " + sleepItem2.getSleepState() + "  , cal start  " +
                                                    SystemContant.timeFormat1E.format(sleepItem2.getCalculateStartTime()) + "  " +
                                                    ", cal end : " + SystemContant.timeFormat1E.format(sleepItem2.getCalculateEndTime()) + " ,  时长： " + (sleepItem2.getEndTime() - sleepItem2.getStartTime()) / (1000 * 60));
                                        }
                                    }
                                } else {
                                    HyLog.e(TAG + "  SleepData null");
                                }

                                syncDataDao.saveSleep(deviceAddress, sleepDataList);
                            } else if (packet.getDataType() == 16) {
                                List sportDataList = SyncDataParser.parseSportData(packet.getDatas(), packet.getConfig());

                                if (sportDataList != null) {
                                    HyLog.e(TAG + "  SportData size : " + sportDataList.size());
                                }else{
                                    HyLog.e(TAG + "  SportData null");
                                }
                            } else if (packet.getDataType() == 1) {
                                List<StepData> stepDataList = SyncDataParser.parseStepData(packet.getDatas(), packet.getConfig());

                                if (stepDataList != null) {
                                    HyLog.e(TAG + "  StepData size : " + stepDataList.size());
                                }else{
                                    HyLog.e(TAG + "  StepData null");
                                }

                                // Steps are saved only when the parsed list has at least one
                                // entry; a null or empty list leaves the stored steps untouched.
                                if (stepDataList != null && stepDataList.size() > 0) {
                                    for (int i = 0; i < stepDataList.size(); i++) {
                                        StepData stepData = stepDataList.get(i);
                                        HyLog.e("同步 步数细节数据 time ：" + SystemContant.timeFormat1E.format(stepData.getTimeStamp()) +
                                                " , step :" + stepData.getStep() + " , distance :" + stepData.getDistance() + " , calories :" + stepData.getCalories());
                                    }
                                    packet.getConfig().getWristbandVersion().isExtStepExtra();
                                    syncDataDao.saveStep(deviceAddress, stepDataList);
                                }
                            } else if (packet.getDataType() == 7) {
                                EcgData ecgData = SyncDataParser.parseEcgData(packet.getDatas());

                                if (ecgData != null) {
                                    HyLog.e(TAG + "  EcgData size : " + ecgData);
                                }else{
                                    HyLog.e(TAG + "  EcgData null");
                                }

                            } else if (packet.getDataType() == -1) {
                                TodayTotalData todayTotalData = SyncDataParser.parseTodayTotalData(packet.getDatas());

                                if (todayTotalData != null) {
                                    HyLog.e(TAG + "  TodayTotalData data : " + todayTotalData);
                                }else{
                                    HyLog.e(TAG + "  StepData null");
                                    // A total that parses to null completes this packet at once
                                    // and skips the save, without failing the stream.
                                    return Completable.complete();
                                }

                                //设置时间戳
                                Calendar calendar = Calendar.getInstance();
                                // The total's time is moved to local midnight of its own day, in
                                // the default time zone, so that it stands for the whole day. For
                                // example, 14:35:20.123 becomes 00:00:00.000 of the same date.
                                calendar.setTimeInMillis(todayTotalData.getTimeStamp());
                                calendar.set(Calendar.HOUR_OF_DAY , 0);
                                calendar.set(Calendar.MINUTE , 0);
                                calendar.set(Calendar.SECOND , 0);
                                calendar.set(Calendar.MILLISECOND , 0);
                                todayTotalData.setTimeStamp(calendar.getTimeInMillis());

                                // The defaults of 8000 steps and 200 calories apply only when no
                                // goal settings are saved; whichever goals apply are passed to the
                                // DAO along with the total.
                                int goalStep = 8000;
                                float goalCalories = 200;
                                GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(getActivity()).getGoalSettings();
                                if (goalSettings != null) {
                                    goalStep = goalSettings.getGoalStep();
                                    goalCalories = goalSettings.getGoalCal();
                                }
                                syncDataDao.saveTodayTotalData(deviceAddress, todayTotalData, goalStep, goalCalories);
                            } else if (packet.getDataType() == 17) {
                                List temperatureDataList = SyncDataParser.parseTemperatureData(packet.getDatas());

                                if (temperatureDataList != null) {
                                    HyLog.e(TAG + "  TemperatureData data : " + temperatureDataList.size());
                                }else{
                                    HyLog.e(TAG + "  TemperatureData null");
                                }
                                if (temperatureDataList != null) {
                                    // 体温
                                    temperatureDataList.size();
                                }

                            }
                            // Any data type with no branch above also ends here and is ignored.
                            return Completable.complete();
                        }
                    })
                    .doOnComplete(new Action() {
                        // doOnComplete runs before the subscriber's completion action, on the same
                        // computation thread. It posts a spinner stop and refreshData, and
                        // refreshData is what clears isSyncing and reloads the tiles.
                        @Override
                        public void run() {
                            HyLog.e(TAG + " doOnComplete");
                            // A fragment no longer attached to an activity skips the posted UI
                            // work.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable(){
                                @Override
                                public void run() {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                    refreshData();
                                }
                            });


                        }
                    })
                    .subscribe(new Action() {
                        // Completion action: stops the spinner again on the UI thread, then
                        // uploads directly on the computation thread under the wrist SDK's
                        // connected address.
                        @Override
                        public void run() {
                            HyLog.e(TAG + " Data Success");
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable(){
                                @Override
                                public void run() {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            HealthDataRequestHelper.getInstance(getActivity()).commitAllData(HyUserUtils.getLoginUser().getUser_account(), deviceAddress);
                        }
                    }, new Consumer<Throwable>() {
                        // An error ends the run. The tiles are not reloaded; only the spinner and
                        // isSyncing are reset on the UI thread, so a later pull can start a new
                        // sync.
                        @Override
                        public void accept(Throwable throwable) {
                            HyLog.e(TAG + " Data Failed " + throwable);
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable(){
                                @Override
                                public void run() {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                    isSyncing = false;
                                }
                            });
                        }
                    });
        } else {
            // Reached when no device branch applies; a logged-out user still gets the tiles
            // rebuilt through refreshData.
            isSyncing = false;
            if (!HyUserUtils.isLogin()){
                refreshData();
            }
        }
    }

    /**
     * Wraps getHomeData in a ThreadPool task. getHomeData posts its own UI changes and blocks on
     * database reads, so it is meant to run off the main thread.
     */
    private void initData() {
        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
            @Override
            public void handle() {
                getHomeData();
            }
        });

    }

    /**
     * Reads today's values for the first bound device from the database, builds one model per tile
     * and posts the finished list to the UI thread. With no bound device every model keeps its
     * empty default, so the same tiles appear with no values.
     */
    private void getHomeData() {

        String userId = HyUserUtils.getLoginUser().getUser_account();

        HomeStep homeStep = new HomeStep();
        HomeHeart homeHeart = new HomeHeart();
        HomeCalories homeCalories = new HomeCalories();
        HomeSleep homeSleep = new HomeSleep();
        HomeBloodPressure homeBloodPressure = new HomeBloodPressure();
        HomeBloodOxygen homeBloodOxygen = new HomeBloodOxygen();
        HomeMoodPressure homeMoodPressure = new HomeMoodPressure();


        // The calorie goal defaults to 200 unless goal settings are saved.
        int goalCal = 200;

        GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(getActivity()).getGoalSettings();
        if (goalSettings != null) {
            goalSettings.getGoalStep();
            goalCal = goalSettings.getGoalCal();
        }

        // Reset first, so that a user with no bound device ends up with null, which skips every
        // query below.
        deviceAddress = null;

        List<BindDevice> bindDeviceList = AppDataBase.getInstance(getActivity()).getBindDeviceDao().getAll(userId);
        if (bindDeviceList != null && bindDeviceList.size() > 0) {
            deviceAddress = bindDeviceList.get(0).getAddress();
        }

        // The add button is shown only while no device is bound.
        showAddButtom(Utils.isEmptyList(bindDeviceList));
        HyLog.e("getHomeData " + userId + " , " + deviceAddress);

        if (deviceAddress != null) {
            DayTotalData dayTotal = AppDataBase.getInstance(getActivity()).getSyncDataDao().getDayTotalData(deviceAddress, new Date());
            HyLog.e("dayTotalData today " + dayTotal);


            List<StepItem> stepItemList = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryStep(deviceAddress, new Date());

            HyLog.e("dayTotalData details " + stepItemList);

            int step = 0;
            float calories = 0;

            // A stored day total wins over the per-item data, and its calories are divided by
            // 1000; for example, 45,600 becomes 45.6.
            if (dayTotal != null) {
                step = dayTotal.getStep();
                calories = dayTotal.getCalories() / 1000.0f;
            }

            // Without a day total, steps are summed over today's items, and calories are added at
            // 1/1000 each. For MOY devices an item is compared only with the last counted time
            // string, so only adjacent repeats are skipped. Example: times T1, T1, T2 with
            // calories 1200, 1200, 800 give 1.2 + 0.8 = 2.0, while all three step counts are still
            // added.
            if(dayTotal == null && stepItemList.size() > 0){
                String lastTime = "";
                for(StepItem stepItem : stepItemList){
                    step += stepItem.getStep();
                    if(Productor.isMOYDevice()){
                        // only the first entry of each time slot counts towards calories
                        String timeStr = SystemContant.timeFormat2a.format(stepItem.getTime());
                        if(!timeStr.equals(lastTime)){
                            calories += stepItem.getCalories() / 1000.0f;
                            lastTime = timeStr;
                        }
                    }else{
                        calories += stepItem.getCalories() / 1000.0f;
                    }
                }
            }

            // The step model gets both the total and the raw items.
            homeStep = new HomeStep(step, stepItemList);


            // The heart rate tile shows the latest stored reading, which need not be from today.
            // The detail list then covers that reading's whole calendar day, from Utils' day start
            // to day end.
            HeartRateItem heartRateItemLast = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryHeartLast(deviceAddress);

            HyLog.e("heartRateItemLast last " + heartRateItemLast);

            if (heartRateItemLast != null) {
                int heartRate = heartRateItemLast.getHeartRate();
                Calendar calendar = Calendar.getInstance();
                Date startTime = Utils.getDayStartTime(calendar, heartRateItemLast.getTime());
                Date endTime = Utils.getDayEndTime(calendar, heartRateItemLast.getTime());

                List<HeartRateItem> heartRateItemList = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryHeartBetween(deviceAddress, startTime, endTime);

                HyLog.e("heartRateItemLast heartRateItemList details : " + heartRateItemList);
                if (heartRateItemList != null) {
                    HyLog.e("heartRateItemLast heartRateItemList details size : " + heartRateItemList.size());
                }

                // Replaced only when a reading exists; otherwise the tile keeps the empty model.
                homeHeart = new HomeHeart(heartRate, heartRateItemList);
            }

            homeCalories = new HomeCalories(calories, goalCal);


            // Today's sleep record is looked up by user account as well as device. Invalid detail
            // entries are stripped before the model is built, so the tile sees only the cleaned
            // items.
            SleepRecord sleepRecord = AppDataBase.getInstance(getActivity()).getSyncDataDao().querySleepRecord(HyUserUtils.getUserAccount(), deviceAddress, new Date());
            HyLog.e("sleepRecord : " + sleepRecord);
            if (sleepRecord != null) {
                sleepRecord.setDetail(DataUtils.removeInvalidData(sleepRecord.getDetail()));

                List<SleepItem> sleepItemList = sleepRecord.getDetail();
                if (sleepItemList != null) {
                    HyLog.e("sleepRecord detail size : " + sleepItemList.size());

                    for (int i = 0; i < sleepItemList.size(); i++) {
                        SleepItem sleepItem = sleepItemList.get(i);
                        HyLog.e("sleepRecord detail : " + SystemContant.timeFormat1E.format(sleepItem.getStartTime())
                                + "  , end : " + SystemContant.timeFormat1E.format(sleepItem.getEndTime())
                                + "  , status : " + sleepItem.getStatus() +
                                "  , cal start  " + SystemContant.timeFormat1E.format(sleepItem.getCalculateStartTime()) + "  , cal end : " + SystemContant.timeFormat1E.format(sleepItem.getCalculateEndTime()));
                    }


                }

                homeSleep = new HomeSleep(sleepRecord);
            }



            BloodPressureItem bloodPressureItem = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryBloodPressureLast(userId, deviceAddress);
            homeBloodPressure = new HomeBloodPressure();

            if (bloodPressureItem != null) {
                homeBloodPressure.setSbp(bloodPressureItem.getSbp());
                homeBloodPressure.setDbp(bloodPressureItem.getDbp());

                HyLog.e("bloodPressureLast : "  + SystemContant.timeFormat1E.format(bloodPressureItem.getTime())
                        + " , sbp : " + bloodPressureItem.getSbp()
                        + " , dbp :" + bloodPressureItem.getDbp());
            }else{
                HyLog.e("bloodPressureLast is null");
            }


            // No date is passed for oxygen, unlike steps, sleep and mood pressure, and only the
            // SpO2 value goes onto the tile.
            OxygenItem oxygenItem = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryBloodOxygenLast(userId, deviceAddress);
            homeBloodOxygen = new HomeBloodOxygen();

            if (oxygenItem != null) {
                homeBloodOxygen.setSp02(oxygenItem.getOxygen());

                HyLog.e("oxygenItem : "  + SystemContant.timeFormat1E.format(oxygenItem.getTime()));
            }else{
                HyLog.e("oxygenItem is null");
            }


            // One mood and pressure model is shared by the pressure, mood and period tiles below.
            List moodPressureItem = AppDataBase.getInstance(getActivity()).getSyncDataDao().queryMoodPressure(deviceAddress, new Date());
            homeMoodPressure = new HomeMoodPressure();
            HyLog.e("pressure " + moodPressureItem.size());

            homeMoodPressure.setMoodPressureItems(moodPressureItem);

        }

        // The fragment may have been detached while the queries ran; returning here drops the
        // result instead of using a detached activity.
        if (this.getActivity() == null) {
            return;
        }

        // Base tiles for every device, in the default order used before the saved edit order is
        // applied.
        final List<HomeData> newHomeDataList = new ArrayList<>();

        newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_STEP, homeStep));
        newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_HEART_RATE, homeHeart));
        newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_CALORIES, homeCalories));
        newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_BLOOD_OXYGEN, homeBloodOxygen));
        newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_SLEEP, homeSleep));


        boolean hasPressure = false;


        // Extra tiles depend on the device type: pressure for UTE and MOY, mood only for UTE, and
        // the period tile when it is supported. Example: a MOY device with period support gets
        // step, heart rate, calories, oxygen, sleep, pressure and period.
        if (Productor.isUTEDevice() || Productor.isMOYDevice()) {
            newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_PRESSURE, homeMoodPressure));

            if (Productor.isUTEDevice()) {
                newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_MOOD, homeMoodPressure));
            }



            if (Utils.isSupportPhysiologicalPeriod()){
                newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_PERIOD, homeMoodPressure));
                hasPressure = true;
            }
        }


        // hasPressure records that the period tile was already added above, so it is never added
        // twice. A logged-out user with period support still gets it without a UTE or MOY device.
        if ((!HyUserUtils.isLogin()) && (Utils.isSupportPhysiologicalPeriod() && (!hasPressure))) {
            newHomeDataList.add(new HomeData(HomeData.HOME_TYPE_PERIOD, homeMoodPressure));
        }

        // Built here but appended only after changeEditItem, so the saved order cannot move or
        // drop it; it stays last, which the span lookup relies on.
        final HomeData editHomeData = new HomeData(HomeData.HOME_TYPE_EDIT_CARD, homeStep);

        // The list and adapter are swapped on the UI thread, the same thread that reads them in
        // clicks and layout.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeDataList = newHomeDataList;
                changeEditItem();
                homeDataList.add(editHomeData);
                // A new adapter is created on every load and given the current device settings;
                // notifyDataSetChanged follows setAdapter.
                adapter = new HomeAdapter(getActivity(), homeDataList);
                adapter.setDeviceSettings(DeviceSettUtil.getDeviceSettings(getActivity()));
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // Clicks are resolved by the tile's type, not its position, so a reordered
                        // grid still opens the right screen for each tile; a type with no case
                        // does nothing.
                        switch (homeDataList.get(position).getType()) {
                            case HomeData.HOME_TYPE_STEP:
                                startActivity(new Intent(getActivity(), StepHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_HEART_RATE:
                                startActivity(new Intent(getActivity(), HeartRateHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_CALORIES:
                                startActivity(new Intent(getActivity(), CaloriesHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_SLEEP:
                                startActivity(new Intent(getActivity(), SleepHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_BLOOD_PRESSURE:
                                startActivity(new Intent(getActivity(), BloodPressureHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_BLOOD_OXYGEN:
                                startActivity(new Intent(getActivity(), BloodOxygenActivity.class));
                                break;
                            case HomeData.HOME_TYPE_PRESSURE:
                                startActivity(new Intent(getActivity(), PressureHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_MOOD:
                                startActivity(new Intent(getActivity(), MoodHistoryActivity.class));
                                break;
                            case HomeData.HOME_TYPE_PERIOD:
                                startActivity(new Intent(getActivity(), PhysiologyActivity.class));
                                break;
                            case HomeData.HOME_TYPE_EDIT_CARD:
                                startActivity(new Intent(getActivity(), EditItemActivity.class));
                                break;

                        }
                    }
                });
                // Two columns; every ordinary tile takes one span.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                binding.rvHealth.setLayoutManager(layoutManager);
                binding.rvHealth.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // the last (edit) item spans the full row
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == homeDataList.size() - 1) {
                            return 2;
                        }
                        return 1;
                    }
                });
            }
        });
    }

    /**
     * Reorders and filters the freshly built tiles by the saved edit list; a null or empty saved
     * list keeps the default order. It must run before the edit card is appended, because that
     * card is not matched here.
     */
    private void changeEditItem() {

        List<EditItem> editItems = SharePreferencesUtil.getSharedPreferences(getActivity()).getEditItemList();
        if (editItems != null && editItems.size() > 0) {
            HyLog.e("current editItemList : " + editItems.toString());
            List<HomeData> homeDataList = new ArrayList<>();
            for (int i = 0; i < editItems.size(); i++) {
                EditItem editItem = editItems.get(i);
                for (int j = 0; j < this.homeDataList.size(); j++) {
                    HomeData homeData = this.homeDataList.get(j);
                    // Each saved entry takes the first tile of its type. Saved types with no tile
                    // are skipped, and tiles absent from the saved list are dropped. Example:
                    // saved [sleep, step, mood] on a MOY device gives [sleep, step].
                    if (editItem.getType() ==  homeData.getType()) {
                        homeDataList.add(homeData);
                        break;
                    }
                }
            }
            // The local list replaces the field only after it is fully built.
            this.homeDataList = homeDataList;
        }
    }

    /**
     * True from 04:00 through 12:00 local time, both ends included.
     */
    public static boolean isInExitSleepMonitorTime() {
        Calendar now = Calendar.getInstance();
        // Counts minutes since midnight: 04:00 is 240 and 12:00 is 720, so 12:00 matches, while
        // 12:01 (721) and 03:59 (239) do not.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return 4 * 60 <= minutes && minutes <= 12 * 60;
    }

    /**
     * Handles only the add button. It checks that the fragment is attached, then that location is
     * on, then requests permissions before the popup can open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            if (!isAdded()) {
                return;
            }
            if (getActivity() == null) {
                return;
            }

            HyLog.e("FragmentHome 右上角加号按钮被点击 R.id.iv_add");
            if (PermissionUtils.checkGps(getActivity())) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);


                // Android 12 (VERSION_CODES.S) and later also need BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT at runtime; older versions ask only for location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
                }

                PermissionX.init(getActivity())
                        .permissions(permissions)
                        .request(new RequestCallback() {

                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                HyLog.e("permission initPermission onResult : " + allGranted);

                                for (int i = 0; i < grantedList.size(); i++) {
                                    String temp = grantedList.get(i);
                                    HyLog.e("permission initPermission granted :" + temp);
                                }
                                for (int i = 0; i < deniedList.size(); i++) {
                                    String temp = deniedList.get(i);
                                    HyLog.e("permission initPermission denied :" + temp);
                                }


                                // The popup opens only if every requested permission is granted; a
                                // partial grant shows the hint toast instead.
                                if (allGranted) {
                                    getActivity().runOnUiThread(new Runnable(){
                                        @Override
                                        public void run(){
                                            HyLog.e("has permission");
                                            createAddPop();
                                        }
                                    });


                                } else {
                                    showToast(getString(R.string.permission_tip));
                                    HyLog.e("not permission");
                                }
                            }
                        });
            } else {
                ToastUtil.showToast(getString(R.string.open_gps));
            }

        }

    }

    /**
     * Asks for the camera, then starts the scanner with QrScanActivity as the capture screen; if
     * the camera is denied, nothing happens.
     */
    private void startQrScan() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);

        PermissionX.init(getActivity())
                .permissions(permissions)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            // forSupportFragment sends the scan result back to this fragment's
                            // onActivityResult with IntentIntegrator.REQUEST_CODE, which that
                            // method checks.
                            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(FragmentHome.this);
                            integrator.setCaptureActivity(QrScanActivity.class);
                            integrator.setPrompt("");
                            integrator.initiateScan();
                        }
                    }
                });
    }

    /**
     * Attached to the add button with no shadow. A touch outside dismisses it, but the back key
     * does not.
     */
    private void createAddPop() {
        BasePopupView basePopupView = new XPopup.Builder(getActivity())
                .atView(binding.ivAdd)
                .dismissOnTouchOutside(true)
                .isRequestFocus(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(Boolean.FALSE)
                .popupAnimation(PopupAnimation.ScaleAlphaFromLeftTop)
                .asAttachList(new String[]{getActivity().getString(R.string.qr_code),
                                getActivity().getString(R.string.add_device)
                        }, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int p, String text) {
                                // The positions follow the array above: 0 scans a QR code, and 1
                                // opens device selection.
                                switch (p) {
                                    case 0:
                                        startQrScan();
                                        break;
                                    case 1:
                                        startActivity(new Intent(getActivity(), SelectDeviceOneMenuAty.class));
                                        break;
                                }
                            }
                        });

        // The popup is shown only if isDismiss reports that it is not already showing.
        if (basePopupView.isDismiss()) {
            basePopupView.show();
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
     */
    public void showAddButtom(final boolean show) {
        // getHomeData calls this from its worker thread: the view changes on the main thread
        binding.ivAdd.post(new Runnable() {
            @Override
            public void run() {
                binding.ivAdd.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Every resume sets the status bar to white and redraws the weather. Tiles are reloaded only
     * when HyJumpUtil.CurrentJump is 802 or 803, and the state is reset right afterwards so the
     * next resume does not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();

        HyLog.e("FragmentHome onResume " + HyJumpUtil.CurrentJump);
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        if (HyJumpUtil.CurrentJump > 800) {
            if (HyJumpUtil.CurrentJump == 802
                    || HyJumpUtil.CurrentJump == 803) {
                initData();
                HyJumpUtil.resetState();
            }
        }
        updateWeather();
    }

    @Override
    public void onActivityResult(int queryRequestCode, int resultCode, Intent data) {
        super.onActivityResult(queryRequestCode, resultCode, data);
        HyLog.e("home fragment onActivityResult : " + queryRequestCode + " , " + resultCode);
        // Only a successful return for the scanner's request code is handled; cancelled scans and
        // other requests are only logged.
        if (resultCode == Activity.RESULT_OK && queryRequestCode == IntentIntegrator.REQUEST_CODE) {
            if (data == null) {
                return;
            }

            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                String qrCode = result.getContents();
                HyLog.e("result contents : " + qrCode);
                //结果

                if (qrCode == null || qrCode.length() <= 0) {
                    return;
                }

                // A null or empty scan result has already returned, so QrUtils only receives
                // non-empty text.
                QrUtils.analysisQrResult(getActivity(), qrCode);

            } else {
                HyLog.e("result null");
            }
        }
    }

    /**
     * Uploads all data on a worker thread, then on the UI thread clears isSyncing, stops the
     * spinner and reloads the tiles. A failed wrist sync or a syncData call that starts no sync
     * also clears isSyncing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData() {
        HyLog.e("refreshData");

        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
            @Override
            public void handle() {
                HealthDataRequestHelper.getInstance(getActivity()).commitAllData(HyUserUtils.getLoginUser().getUser_account(), deviceAddress);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isSyncing = false;
                            binding.swipeRefreshLayout.setRefreshing(false);
                            initData();
                        }
                    });

                }
            }
        });
    }

    /**
     * Shows today's minimum and maximum temperature and a condition icon from the shared
     * WeatherInfo. It returns quietly until a current reading and at least three forecasts exist.
     */
    public void updateWeather() {
        HyLog.e("updateWeather");

        if (WeatherInfo.getInstance().getWeatherNow() == null || WeatherInfo.getInstance().getWeatherForecasts().size() < 3) {
            return;
        }
        try {
            HyWeather hyWeather = WeatherInfo.getInstance().getWeather();

            if (hyWeather != null) {

                // The values 25 and 30 are shown only when the weather object has no forecast
                // list; otherwise the first forecast's limits are parsed. A non-numeric value
                // throws and is caught below before any view is changed.
                int minTmp = 25;
                int maxTmp = 30;
                if (hyWeather.getWeatherForecast() != null && hyWeather.getWeatherForecast().size() > 0) {
                    minTmp = Integer.parseInt(hyWeather.getWeatherForecast().get(0).getTmp_min());
                    maxTmp = Integer.parseInt(hyWeather.getWeatherForecast().get(0).getTmp_max());
                }

                // A stored unit flag of true keeps Celsius; false converts both limits with
                // Utils.ssdToHsd and shows ℉.
                if (SharePreferencesUtil.getSharedPreferences(getActivity()).
                        getUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account())) {
                    binding.tvWeather.setText(minTmp + "～" + maxTmp + "℃");
                } else {
                    binding.tvWeather.setText(Utils.ssdToHsd(minTmp) + "～" + Utils.ssdToHsd(maxTmp) + "℉");
                }

               // The condition code is parsed as an integer and mapped by WeatherUtils. Types 1,
               // 3, 4 and 9 set an icon; any other type keeps the icon already shown.
               int weatherType = WeatherUtils.getWeatherType(Integer.parseInt(hyWeather.getWeatherNow().getCond_code()));
                switch (weatherType) {
                    case 1:
                        binding.icWeather.setImageResource(R.drawable.weather_sun);
                        break;
                    case 3:
                        binding.icWeather.setImageResource(R.drawable.weather_cloudy);
                        break;
                    case 4:
                        binding.icWeather.setImageResource(R.drawable.weather_rain);
                        break;
                    case 9:
                        binding.icWeather.setImageResource(R.drawable.weather_snow);
                        break;
                }


            }
        } catch (Exception e) {
            // A parse failure or any other exception is only logged, so the weather row keeps its
            // previous content.
            e.printStackTrace();
            HyLog.e("set weather error  " + e);
        }

    }

    /**
     * Reapplies the current device settings and redraws the tiles without touching the database;
     * it does nothing before the first load has created an adapter.
     */
    public void refreshHomeAdp(){
        if (adapter != null){
            adapter.setDeviceSettings(DeviceSettUtil.getDeviceSettings(getActivity()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The weather is always refreshed. With update false, a full refresh with the spinner also
     * starts; with update true, nothing more happens.
     */
    public void refreshHomeData(boolean update) {
        updateWeather();
        if(!update){
            homeDataRefresh(true);
        }

    }
}
