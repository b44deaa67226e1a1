/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the WristbandManager, a QueuedClient over a ReliableChannel whose link is a simulated wristband. */
package com.htsmart.wristband2.internal;

import static com.htsmart.wristband2.internal.Protocol.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.htsmart.wristband2.WristbandManager;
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
import app.protocol.PacketCodec;

import app.message.Message;
import app.queue.QueuedClient;
import app.util.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the wristband manager by passing each packet written to an in-process
 * SimulatedWristband, looked up by address, rather than to a device over Bluetooth. Settings,
 * controls and queries are encoded as Payload messages. Connecting reports CONNECTED only after
 * the user setting is written and the config query is answered. While the simulated wristband is
 * restarting or already linked, a connect attempt emits a ConnectionError instead of trying a
 * link.
 */
public class WristbandClient extends QueuedClient implements WristbandManager {
    private static final int[] SYNC_TYPES = {
            SyncDataRaw.TYPE_STEP, SyncDataRaw.TYPE_SLEEP, SyncDataRaw.TYPE_HEART_RATE,
            SyncDataRaw.TYPE_OXYGEN, SyncDataRaw.TYPE_BLOOD_PRESSURE};
    private static volatile boolean debug;

    private final PublishSubject<ConnectionState> states = PublishSubject.create();
    private final PublishSubject<ConnectionError> errors = PublishSubject.create();
    private final PublishSubject<Integer> syncStates = PublishSubject.create();
    private volatile SimulatedWristband device;
    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private volatile WristbandConfig config;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    @Override
    protected void write(byte[] data) throws Exception {
        SimulatedWristband link = device;
        if (link == null) {
            throw new IOException("wristband not connected");
        }
        link.receive(data);
    }

    /**
     * Takes a packet from the wristband.
     */
    void receive(byte[] data) {
        onRawDataReceived(data);
    }

    private void setState(ConnectionState newState) {
        if (state != newState) {
            state = newState;
            states.onNext(newState);
        }
    }

    @Override
    public Observable<ConnectionState> connect() {
        return states.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ConnectionError> connectErrors() {
        return errors.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Links to the wristband, binds the user to it and reads its config; CONNECTED follows once
     * the config is in. A wristband that is restarting takes no link.
     */
    @Override
    public void connectWithParams(String address, String userId, boolean bindOrLogin, boolean male, int age, float height, float weight) {
        close();
        SimulatedWristband wristband = SimulatedWristband.find(address);
        if (!wristband.isAdvertising()) {
            errors.onNext(new ConnectionError("wristband " + address + " is restarting"));
            return;
        }
        setState(ConnectionState.CONNECTING);
        setDevice(address, SimulatedWristband.NAME);
        device = wristband;
        device.attach(this);
        setConnectionState(app.connection.ConnectionState.CONNECTED);
        byte[] user = new Payload().put(userId).put(bindOrLogin).put(male).put(age, 1)
                .put(Math.round(height), 2).put(Math.round(weight), 2).toBytes();
        writeData(message(CMD_SETTING, KEY_USER, user))
                .andThen(query(KEY_CONFIG, WristbandConfig::readFrom))
                .subscribe(wristbandConfig -> {
                    config = wristbandConfig;
                    setState(ConnectionState.CONNECTED);
                }, e -> {
                    Logger.error(e, "connect " + address + " failed");
                    errors.onNext(new ConnectionError(String.valueOf(e.getMessage())));
                    close();
                });
    }

    @Override
    public void close() {
        SimulatedWristband link = device;
        device = null;
        config = null;
        if (link != null) {
            link.detach();
        }
        setConnectionState(app.connection.ConnectionState.DISCONNECTED);
        setState(ConnectionState.DISCONNECTED);
    }

    @Override
    public boolean isConnected() {
        return state == ConnectionState.CONNECTED && super.isConnected();
    }

    @Override
    public String getConnectedAddress() {
        return isConnected() ? getConnectionTag() : null;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return isConnected() ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice(getConnectionTag()) : null;
    }

    @Override
    public WristbandConfig getWristbandConfig() {
        return config;
    }

    private Completable send(byte cmdId, byte key, Payload payload) {
        if (debug) {
            Logger.log("send " + cmdId + "/" + key);
        }
        return writeData(message(cmdId, key, payload == null ? null : payload.toBytes()));
    }

    private <T> Single<T> query(byte key, java.util.function.Function<Payload, T> reader) {
        return readMatching(Protocol.query(key), Protocol.query(key))
                .map(response -> reader.apply(new Payload(response.getData())));
    }

    private Completable sendSetting(byte key, Payload.Writable setting) {
        Payload payload = new Payload();
        setting.writeTo(payload);
        return send(CMD_SETTING, key, payload);
    }

    @Override
    public Completable setNotificationConfig(NotificationConfig notificationConfig) {
        return sendSetting(KEY_NOTIFICATION, notificationConfig);
    }

    @Override
    public Completable setHealthyConfig(HealthyConfig healthyConfig) {
        return sendSetting(KEY_HEALTHY, healthyConfig);
    }

    @Override
    public Completable setFunctionConfig(FunctionConfig functionConfig) {
        return sendSetting(KEY_FUNCTION, functionConfig);
    }

    @Override
    public Completable setDrinkWaterConfig(DrinkWaterConfig drinkWaterConfig) {
        return sendSetting(KEY_DRINK_WATER, drinkWaterConfig);
    }

    @Override
    public Completable setWarnHeartRateConfig(WarnHeartRateConfig warnHeartRateConfig) {
        return sendSetting(KEY_WARN_HEART_RATE, warnHeartRateConfig);
    }

    @Override
    public Completable setSedentaryConfig(SedentaryConfig sedentaryConfig) {
        return sendSetting(KEY_SEDENTARY, sedentaryConfig);
    }

    @Override
    public Completable setLanguage(byte language) {
        return send(CMD_SETTING, KEY_LANGUAGE, new Payload().put(language, 1));
    }

    @Override
    public Completable setContactsList(List<WristbandContacts> contacts) {
        Payload payload = new Payload().put(contacts.size(), 1);
        for (WristbandContacts contact : contacts) {
            contact.writeTo(payload);
        }
        return send(CMD_SETTING, KEY_CONTACTS, payload);
    }

    @Override
    public Completable setWeather(String city, long time, WeatherToday today, List<WeatherToday> forecasts) {
        Payload payload = new Payload().put(city).put(time / 1000, 4);
        today.writeTo(payload);
        List<WeatherToday> days = forecasts == null ? Collections.emptyList() : forecasts;
        payload.put(days.size(), 1);
        for (WeatherToday day : days) {
            day.writeTo(payload);
        }
        return send(CMD_SETTING, KEY_WEATHER, payload);
    }

    @Override
    public Completable setAlarmList(List<WristbandAlarm> alarms) {
        Payload payload = new Payload().put(alarms.size(), 1);
        for (WristbandAlarm alarm : alarms) {
            alarm.writeTo(payload);
        }
        return send(CMD_SETTING, KEY_ALARMS, payload);
    }

    @Override
    public Completable setGoalSettings(int step, int distance, int calories) {
        return send(CMD_SETTING, KEY_GOALS, new Payload().put(step, 4).put(distance, 4).put(calories, 4));
    }

    @Override
    public Completable setCameraStatus(boolean enter) {
        return send(CMD_SETTING, KEY_CAMERA, new Payload().put(enter));
    }

    @Override
    public Completable sendMessage(WristbandNotification notification) {
        Payload payload = new Payload();
        notification.writeTo(payload);
        return send(CMD_CONTROL, KEY_MESSAGE, payload);
    }

    @Override
    public Completable findWristband() {
        return send(CMD_CONTROL, KEY_FIND, null);
    }

    @Override
    public Completable reset() {
        return send(CMD_CONTROL, KEY_RESET, null);
    }

    @Override
    public Completable exitSleepMonitor() {
        return send(CMD_CONTROL, KEY_EXIT_SLEEP_MONITOR, null);
    }

    @Override
    public Single<BatteryStatus> requestBattery() {
        return query(KEY_BATTERY, BatteryStatus::readFrom);
    }

    @Override
    public Single<List<WristbandAlarm>> requestAlarmList() {
        return query(KEY_ALARM_LIST, payload -> {
            List<WristbandAlarm> alarms = new ArrayList<>();
            for (int i = payload.get(1); i > 0; i--) {
                alarms.add(WristbandAlarm.readFrom(payload));
            }
            return alarms;
        });
    }

    @Override
    public Single<DialBinInfo> requestDialBinInfo() {
        return query(KEY_DIAL_BIN, DialBinInfo::readFrom);
    }

    @Override
    public Single<DialUiInfo> requestDialUiInfo() {
        return query(KEY_DIAL_UI, DialUiInfo::readFrom);
    }

    @Override
    public Observable<Integer> observeWristbandMessage() {
        return observeReceivedMessages()
                .filter(message -> message.getCmdId() == CMD_EVENT && message.getData() != null && message.getData().length > 0)
                .map(message -> message.getData()[0] & 0xFF);
    }

    @Override
    public Observable<SyncDataRaw> syncData() {
        final WristbandConfig syncConfig = config;
        List<Observable<SyncDataRaw>> reads = new ArrayList<>();
        for (final int type : SYNC_TYPES) {
            reads.add(readCommand((byte) type, length -> Logger.log("sync type " + type + " +" + length))
                    .map(datas -> new SyncDataRaw(type, datas, syncConfig))
                    .toObservable());
        }
        reads.add(readMatching(Protocol.query(KEY_TODAY_TOTAL), Protocol.query(KEY_TODAY_TOTAL))
                .map(response -> new SyncDataRaw(SyncDataRaw.TYPE_TODAY_TOTAL, Collections.singletonList(response.getData()), syncConfig))
                .toObservable());
        return Observable.concat(reads)
                .doOnSubscribe(d -> syncStates.onNext(0))
                .doOnComplete(() -> syncStates.onNext(127))
                .doOnError(e -> syncStates.onNext(super.isConnected() ? -4 : -1));
    }

    @Override
    public Observable<Integer> observeSyncDataState() {
        return syncStates;
    }

    /**
     * Sends a firmware (dial false) or a dial file for slot binFlag; progress gets the percentage
     * sent (0 once the wristband took the file). Fails with a DfuException when the wristband refuses or rejects the file.
     */
    public Completable transferFile(byte[] file, boolean dial, byte binFlag, java.util.function.IntConsumer progress) {
        Payload start = new Payload().put(dial).put(binFlag, 1).put(file.length, 4).put(PacketCodec.crc16(file), 2);
        return readMatching(message(CMD_DFU, KEY_DFU_START, start.toBytes()), message(CMD_DFU, KEY_DFU_START, null))
                .flatMapCompletable(response -> {
                    int result = response.getData()[0];
                    if (result != 0) {
                        return Completable.error(new DfuException(2, result));
                    }
                    progress.accept(0);
                    List<Completable> chunks = new ArrayList<>();
                    for (int offset = 0; offset < file.length; offset += DFU_CHUNK) {
                        final int end = Math.min(file.length, offset + DFU_CHUNK);
                        byte[] chunk = java.util.Arrays.copyOfRange(file, offset, end);
                        chunks.add(writeData(message(CMD_DFU, KEY_DFU_DATA, chunk))
                                .doOnComplete(() -> progress.accept((int) (end * 100L / file.length))));
                    }
                    return Completable.concat(chunks);
                })
                .andThen(readMatching(message(CMD_DFU, KEY_DFU_END, null), message(CMD_DFU, KEY_DFU_END, null)))
                .flatMapCompletable(response -> response.getData()[0] == 0
                        ? Completable.complete() : Completable.error(new DfuException(4, response.getData()[0])));
    }

    private static final int DFU_CHUNK = 480;

    /**
     * A refused or failed file transfer: errorType and errorCode as DfuCallback.onError reports.
     */
    public static class DfuException extends Exception {
        public final int errorType;
        public final int errorCode;

        DfuException(int errorType, int errorCode) {
            super("dfu error " + errorType + "/" + errorCode);
            this.errorType = errorType;
            this.errorCode = errorCode;
        }
    }
}
