/*
 * Stand-in for the UTE watch SDK's UteBleConnection (no registry serves that SDK): the link to
 * the simulated watch. A setting is written into the watch at once; the watch's answer reaches
 * the caller's listener on the main looper. Without a connected watch a setting is lost and
 * answered as failed; a sync or query answers with its fail callback.
 * Simple callback codes, as the callers read them: 13 device parameters, 15 find-phone switch,
 * 18 sedentary, 19 drink water, 21 one-key call rejection, 22 unit and hour format, 23 menstrual
 * cycle, 24 weather.
 * Mood/pressure status codes: 100 test started, 0 test done (value in onMoodPressureRealTime),
 * 102 auto test set, 107 algorithm active, 108 not active, 109 activated.
 * Watch face status codes: 2 ready to receive, 5 done, 6 failed, 7 too large.
 */
package com.yc.utesdk.ble.open;

import android.os.Handler;
import android.os.Looper;

import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.DrinkWaterRemindInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.BleConnectStateListener;
import com.yc.utesdk.listener.CallSmsAppRemindListener;
import com.yc.utesdk.listener.CommonInterfaceListener;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.DeviceAlarmListener;
import com.yc.utesdk.listener.DeviceBatteryListener;
import com.yc.utesdk.listener.DeviceCameraListener;
import com.yc.utesdk.listener.DeviceFirmwareVersionListener;
import com.yc.utesdk.listener.DeviceLanguageListener;
import com.yc.utesdk.listener.DeviceMusicListener;
import com.yc.utesdk.listener.HeartRateChangeListener;
import com.yc.utesdk.listener.MoodPressureListener;
import com.yc.utesdk.listener.MultiSportsListener;
import com.yc.utesdk.listener.OxygenChangeListener;
import com.yc.utesdk.listener.QuickReplySmsListener;
import com.yc.utesdk.listener.SimpleCallbackListener;
import com.yc.utesdk.listener.SleepChangeListener;
import com.yc.utesdk.listener.SosContactsListener;
import com.yc.utesdk.listener.StepChangeListener;
import com.yc.utesdk.listener.TodayTargetListener;
import com.yc.utesdk.listener.WatchFaceCustomListener;
import com.yc.utesdk.listener.WatchFaceOnlineListener;
import com.yc.utesdk.utils.open.SPUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Each call that reaches the watch first asks the client for the connected SimulatedWatch, which
 * is null when no watch is linked, and then changes that object's fields directly. Answers go onto
 * the main-looper Handler, so a listener hears them only after the call has returned, in the order
 * they were posted. Each listener field is read when the posted answer runs, not when the call is
 * made, so a listener set in between still receives it, and a null listener drops it. Calls such
 * as call mute, ring status, music, vibration, factory reset and time sync change the watch and
 * send no answer. Record syncs build their lists from the watch's generators at delivery time. The
 * mood test keeps one delayed runnable in moodTest, which a new start or a stop cancels. Watch
 * face answers go to the online or custom listener according to the mode held when the answer is
 * posted.
 */
public class UteBleConnection {
    private static final long MOOD_TEST_MILLIS = 20 * 1000L;
    private final UteBleClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BleConnectStateListener connectStateListener;
    private SimpleCallbackListener simpleCallbackListener;
    private CallSmsAppRemindListener callSmsAppRemindListener;
    private CommonInterfaceListener commonInterfaceListener;
    private ContactsSyncListener contactsSyncListener;
    private DeviceAlarmListener deviceAlarmListener;
    private DeviceBatteryListener deviceBatteryListener;
    private DeviceCameraListener deviceCameraListener;
    private DeviceLanguageListener deviceLanguageListener;
    private DeviceMusicListener deviceMusicListener;
    private HeartRateChangeListener heartRateChangeListener;
    private MoodPressureListener moodPressureListener;
    private MultiSportsListener multiSportsListener;
    private OxygenChangeListener oxygenChangeListener;
    private QuickReplySmsListener quickReplySmsListener;
    private SleepChangeListener sleepChangeListener;
    private SosContactsListener sosContactsListener;
    private StepChangeListener stepChangeListener;
    private TodayTargetListener todayTargetListener;
    private WatchFaceCustomListener watchFaceCustomListener;
    private WatchFaceOnlineListener watchFaceOnlineListener;
    private int watchFaceMode;
    private Runnable moodTest;

    UteBleConnection(UteBleClient client) {
        this.client = client;
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    private SimulatedWatch watch() {
        return client.getWatch();
    }

    /** Writes a setting into the watch and answers with the simple callback code. */
    private void write(int code, WatchChange change) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            change.apply(watch);
        }
        fromWatchSimple(watch != null, code);
    }

    private interface WatchChange {
        void apply(SimulatedWatch watch);
    }

    // ---- what comes from the watch

    void fromWatchState(int state) {
        if (connectStateListener != null) connectStateListener.onConnecteStateChange(state);
    }

    void fromWatchSimple(boolean success, int code) {
        post(() -> {
            if (simpleCallbackListener != null) simpleCallbackListener.onSimpleCallback(success, code);
        });
    }

    void fromWatchCamera(boolean enter, int cmd) {
        post(() -> {
            if (deviceCameraListener != null) deviceCameraListener.onDeviceCameraStatus(enter, cmd);
        });
    }

    void fromWatchMusic(int key) {
        post(() -> {
            if (deviceMusicListener != null) deviceMusicListener.onDeviceMusicStatus(true, key);
        });
    }

    private void fromWatchMood(boolean success, int status) {
        post(() -> {
            if (moodPressureListener != null) moodPressureListener.onMoodPressureStatus(success, status);
        });
    }

    // ---- listeners (one of each kind; a new one replaces the last)

    public void setConnectStateListener(BleConnectStateListener listener) {
        connectStateListener = listener;
    }

    public void setSimpleCallbackListener(SimpleCallbackListener listener) {
        simpleCallbackListener = listener;
    }

    public void setCallSmsAppRemindListener(CallSmsAppRemindListener listener) {
        callSmsAppRemindListener = listener;
    }

    public void setCommonInterfaceListener(CommonInterfaceListener listener) {
        commonInterfaceListener = listener;
    }

    public void setContactsSyncListener(ContactsSyncListener listener) {
        contactsSyncListener = listener;
    }

    public void setDeviceAlarmListener(DeviceAlarmListener listener) {
        deviceAlarmListener = listener;
    }

    public void setDeviceBatteryListener(DeviceBatteryListener listener) {
        deviceBatteryListener = listener;
    }

    public void setDeviceCameraListener(DeviceCameraListener listener) {
        deviceCameraListener = listener;
    }

    public void setDeviceLanguageListener(DeviceLanguageListener listener) {
        deviceLanguageListener = listener;
    }

    public void setDeviceMusicListener(DeviceMusicListener listener) {
        deviceMusicListener = listener;
    }

    public void setHeartRateChangeListener(HeartRateChangeListener listener) {
        heartRateChangeListener = listener;
    }

    public void setMoodPressureListener(MoodPressureListener listener) {
        moodPressureListener = listener;
    }

    public void setMultiSportsListener(MultiSportsListener listener) {
        multiSportsListener = listener;
    }

    public void setOxygenChangeListener(OxygenChangeListener listener) {
        oxygenChangeListener = listener;
    }

    public void setQuickReplySmsListener(QuickReplySmsListener listener) {
        quickReplySmsListener = listener;
    }

    public void setSleepChangeListener(SleepChangeListener listener) {
        sleepChangeListener = listener;
    }

    public void setSosContactsListener(SosContactsListener listener) {
        sosContactsListener = listener;
    }

    public void setStepChangeListener(StepChangeListener listener) {
        stepChangeListener = listener;
    }

    public void setTodayTargetListener(TodayTargetListener listener) {
        todayTargetListener = listener;
    }

    public void setWatchFaceCustomListener(WatchFaceCustomListener listener) {
        watchFaceCustomListener = listener;
    }

    public void setWatchFaceOnlineListener(WatchFaceOnlineListener listener) {
        watchFaceOnlineListener = listener;
    }

    // ---- settings

    public void syncDeviceTime() {
        SimulatedWatch watch = watch();
        if (watch != null) watch.clockOffset = 0;
    }

    public void syncDeviceParameters(DeviceParametersInfo info) {
        write(13, watch -> watch.parameters = SimulatedWatch.merge(watch.parameters, info));
    }

    public void setDeviceUnitHourFormat(UnitHourFormatInfo info) {
        write(22, watch -> watch.unitHourFormat = SimulatedWatch.merge(watch.unitHourFormat, info));
    }

    public void femaleMenstrualCycle(boolean open, String lastStart, int menstrualDays, int cycleDays) {
        write(23, watch -> watch.menstrualCycle = open ? lastStart + "," + menstrualDays + "," + cycleDays : null);
    }

    public void drinkWaterRemind(DrinkWaterRemindInfo info) {
        write(19, watch -> watch.drinkWaterRemind = info);
    }

    public void sedentaryRemind(SedentaryRemindInfo info) {
        write(18, watch -> watch.sedentaryRemind = info);
    }

    public void doNotDisturb(DoNotDisturbInfo info) {
        write(21, watch -> watch.doNotDisturb = info);
    }

    public void openDeviceFindPhone(boolean open) {
        write(15, watch -> watch.findPhoneSwitch = open);
    }

    public void setDeviceWeather(WeatherInfo info) {
        write(24, watch -> watch.weather = info);
    }

    public void setDeviceWeather(SevenDayWeatherInfo info) {
        write(24, watch -> watch.sevenDayWeather = info);
    }

    public void setDeviceLanguage(int language) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.language = language;
        post(() -> {
            if (deviceLanguageListener != null) deviceLanguageListener.onDeviceLanguageStatus(watch != null, language);
        });
    }

    public void setDeviceAlarmClock(AlarmClockInfo info) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.alarms.put(info.getAlarmId(), info);
        post(() -> {
            if (deviceAlarmListener != null) deviceAlarmListener.onDeviceAlarmStatus(watch != null, info.getAlarmId());
        });
    }

    public void setTodayTarget(int type, boolean open, int value) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            if (open) watch.todayTargets.put(type, value);
            else watch.todayTargets.remove(type);
        }
        post(() -> {
            if (todayTargetListener != null) todayTargetListener.onTodayTargetStatus(watch != null, type);
        });
    }

    public void autoTestHeartRateInterval(boolean open, int minutes) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.heartRateAutoTest = open;
            watch.heartRateInterval = minutes;
        }
        post(() -> {
            if (heartRateChangeListener != null) heartRateChangeListener.onHeartRateStatus(watch != null, 1);
        });
    }

    public void oxygenAutomaticTest(boolean open, int minutes) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.oxygenAutoTest = open;
            watch.oxygenInterval = minutes;
        }
        post(() -> {
            if (oxygenChangeListener != null) oxygenChangeListener.onOxygenStatus(watch != null, 1);
        });
    }

    public void openQuickReplySms(boolean open) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.quickReply = open;
        post(() -> {
            if (quickReplySmsListener != null) quickReplySmsListener.onQuickReplySmsStatus(watch != null, 1);
        });
    }

    public void setCallMuteMode(boolean mute) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.callMute = mute;
    }

    public void setAppRingStatusToDevice(boolean ringing) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.phoneRinging = ringing;
    }

    public void deviceMusicPlayStatus(int status) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.musicPlayStatus = status;
    }

    public void deviceMusicVolumeStatus(int type, int volume) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.volume = volume;
    }

    public void setSongInformationToDevice(MusicPushInfo info) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.song = info;
            watch.musicPlayStatus = info.getPlayStatus();
        }
    }

    public void openDeviceCameraMode(boolean enter) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.cameraMode = enter;
            fromWatchCamera(enter, enter ? 1 : 2);
        }
    }

    public void makeDeviceVibration(int times) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.vibration = times;
    }

    public void stopDeviceVibration() {
        SimulatedWatch watch = watch();
        if (watch != null) watch.vibration = 0;
    }

    public void deviceFactoryDataReset() {
        SimulatedWatch watch = watch();
        if (watch != null) watch.reset();
    }

    public void sendAccountId(int accountId) {
        SimulatedWatch watch = watch();
        if (watch == null) return;
        if (watch.accountId == null || watch.accountId == accountId) {
            watch.accountId = accountId;
            post(() -> {
                if (simpleCallbackListener != null) {
                    simpleCallbackListener.onSimpleCallback(true, 4);
                    simpleCallbackListener.onSimpleCallback(true, 2);
                }
            });
        } else {
            fromWatchSimple(true, 5);
        }
    }

    public void commonInterfaceSdkToBle(byte[] data) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.moonPhase = data;
        post(() -> {
            if (commonInterfaceListener != null) commonInterfaceListener.onCommonInterfaceSdkToBle(watch != null ? 1 : 2);
        });
    }

    /** Asks the watch for its colour; it answers with the code's decimal digits as hex bytes (6541 as 0x65 0x41). */
    public void commonInterfaceBleToSdk(byte[] data) {
        SimulatedWatch watch = watch();
        post(() -> {
            if (commonInterfaceListener == null) return;
            if (watch == null) {
                commonInterfaceListener.onCommonInterfaceBleToSdk(4, null);
                return;
            }
            String digits = String.valueOf(watch.colorCode);
            if (digits.length() % 2 != 0) digits = "0" + digits;
            byte[] color = new byte[digits.length() / 2];
            for (int i = 0; i < color.length; i++) {
                color[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
            }
            commonInterfaceListener.onCommonInterfaceBleToSdk(3, color);
        });
    }

    // ---- messages pushed to the watch

    public void callRemind(String nameOrNumber) {
        callRemind(nameOrNumber, null);
    }

    public void callRemind(String name, String number) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.incomingCall = number == null ? name : name + " " + number;
            watch.messages.add("call: " + watch.incomingCall);
        }
        post(() -> {
            if (callSmsAppRemindListener != null) callSmsAppRemindListener.onCallRemindStatus(watch != null, 1001);
        });
    }

    public void callerInterfaceDisappears() {
        SimulatedWatch watch = watch();
        if (watch != null) watch.incomingCall = null;
        post(() -> {
            if (callSmsAppRemindListener != null) callSmsAppRemindListener.onCallRemindStatus(watch != null, 1003);
        });
    }

    public void smsRemind(String name, String content) {
        pushMessage(1, "sms: " + name + ": " + content);
    }

    public void appRemind(int type, String content) {
        pushMessage(type, "app " + type + ": " + content);
    }

    private void pushMessage(int type, String text) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.messages.add(text);
        post(() -> {
            if (callSmsAppRemindListener != null) callSmsAppRemindListener.onSmsAppRemindStatus(watch != null, type);
        });
    }

    public void queryDeviceRemindDisplay() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (callSmsAppRemindListener != null) callSmsAppRemindListener.onQueryRemindDisplay(watch != null);
        });
    }

    // ---- contacts

    public void syncContactsToDevice(List<ContactsInfo> list) {
        SimulatedWatch watch = watch();
        post(() -> {
            if (contactsSyncListener == null) return;
            if (watch == null) {
                contactsSyncListener.onContactsSyncStatus(2);
            } else if (list == null || list.isEmpty()) {
                contactsSyncListener.onContactsSyncStatus(3);
            } else {
                contactsSyncListener.onContactsSyncStatus(0);
                watch.contacts.clear();
                for (ContactsInfo info : list) {
                    watch.contacts.add(info);
                    contactsSyncListener.onContactsSyncProgress(watch.contacts.size() * 100 / list.size());
                }
                contactsSyncListener.onContactsSyncStatus(1);
            }
        });
    }

    public void deleteDeviceAllContacts() {
        SimulatedWatch watch = watch();
        if (watch != null) watch.contacts.clear();
        post(() -> {
            if (contactsSyncListener != null) contactsSyncListener.onContactsSyncStatus(watch != null ? 1 : 2);
        });
    }

    public void syncSosCallContacts(List<SosCallInfo> list) {
        SimulatedWatch watch = watch();
        post(() -> {
            if (sosContactsListener == null) return;
            if (watch == null) {
                sosContactsListener.onSosContactsSync(3);
                return;
            }
            sosContactsListener.onSosContactsSync(1);
            watch.sosContacts.clear();
            if (list != null) watch.sosContacts.addAll(list);
            sosContactsListener.onSosContactsSync(2);
        });
    }

    public void openSosContactsSwitch(boolean open) {
        SimulatedWatch watch = watch();
        if (watch != null) watch.sosSwitch = open;
        post(() -> {
            if (sosContactsListener != null) sosContactsListener.onSosContactsStatus(watch != null && open, 4);
        });
    }

    // ---- queries

    public void queryFirmwareVersion(DeviceFirmwareVersionListener listener) {
        SimulatedWatch watch = watch();
        post(() -> {
            if (watch != null) listener.queryFirmwareVersionSuccess(watch.firmwareVersion);
            else listener.queryFirmwareVersionFail();
        });
    }

    public void queryDeviceBattery() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (deviceBatteryListener == null) return;
            if (watch != null) deviceBatteryListener.queryDeviceBatterySuccess(watch.battery);
            else deviceBatteryListener.queryDeviceBatteryFail();
        });
    }

    // ---- record sync; each answers the listener of its kind

    public void syncStepData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (stepChangeListener == null) return;
            if (watch == null) {
                stepChangeListener.onStepSyncFail();
                return;
            }
            stepChangeListener.onStepSyncing();
            stepChangeListener.onStepSyncSuccess(watch.stepRecords());
        });
    }

    public void syncMultipleSportsData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (multiSportsListener == null) return;
            if (watch == null) {
                multiSportsListener.onMultiSportsSyncFail();
                return;
            }
            multiSportsListener.onMultiSportsSyncing();
            multiSportsListener.onMultiSportsSyncSuccess(watch.sportRecords());
        });
    }

    public void syncHeartRateData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (heartRateChangeListener == null) return;
            if (watch == null) {
                heartRateChangeListener.onHeartRateSyncFail();
                return;
            }
            heartRateChangeListener.onHeartRateSyncing();
            heartRateChangeListener.onHeartRateSyncSuccess(watch.heartRateRecords());
        });
    }

    public void syncOxygenData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (oxygenChangeListener == null) return;
            if (watch == null) {
                oxygenChangeListener.onOxygenSyncFail();
                return;
            }
            oxygenChangeListener.onOxygenSyncing();
            oxygenChangeListener.onOxygenSyncSuccess(watch.oxygenRecords());
        });
    }

    public void syncSleepData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (sleepChangeListener == null) return;
            if (watch == null) {
                sleepChangeListener.onSleepSyncFail();
                return;
            }
            sleepChangeListener.onSleepSyncing();
            sleepChangeListener.onSleepSyncSuccess(watch.sleepRecords());
        });
    }

    public void syncMoodPressureData() {
        SimulatedWatch watch = watch();
        post(() -> {
            if (moodPressureListener == null) return;
            if (watch == null) {
                moodPressureListener.onMoodPressureSyncFail();
                return;
            }
            moodPressureListener.onMoodPressureSyncing();
            moodPressureListener.onMoodPressureSyncSuccess(watch.moodPressureRecords());
        });
    }

    // ---- mood / pressure

    public void queryMoodSensorType() {
        SimulatedWatch watch = watch();
        if (watch == null) return;
        post(() -> {
            int offered = watch.hasFunction(6, 32) ? 1 : 0;
            if (moodPressureListener != null) moodPressureListener.onMoodPressureSensor(new MoodSensorInterfaceInfo(offered, offered));
        });
    }

    public void queryMoodAlgorithmActiveState() {
        SimulatedWatch watch = watch();
        if (watch == null) return;
        fromWatchMood(true, watch.moodAlgorithmActive ? 107 : 108);
    }

    public void activeMoodAlgorithm() {
        SimulatedWatch watch = watch();
        if (watch == null) {
            fromWatchMood(false, 110);
            return;
        }
        watch.moodAlgorithmActive = true;
        fromWatchMood(true, 109);
    }

    public void moodPressureFatigueAutoTest(boolean open, int minutes) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.moodAutoTest = open;
            watch.moodInterval = minutes;
        }
        fromWatchMood(watch != null, 102);
    }

    public void moodPressureFatigueTimePeriod(boolean open, int from, int to) {
        SimulatedWatch watch = watch();
        if (watch != null) {
            watch.moodPeriod = open;
            watch.moodPeriodFrom = from;
            watch.moodPeriodTo = to;
        }
        fromWatchMood(watch != null, 103);
    }

    public void startTestMoodPressureFatigue(int type, String account) {
        SimulatedWatch watch = watch();
        if (watch == null) return;
        stopTestMoodPressureFatigue();
        fromWatchMood(true, 100);
        moodTest = () -> {
            moodTest = null;
            if (moodPressureListener == null) return;
            moodPressureListener.onMoodPressureRealTime(watch.measureMood(watch.now()));
            moodPressureListener.onMoodPressureStatus(true, 0);
        };
        main.postDelayed(moodTest, MOOD_TEST_MILLIS);
    }

    public void stopTestMoodPressureFatigue() {
        if (moodTest != null) {
            main.removeCallbacks(moodTest);
            moodTest = null;
        }
    }

    // ---- watch faces

    /** 0 online faces, 1 custom faces: the listener of that mode hears the sending. */
    public void setWatchFaceMode(int mode) {
        watchFaceMode = mode;
        SimulatedWatch watch = watch();
        if (watch != null) watch.watchFaceMode = mode;
    }

    /** Reads the watch's screen and watch face setup into SPUtil; status 0 tells it was read. */
    public void readDeviceWatchFaceConfiguration() {
        SimulatedWatch watch = watch();
        if (watch == null) return;
        SPUtil.getInstance().setWatchFaceConfiguration(watch.width, watch.height);
        post(() -> {
            if (watchFaceOnlineListener != null) watchFaceOnlineListener.onWatchFaceOnlineMaxCount(watch.maxOnlineWatchFaces);
            if (watchFaceOnlineListener != null) watchFaceOnlineListener.onWatchFaceOnlineStatus(0);
        });
    }

    /** The watch gets ready to receive a watch face and answers 2. */
    public void prepareSyncWatchFaceData() {
        SimulatedWatch watch = watch();
        watchFaceStatus(watch != null ? 2 : 6);
    }

    private void watchFaceStatus(int status) {
        boolean custom = watchFaceMode == 1;
        post(() -> {
            if (!custom && watchFaceOnlineListener != null) watchFaceOnlineListener.onWatchFaceOnlineStatus(status);
            if (custom && watchFaceCustomListener != null) watchFaceCustomListener.onWatchFaceCustomStatus(status);
        });
    }

    private void watchFaceProgress(int progress) {
        boolean custom = watchFaceMode == 1;
        post(() -> {
            if (!custom && watchFaceOnlineListener != null) watchFaceOnlineListener.onWatchFaceOnlineProgress(progress);
            if (custom && watchFaceCustomListener != null) watchFaceCustomListener.onWatchFaceCustomProgress(progress);
        });
    }

    /** Sends a watch face file; false when the file can't be sent at all. */
    public boolean syncWatchFaceOnlineData(String binFilePath) {
        File file = binFilePath == null ? null : new File(binFilePath);
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            return sendWatchFace(file.getName(), Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return false;
        }
    }

    /** Sends the watch face; progress, then 5 done, 6 failed or 7 too large. */
    public boolean sendWatchFace(String name, byte[] data) {
        SimulatedWatch watch = watch();
        if (watch == null) {
            watchFaceStatus(6);
            return false;
        }
        if (data.length > watch.maxWatchFaceBytes) {
            watchFaceStatus(7);
            return true;
        }
        for (int progress = 10; progress <= 100; progress += 10) {
            watchFaceProgress(progress);
        }
        watch.watchFace = name;
        watch.watchFaceData = data;
        watchFaceStatus(5);
        return true;
    }
}
