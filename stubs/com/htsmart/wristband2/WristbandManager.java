/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the connection to one wristband; every call goes to the wristband as a queued command. */
package com.htsmart.wristband2;

import android.bluetooth.BluetoothDevice;

import com.htsmart.wristband2.bean.BatteryStatus;
import com.htsmart.wristband2.bean.ConnectionError;
import com.htsmart.wristband2.bean.ConnectionState;
import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.DialUiInfo;
import com.htsmart.wristband2.bean.SyncDataRaw;
import com.htsmart.wristband2.bean.WeatherToday;
import com.htsmart.wristband2.bean.WristbandAlarm;
import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.WristbandContacts;
import com.htsmart.wristband2.bean.WristbandNotification;
import com.htsmart.wristband2.bean.config.DrinkWaterConfig;
import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.HealthyConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.SedentaryConfig;
import com.htsmart.wristband2.bean.config.WarnHeartRateConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface WristbandManager {

    boolean isConnected();

    void close();

    /**
     * Connection states, on the main thread.
     */
    Observable<ConnectionState> connect();

    Observable<ConnectionError> connectErrors();

    void connectWithParams(String address, String userId, boolean bindOrLogin, boolean male, int age, float height, float weight);

    String getConnectedAddress();

    BluetoothDevice getConnectedDevice();

    /**
     * The config read when the wristband connected, or null while it is not connected.
     */
    WristbandConfig getWristbandConfig();

    Completable setNotificationConfig(NotificationConfig config);

    Completable setHealthyConfig(HealthyConfig config);

    Completable setFunctionConfig(FunctionConfig config);

    Completable setDrinkWaterConfig(DrinkWaterConfig config);

    Completable setWarnHeartRateConfig(WarnHeartRateConfig config);

    Completable setSedentaryConfig(SedentaryConfig config);

    Completable setLanguage(byte language);

    Completable setContactsList(List<WristbandContacts> contacts);

    Completable setWeather(String city, long time, WeatherToday today, List<WeatherToday> forecasts);

    Completable setAlarmList(List<WristbandAlarm> alarms);

    Completable setGoalSettings(int step, int distance, int calories);

    Completable setCameraStatus(boolean enter);

    Completable sendMessage(WristbandNotification notification);

    Completable findWristband();

    Completable reset();

    Completable exitSleepMonitor();

    Single<BatteryStatus> requestBattery();

    Single<List<WristbandAlarm>> requestAlarmList();

    Single<DialBinInfo> requestDialBinInfo();

    Single<DialUiInfo> requestDialUiInfo();

    /**
     * Codes the wristband reports (1 find phone, 3 take photo, 11 play/pause, ...).
     */
    Observable<Integer> observeWristbandMessage();

    /**
     * Reads the records the wristband holds, one SyncDataRaw per data type, then today's totals.
     */
    Observable<SyncDataRaw> syncData();

    /**
     * 0 when a sync starts, 127 when it succeeds, -1 when it fails because the link went down and
     * -4 when it fails otherwise.
     */
    Observable<Integer> observeSyncDataState();
}
