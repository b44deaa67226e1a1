// Stand-in for the CRP watch SDK's CRPBleConnection (com.caltenex.ble.conn), written from its callers. Every packet
// it sends is built with the first commit's com.caltenex.command classes (CommandPacket for the stand-in's own
// opCodes, listed in com.caltenex.ble.sim.SimulatedWatch); the watch's answers are read back into the beans that the
// callbacks and listeners hand on, on the main thread. The maker's firmware host and watch-face store can't be had:
// checkFirmwareVersion asks the app's server replacement (system property kavvo.server) for the newest firmware of the
// watch's model, and the server replacement's dial catalogue (com.oblator.kavvo.stub.server.DialStore) stands in for
// the store.
package com.caltenex.ble.conn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPContactConfigInfo;
import com.caltenex.ble.conn.bean.CRPContactInfo;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMessageInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.bean.CRPStepsCategoryInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceStoreInfo;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;
import com.caltenex.ble.conn.callback.CRPDailyGoalsCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceGoalStepCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMaxHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMetricSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceDeleteCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener;
import com.caltenex.ble.conn.listener.CRPFileTransListener;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPSosChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPStressListener;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.caltenex.ble.conn.type.CRPBloodOxygenTimeType;
import com.caltenex.ble.conn.type.CRPCategoryHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPStressDate;
import com.caltenex.ble.sim.SimulatedWatch;
import com.caltenex.command.CommandPacket;
import com.caltenex.command.CounterCommand;
import com.caltenex.command.DataPacketCommand;
import com.caltenex.command.DayStatusCommand;
import com.caltenex.command.DisplayCommand;
import com.caltenex.command.FeatureToggleCommand;
import com.caltenex.command.HistoryDayCommand;
import com.caltenex.command.LimitCommand;
import com.caltenex.command.MeasureCommand;
import com.caltenex.command.PowerCommand;
import com.caltenex.command.SingleByteCommand;
import com.caltenex.command.TextCommand;
import com.caltenex.command.TimeCommand;
import com.caltenex.command.VersionCommand;
import com.caltenex.command.WorkModeCommand;
import com.caltenex.util.ByteUtils;
import com.caltenex.util.LogUtils;
import com.oblator.kavvo.stub.server.DialStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Talks to an in-process SimulatedWatch instead of a Bluetooth radio: connect attaches the link at
 * once and posts connecting then connected, with no radio, timeout or retry. Queries park their
 * callback in a queue per opCode, and answer takes the oldest one when the watch replies with the
 * same opCode; other opCodes go to the listeners through onReport. sendFile pushes the 180-byte
 * chunks in one loop on the calling thread, and progress, like the answers, is posted to the main
 * thread.
 */
public class CRPBleConnection {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int ERROR_DISCONNECTED = 1;
    public static final int ERROR_FILE = 2;

    // the stand-in's own opCodes (see SimulatedWatch)
    private static final int USER_INFO = 0x10;
    private static final int DAILY_GOALS = 0x11;
    private static final int PHYSIOLOGICAL_PERIOD = 0x12;
    private static final int TODAY_WEATHER = 0x13;
    private static final int FUTURE_WEATHER = 0x14;
    private static final int SEDENTARY = 0x18;
    private static final int SEDENTARY_PERIOD = 0x19;
    private static final int DRINK_WATER = 0x1A;
    private static final int ALARM = 0x1C;
    private static final int ALARMS_CLEARED = 0x1D;
    private static final int SOS = 0x1E;
    private static final int QUERY = 0x10;
    private static final int CONTACT = 0x38;
    private static final int CONTACTS_CLEARED = 0x39;
    private static final int CARD = 0x3A;
    private static final int MUSIC_STATE = 0x40;
    private static final int SONG_TITLE = 0x41;
    private static final int MAX_VOLUME = 0x42;
    private static final int VOLUME = 0x43;
    private static final int MUSIC_CLOSED = 0x46;
    private static final int OTHER_MESSAGES = 0x47;
    private static final int CONTACT_SUPPORT = 0x48;
    private static final int FIND_WATCH = 0x49;
    private static final int CARD_COUNT = 0x4A;
    private static final int CARD_DELETED = 0x4B;
    private static final int FIND_PHONE = 0x4C;
    private static final int CALL_HUNG_UP = 0x4D;
    private static final int STRESS_MEASURE = 0x4E;
    private static final int DAY_STRESS = 0x4F;
    private static final int FACE_LAYOUT = 0x60;
    private static final int FACES = 0x61;
    private static final int FACE_DELETED = 0x62;
    private static final int TRANSFER = 0x63;
    private static final int TRANSFER_ABORTED = 0x64;
    private static final int METRIC_SYSTEM = 0x65;
    private static final int TEMP_UNIT = 0x66;
    private static final int RESET = 0x67;
    private static final int WORK_MODE_REPORT = 0x8C;
    private static final int PHONE_KEY = 0x8D;
    private static final int CHUNK = 180;
    private static final int FIRMWARE = 2;
    /** The links up, by watch address: SifliDfuController finds its watch's here. */
    private static final Map<String, CRPBleConnection> LINKS = new ConcurrentHashMap<>();

    private final SimulatedWatch watch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimulatedWatch.Link link = this::onPacket;
    private final Map<Integer, Deque<Object>> pending = new HashMap<>();
    private volatile boolean connected;
    private volatile boolean aborted;
    private volatile CRPFirmwareVersionInfo newFirmware;

    private CRPBleConnectionStateListener connectionStateListener;
    private CRPStepChangeListener stepChangeListener;
    private CRPStepsCategoryChangeListener stepsCategoryListener;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPStressListener stressListener;
    private CRPDeviceBatteryListener deviceBatteryListener;
    private CRPCameraOperationListener cameraOperationListener;
    private CRPWeatherChangeListener weatherChangeListener;
    private CRPFindPhoneListener findPhoneListener;
    private CRPPhoneOperationListener phoneOperationListener;
    private CRPSosChangeListener sosChangeListener;

    CRPBleConnection(SimulatedWatch watch) {
        this.watch = watch;
    }

    // region link

    /** Connecting, then connected when the watch is in range, else disconnected. */
    void connect() {
        post(() -> stateChanged(STATE_CONNECTING));
        if (watch != null) {
            watch.attach(link);
            connected = true;
            LINKS.put(watch.getAddress(), this);
        }
        post(() -> stateChanged(connected ? STATE_CONNECTED : STATE_DISCONNECTED));
    }

    void disconnect() {
        close();
        post(() -> stateChanged(STATE_DISCONNECTED));
    }

    boolean isConnected() {
        return connected;
    }

    /** Drops the link without a state callback. */
    public void close() {
        connected = false;
        if (watch != null) {
            watch.detach(link);
            LINKS.remove(watch.getAddress(), this);
        }
    }

    /** The connected link to the watch at the address, or null. */
    public static CRPBleConnection connected(String address) {
        return LINKS.get(address);
    }

    private void stateChanged(int state) {
        if (connectionStateListener != null) {
            connectionStateListener.onConnectionStateChange(state);
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void send(byte[] packet) {
        if (!connected) {
            LogUtils.log("not connected, dropped opCode " + CommandPacket.command(packet));
            return;
        }
        watch.receive(packet);
    }

    private void send(int cmd, byte... payload) {
        send(CommandPacket.build(cmd, payload));
    }

    /** Sends a query whose answer (same opCode) goes to the callback. */
    private void query(byte[] packet, Object callback) {
        if (callback != null && connected) {
            synchronized (pending) {
                int cmd = CommandPacket.command(packet);
                if (!pending.containsKey(cmd)) {
                    pending.put(cmd, new ArrayDeque<>());
                }
                pending.get(cmd).add(callback);
            }
        }
        send(packet);
    }

    @SuppressWarnings("unchecked")
    private <T> T take(int cmd) {
        synchronized (pending) {
            Deque<Object> callbacks = pending.get(cmd);
            return callbacks == null ? null : (T) callbacks.poll();
        }
    }

    private void onPacket(byte[] packet) {
        int cmd = CommandPacket.command(packet);
        byte[] p = CommandPacket.payload(packet);
        post(() -> answer(cmd, p));
    }

    // endregion

    // region answers

    private void answer(int cmd, byte[] p) {
        int sub = p.length > 0 ? p[0] & 0xff : -1;
        switch (cmd) {
            case 0x27:
                CRPDeviceTimeSystemCallback timeSystem = take(cmd);
                timeSystem.onTimeSystem(TimeCommand.parseStatus(p));
                break;
            case 0x26:
                CRPDeviceGoalStepCallback goalStep = take(cmd);
                goalStep.onGoalStep(CounterCommand.parseCounter(p));
                break;
            case DAILY_GOALS + QUERY:
                CRPDailyGoalsInfo goals = new CRPDailyGoalsInfo();
                goals.setSteps(ByteUtils.toInt(p, 0, 4, false));
                goals.setCalories(ByteUtils.toInt(p, 4, 2, false));
                goals.setTrainingTime(ByteUtils.toInt(p, 6, 2, false));
                CRPDailyGoalsCallback dailyGoals = take(cmd);
                dailyGoals.onDailyGoals(goals);
                break;
            case SEDENTARY + QUERY:
                CRPDeviceSedentaryReminderCallback sedentary = take(cmd);
                sedentary.onSedentaryReminder(sub == 1);
                break;
            case SEDENTARY_PERIOD + QUERY:
                CRPDeviceSedentaryReminderPeriodCallback period = take(cmd);
                period.onSedentaryReminderPeriod(new CRPSedentaryReminderPeriodInfo(sub, p[1] & 0xff, p[2], p[3]));
                break;
            case METRIC_SYSTEM + QUERY:
                CRPDeviceMetricSystemCallback metric = take(cmd);
                metric.onMetricSystem(sub);
                break;
            case TEMP_UNIT + QUERY:
                if (weatherChangeListener != null) {
                    weatherChangeListener.onTempUnitChange(sub);
                }
                break;
            case 0x53:
                CRPDeviceFirmwareVersionCallback version = take(cmd);
                version.onDeviceFirmwareVersion(new String(p, StandardCharsets.UTF_8));
                break;
            case 0xA5:
                CRPDeviceMaxHeartRateCallback maxHeartRate = take(cmd);
                maxHeartRate.onHeartRate(sub, p[1] == 1);
                break;
            case CONTACT_SUPPORT:
                CRPContactConfigCallback contactConfig = take(cmd);
                contactConfig.onContactConfig(new CRPContactConfigInfo(sub == 1, p[1] & 0xff));
                break;
            case CARD_COUNT:
                List<Integer> ids = new ArrayList<>();
                for (int i = 1; i < p.length; i++) {
                    ids.add(p[i] & 0xff);
                }
                CRPElectronicCardCountCallback cardCount = take(cmd);
                cardCount.onElectronicCardCount(new CRPElectronicCardCountInfo(sub, ids));
                break;
            case FACE_LAYOUT:
                CRPDeviceWatchFaceLayoutCallback layout = take(cmd);
                layout.onWatchFaceLayoutChange(new CRPWatchFaceLayoutInfo(ByteUtils.toInt(p, 0, 2, true),
                        ByteUtils.toInt(p, 2, 2, true), p[4]));
                break;
            case FACES:
                List<CRPSifliSupportWatchFaceInfo.WatchFace> faces = new ArrayList<>();
                for (int i = 1; i < p.length; i++) {
                    faces.add(new CRPSifliSupportWatchFaceInfo.WatchFace(p[i] & 0xff));
                }
                CRPDeviceSupportWatchFaceCallback support = take(cmd);
                if (support != null) {
                    support.onSifliSupportWatchFace(new CRPSifliSupportWatchFaceInfo(sub, faces));
                }
                break;
            case FACE_DELETED:
                CRPWatchFaceDeleteCallback deleted = take(cmd);
                if (p[1] == 1) {
                    deleted.onComplete();
                } else {
                    deleted.onError();
                }
                break;
            case TRANSFER:
                CRPFileTransListener transfer = take(cmd);
                if (transfer != null && p[0] == FIRMWARE && p[1] == 0) {
                    transfer.onError(ERROR_FILE);
                } else if (transfer != null) {
                    transfer.onTransCompleted();
                }
                break;
            default:
                onReport(cmd, sub, p);
                break;
        }
    }

    /** Answers and reports handed to the listeners. */
    private void onReport(int cmd, int sub, byte[] p) {
        switch (cmd) {
            case 0x87:
                if (deviceBatteryListener != null) {
                    deviceBatteryListener.onDeviceBattery(sub);
                }
                break;
            case 0x77:
                if (deviceBatteryListener != null) {
                    deviceBatteryListener.onSubscribe(sub == 1);
                }
                break;
            case 0x32:
                if (stepChangeListener != null) {
                    stepChangeListener.onStepChange(new CRPStepInfo(ByteUtils.toInt(p, 0, 4, false),
                            ByteUtils.toInt(p, 4, 4, false), ByteUtils.toInt(p, 8, 4, false)));
                }
                break;
            case 0xB6:
                List<Integer> steps = new ArrayList<>();
                for (int i = 2; i + 1 < p.length; i += 2) {
                    steps.add(ByteUtils.toInt(p, i, 2, false));
                }
                if (stepsCategoryListener != null) {
                    stepsCategoryListener.onStepsCategoryChange(new CRPStepsCategoryInfo(steps));
                }
                break;
            case 0x8E:
                if (sub == 1 && stressListener != null) {
                    stressListener.onSupportStress(p[1] == 1);
                } else if (sub == 2 && bloodOxygenChangeListener != null) {
                    bloodOxygenChangeListener.onContinueBloodOxygen(new CRPBloodOxygenInfo(values(p, 1)));
                } else if (sub == 0 && heartRateChangeListener != null) {
                    heartRateChangeListener.on24HourMeasureResult(new CRPHeartRateInfo(values(p, 1)));
                }
                break;
            case 0xB8:
                if (sub == 2 && heartRateChangeListener != null) {
                    List<CRPHistoryHeartRateInfo> heartRates = new ArrayList<>();
                    long dayStart = dayStart(p[1]);
                    for (int i = 2; i < p.length; i++) {
                        heartRates.add(new CRPHistoryHeartRateInfo(new Date(dayStart + (i - 1) * 5 * 60000L), p[i] & 0xff));
                    }
                    heartRateChangeListener.onHistoryHeartRate(heartRates);
                } else if (sub == 3 && bloodOxygenChangeListener != null) {
                    List<CRPHistoryBloodOxygenInfo> oxygen = new ArrayList<>();
                    for (int i = 1; i + 4 < p.length; i += 5) {
                        oxygen.add(new CRPHistoryBloodOxygenInfo(new Date(ByteUtils.toInt(p, i, 4, true) * 1000L), p[i + 4] & 0xff));
                    }
                    bloodOxygenChangeListener.onHistoryBloodOxygen(oxygen);
                }
                break;
            case 0xAB:
                if (bloodOxygenChangeListener != null) {
                    bloodOxygenChangeListener.onTimingMeasure(p[1] & 0xff);
                }
                break;
            case 0x6B:
                if (bloodOxygenChangeListener != null) {
                    bloodOxygenChangeListener.onContinueState(sub == 1);
                }
                break;
            case 0xB9:
                List<CRPSleepInfo.DetailBean> details = new ArrayList<>();
                for (int i = 2; i + 4 < p.length; i += 5) {
                    details.add(new CRPSleepInfo.DetailBean(p[i], ByteUtils.toInt(p, i + 1, 2, true), ByteUtils.toInt(p, i + 3, 2, true)));
                }
                if (sub == 0x1A && sleepChangeListener != null) {
                    sleepChangeListener.onHistorySleepChange(CRPHistoryDay.values()[p[1]], new CRPSleepInfo(details));
                }
                break;
            case 0x3D:
                if (stressListener != null) {
                    stressListener.onTimingStressStateChange(sub == 1);
                }
                break;
            case STRESS_MEASURE:
                if (stressListener != null) {
                    stressListener.onStressChange(sub);
                }
                break;
            case DAY_STRESS:
                if (stressListener != null) {
                    stressListener.onTimingStressChange(new CRPTimingStressInfo(values(p, 1)));
                }
                break;
            case WORK_MODE_REPORT:
                if (sub == 2 && cameraOperationListener != null) {
                    cameraOperationListener.onTakePhoto();
                }
                break;
            case PHONE_KEY:
                if (phoneOperationListener != null) {
                    phoneOperationListener.onOperationChange(sub);
                }
                break;
            default:
                LogUtils.log("unhandled answer opCode " + cmd);
                break;
        }
    }

    private static List<Integer> values(byte[] p, int from) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i < p.length; i++) {
            values.add(p[i] & 0xff);
        }
        return values;
    }

    private static long dayStart(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return c.getTimeInMillis();
    }

    // endregion

    // region listeners

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        this.connectionStateListener = listener;
    }

    public void setStepChangeListener(CRPStepChangeListener listener) {
        this.stepChangeListener = listener;
    }

    public void setStepsCategoryListener(CRPStepsCategoryChangeListener listener) {
        this.stepsCategoryListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        this.heartRateChangeListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        this.bloodOxygenChangeListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        this.sleepChangeListener = listener;
    }

    public void setStressListener(CRPStressListener listener) {
        this.stressListener = listener;
    }

    public void setDeviceBatteryListener(CRPDeviceBatteryListener listener) {
        this.deviceBatteryListener = listener;
    }

    public void setCameraOperationListener(CRPCameraOperationListener listener) {
        this.cameraOperationListener = listener;
    }

    public void setWeatherChangeListener(CRPWeatherChangeListener listener) {
        this.weatherChangeListener = listener;
    }

    /** The simulated watch never looks for the phone; kept for the callers. */
    public void setFindPhoneListener(CRPFindPhoneListener listener) {
        this.findPhoneListener = listener;
    }

    public void setPhoneOperationListener(CRPPhoneOperationListener listener) {
        this.phoneOperationListener = listener;
    }

    /** The simulated watch has no SOS key; kept for the callers. */
    public void setSosChangeListener(CRPSosChangeListener listener) {
        this.sosChangeListener = listener;
    }

    // endregion

    // region settings

    public void syncTime() {
        send(TimeCommand.buildCurrentTime());
        send(TimeCommand.buildTimeZone());
    }

    public void sendTimeSystem(byte timeSystem) {
        send(TimeCommand.buildTime(timeSystem));
    }

    public void queryTimeSystem(CRPDeviceTimeSystemCallback callback) {
        query(TimeCommand.queryTime(), callback);
    }

    public void sendUserInfo(CRPUserInfo info) {
        send(USER_INFO, (byte) info.getWeight(), (byte) info.getHeight(), (byte) info.getSex(), (byte) info.getAge());
    }

    public void sendGoalSteps(int steps) {
        send(CounterCommand.buildCounter(steps));
    }

    public void queryGoalStep(CRPDeviceGoalStepCallback callback) {
        query(CounterCommand.queryCounter(), callback);
    }

    public void sendDailyGoals(CRPDailyGoalsInfo info) {
        byte[] calories = ByteUtils.intToBytes(info.getCalories());
        byte[] training = ByteUtils.intToBytes(info.getTrainingTime());
        send(DAILY_GOALS, concat(ByteUtils.intToBytes(info.getSteps()), new byte[]{calories[0], calories[1], training[0], training[1]}));
    }

    public void queryDailyGoals(CRPDailyGoalsCallback callback) {
        query(CommandPacket.build(DAILY_GOALS + QUERY, null), callback);
    }

    /** [cycle, menstrual days, year - 2000, month, day, reminder hour, minute, reminder flags]. */
    public void sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        Calendar start = Calendar.getInstance();
        start.setTime(info.getStartDate());
        int flags = (info.isMenstrualReminder() ? 1 : 0) | (info.isOvulationReminder() ? 2 : 0)
                | (info.isOvulationDayReminder() ? 4 : 0) | (info.isOvulationEndReminder() ? 8 : 0);
        send(PHYSIOLOGICAL_PERIOD, (byte) info.getPhysiologcalPeriod(), (byte) info.getMenstrualPeriod(),
                (byte) (start.get(Calendar.YEAR) - 2000), (byte) (start.get(Calendar.MONTH) + 1),
                (byte) start.get(Calendar.DAY_OF_MONTH), (byte) info.getReminderHour(), (byte) info.getReminderMinute(), (byte) flags);
    }

    public void sendDeviceLanguage(byte language) {
        send(SingleByteCommand.buildSingleByte(language));
    }

    public void sendMetricSystem(byte metric) {
        send(METRIC_SYSTEM, metric);
    }

    public void queryMetricSystem(CRPDeviceMetricSystemCallback callback) {
        query(CommandPacket.build(METRIC_SYSTEM + QUERY, null), callback);
    }

    public void sendTempUnit(byte unit) {
        send(TEMP_UNIT, unit);
    }

    /** The answer goes to the weather listener's onTempUnitChange. */
    public void queryTempUnit() {
        send(TEMP_UNIT + QUERY);
    }

    public void sendSedentaryReminder(boolean enable) {
        send(SEDENTARY, (byte) (enable ? 1 : 0));
    }

    public void querySedentaryReminder(CRPDeviceSedentaryReminderCallback callback) {
        query(CommandPacket.build(SEDENTARY + QUERY, null), callback);
    }

    public void querySedentaryReminderPeriod(CRPDeviceSedentaryReminderPeriodCallback callback) {
        query(CommandPacket.build(SEDENTARY_PERIOD + QUERY, null), callback);
    }

    public void sendDrinkWaterReminder(CRPDrinkWaterPeriodInfo info) {
        byte[] period = ByteUtils.intToTwoBytes(info.getPeriod());
        send(DRINK_WATER, (byte) (info.isEnable() ? 1 : 0), (byte) info.getStartHour(), (byte) info.getStartMinute(),
                (byte) info.getCount(), period[0], period[1]);
    }

    public void setMaxHeartRate(byte heartRate, boolean enable) {
        send(LimitCommand.setLimitOne(heartRate & 0xff));
        send(LimitCommand.setLimitEnabled(enable));
    }

    public void queryMaxHeartRate(CRPDeviceMaxHeartRateCallback callback) {
        query(LimitCommand.queryLimit(), callback);
    }

    public void sendNewAlarm(CRPAlarmInfo info) {
        send(ALARM, (byte) info.getId(), (byte) (info.isEnable() ? 1 : 0), (byte) info.getHour(), (byte) info.getMinute(),
                (byte) info.getRepeatMode());
    }

    public void deleteAllNewAlarm() {
        send(ALARMS_CLEARED);
    }

    public void enableSos(boolean enable) {
        send(SOS, (byte) (enable ? 1 : 0));
    }

    public void sendOtherMessageState(boolean enable) {
        send(OTHER_MESSAGES, (byte) (enable ? 1 : 0));
    }

    public void sendMessage(CRPMessageInfo info) {
        send(TextCommand.buildMessage((byte) info.getType(), info.getMessage()));
    }

    /** Factory reset of the watch. */
    public void reset() {
        send(RESET);
    }

    // endregion

    // region weather, music, find, camera

    /** [weather id, temperature, pm2.5 (2, high first), sunrise h, m, sunset h, m, city...]. */
    public void sendTodayWeather(CRPTodayWeatherInfo info) {
        byte[] pm25 = ByteUtils.intToTwoBytes(info.getPm25());
        byte[] head = {(byte) info.getWeatherId(), (byte) info.getTemp(), pm25[0], pm25[1], (byte) info.getSunriseHour(),
                (byte) info.getSunriseMinute(), (byte) info.getSunsetHour(), (byte) info.getSunsetMinute()};
        send(TODAY_WEATHER, concat(head, info.getCity() == null ? new byte[0] : info.getCity().getBytes(StandardCharsets.UTF_8)));
    }

    /** [weather id, high, low] per day. */
    public void sendFutureWeather(CRPFutureWeatherInfo info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (CRPFutureWeatherInfo.FutureBean day : info.getFuture()) {
            out.write(day.getWeatherId());
            out.write(day.getHighTemperature());
            out.write(day.getLowTemperature());
        }
        send(FUTURE_WEATHER, out.toByteArray());
    }

    public void setMusicPlayerState(byte state) {
        send(MUSIC_STATE, state);
    }

    public void sendSongTitle(String title) {
        send(SONG_TITLE, title == null ? new byte[0] : title.getBytes(StandardCharsets.UTF_8));
    }

    public void sendMaxVolume(int volume) {
        send(MAX_VOLUME, (byte) volume);
    }

    public void sendCurrentVolume(int volume) {
        send(VOLUME, (byte) volume);
    }

    public void closeMusicControl() {
        send(MUSIC_CLOSED);
    }

    public void findDevice() {
        send(FIND_WATCH);
    }

    public void startFindPhone() {
        send(FIND_PHONE, (byte) 1);
    }

    public void stopFindPhone() {
        send(FIND_PHONE, (byte) 0);
    }

    public void sendCall0ffHook() {
        send(CALL_HUNG_UP);
    }

    public void enterCameraView() {
        send(WorkModeCommand.buildWorkMode((byte) 1));
    }

    public void exitCameraView() {
        send(WorkModeCommand.buildWorkMode((byte) 0));
    }

    // endregion

    // region contacts and cards

    public void clearContact() {
        send(CONTACTS_CLEARED);
    }

    /** [id, name length, name, number]. */
    public void sendContact(CRPContactInfo info) {
        byte[] name = info.getName() == null ? new byte[0] : info.getName().getBytes(StandardCharsets.UTF_8);
        byte[] number = info.getNumber() == null ? new byte[0] : info.getNumber().getBytes(StandardCharsets.UTF_8);
        send(CONTACT, concat(new byte[]{(byte) info.getId(), (byte) name.length}, concat(name, number)));
    }

    public void checkSupportQuickContact(CRPContactConfigCallback callback) {
        query(CommandPacket.build(CONTACT_SUPPORT, null), callback);
    }

    public void queryElectronicCardCount(CRPElectronicCardCountCallback callback) {
        query(CommandPacket.build(CARD_COUNT, null), callback);
    }

    /** [id, title length, title, url]. */
    public void sendElectronicCard(CRPElectronicCardInfo info) {
        byte[] title = info.getTitle() == null ? new byte[0] : info.getTitle().getBytes(StandardCharsets.UTF_8);
        byte[] url = info.getUrl() == null ? new byte[0] : info.getUrl().getBytes(StandardCharsets.UTF_8);
        send(CARD, concat(new byte[]{(byte) info.getId(), (byte) title.length}, concat(title, url)));
    }

    public void deleteElectronicCard(int id) {
        send(CARD_DELETED, (byte) id);
    }

    // endregion

    // region device

    public void queryFrimwareVersion(CRPDeviceFirmwareVersionCallback callback) {
        query(VersionCommand.queryVersion(), callback);
    }

    /**
     * Asks the server for the newest firmware of the watch's model ("KD01" of "KD01-1.0.6"), off the main thread; a
     * failed request is only logged.
     */
    public void checkFirmwareVersion(CRPDeviceNewFirmwareVersionCallback callback, String version, int type) {
        new Thread(() -> {
            try {
                int dash = version.lastIndexOf('-');
                JSONObject answer = JSON.parseObject(new String(download(System.getProperty("kavvo.server")
                        + "/kavvo/devicever/download?deviceModel=" + URLEncoder.encode(version.substring(0, dash), "UTF-8")),
                        StandardCharsets.UTF_8));
                JSONObject data = answer.getJSONObject("data");
                if (answer.getIntValue("resultCode") == 1 && newer(data.getString("version"), version.substring(dash + 1))) {
                    CRPFirmwareVersionInfo info = new CRPFirmwareVersionInfo(data.getString("version"), data.getString("upgradeUrl"));
                    newFirmware = info;
                    post(() -> callback.onNewFirmwareVersion(info));
                } else {
                    post(callback::onLatestVersion);
                }
            } catch (IOException | RuntimeException e) {
                LogUtils.log("firmware check: " + e);
            }
        }).start();
    }

    /** The newer firmware checkFirmwareVersion last found, or null. */
    public CRPFirmwareVersionInfo getNewFirmware() {
        return newFirmware;
    }

    /** Sends a firmware file; the watch runs it. */
    public void sendFirmware(byte[] data, CRPFileTransListener listener) {
        sendFile(FIRMWARE, data, listener);
    }

    /** The body at the URL (the firmware check's answer, SifliDfuController's firmware file). */
    public static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return read(in);
        }
    }

    private static boolean newer(String offered, String current) {
        String[] a = offered.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    /** The answer goes to the battery listener. */
    public void queryDeviceBattery() {
        send(PowerCommand.queryPower());
    }

    public void subscribeDeviceBattery() {
        send(PowerCommand.buildPower(PowerCommand.VALUE_ONE, true));
    }

    // endregion

    // region health data: the answers go to the listeners

    public void syncStep() {
        send(HistoryDayCommand.queryHistoryTotal());
    }

    public void queryStepsCategory(CRPCategoryHistoryDay day) {
        send(HistoryDayCommand.buildHistoryRequest((byte) day.getValue()));
    }

    public void queryHistorySleep(CRPHistoryDay day) {
        send(DayStatusCommand.buildDayQuery(day));
    }

    public void enableTimingMeasureHeartRate(int interval) {
        send(MeasureCommand.setMeasureLevel(interval));
    }

    /** Today's timed heart rate, one value per five minutes. */
    public void queryTodayHeartRate(int type) {
        send(MeasureCommand.queryMeasureStatus());
    }

    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        send(HistoryDayCommand.buildHistoryRange((byte) day.getValue(), (byte) day.getValue()));
    }

    public void enableTimingMeasureBloodOxygen(int interval) {
        send(MeasureCommand.setMeasureValue(interval));
    }

    public void queryTimingBloodOxygen(CRPBloodOxygenTimeType type) {
        send(MeasureCommand.queryMeasureConfig());
    }

    public void enableContinueBloodOxygen() {
        send(MeasureCommand.setMeasureEnabled(true));
    }

    public void queryLast24HourBloodOxygen() {
        send(MeasureCommand.queryMeasureState());
    }

    public void queryHistoryBloodOxygen() {
        send(HistoryDayCommand.queryHistorySummary());
    }

    public void querySupportStress() {
        send(FeatureToggleCommand.setFeatureDefault());
    }

    public void enableTimingStress() {
        send(FeatureToggleCommand.setFeatureLevel(1));
    }

    public void disableTimingStress() {
        send(FeatureToggleCommand.setFeatureLevel(0));
    }

    public void queryTimingStress(CRPStressDate date) {
        send(DAY_STRESS, (byte) date.getValue());
    }

    public void startMeasureStress() {
        send(STRESS_MEASURE, (byte) 1);
    }

    public void stopMeasureStress() {
        send(STRESS_MEASURE, (byte) 0);
    }

    // endregion

    // region watch faces

    /** The callback may be null: the watch is then only asked. */
    public void querySupportWatchFace(CRPDeviceSupportWatchFaceCallback callback) {
        query(CommandPacket.build(FACES, null), callback);
    }

    /** Page pageIndex (from 1) of pageSize faces of the catalogue for the face type, asked off the main thread. */
    public void querySifliWatchFaceStore(int type, String version, int pageSize, int pageIndex, int sort,
                                        CRPWatchFaceStoreCallback callback) {
        new Thread(() -> {
            try {
                JSONArray faces = DialStore.list(type, version);
                List<CRPWatchFaceStoreInfo.WatchFaceBean> page = new ArrayList<>();
                for (int i = (pageIndex - 1) * pageSize; i < pageIndex * pageSize && i < faces.size(); i++) {
                    JSONObject face = faces.getJSONObject(i);
                    page.add(new CRPWatchFaceStoreInfo.WatchFaceBean(face.getIntValue("dialNum"), face.getString("name"),
                            face.getString("previewImgUrl"), face.getString("binUrl"), face.getLongValue("binSize")));
                }
                post(() -> callback.onWatchFaceStoreChange(new CRPWatchFaceStoreInfo(page)));
            } catch (Exception e) {
                LogUtils.log("watch-face store: " + e);
                post(() -> callback.onError(String.valueOf(e)));
            }
        }).start();
    }

    public void queryWatchFaceLayout(CRPDeviceWatchFaceLayoutCallback callback) {
        query(CommandPacket.build(FACE_LAYOUT, null), callback);
    }

    public void deleteWatchFace(int id, CRPWatchFaceDeleteCallback callback) {
        query(CommandPacket.build(FACE_DELETED, new byte[]{(byte) id}), callback);
    }

    public void sendDisplayWatchFace(byte id) {
        send(DisplayCommand.buildDisplay(id));
    }

    /** Sends the file; the watch installs it as a new face. */
    public void sendWatchFace(CRPWatchFaceInfo info, CRPWatchFaceTransListener listener, int timeoutSeconds) {
        byte[] data = read(info.getFile());
        if (data == null || data.length == 0) {
            post(() -> listener.onError(ERROR_FILE));
            return;
        }
        sendFile(0, data, new CRPFileTransListener() {
            @Override
            public void onTransProgressStarting() {
                listener.onTransProgressStarting();
            }

            @Override
            public void onTransProgressChanged(int progress) {
                listener.onTransProgressChanged(progress);
            }

            @Override
            public void onTransCompleted() {
                listener.onTransCompleted();
                listener.onInstallStateChange(true);
            }

            @Override
            public void onError(int errorCode) {
                listener.onError(errorCode);
            }
        });
    }

    /** Sends the picture as PNG; the watch keeps it as the background of its custom face. */
    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo info, CRPFileTransListener listener) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        info.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        sendFile(1, png.toByteArray(), listener);
    }

    public void abortWatchFace() {
        aborted = true;
        take(TRANSFER);
        send(TRANSFER_ABORTED);
    }

    /** [kind, size (4)] then the data in chunks (DataPacketCommand), the last one flagged complete. */
    private void sendFile(int kind, byte[] data, CRPFileTransListener listener) {
        if (!connected) {
            post(() -> listener.onError(ERROR_DISCONNECTED));
            return;
        }
        aborted = false;
        post(listener::onTransProgressStarting);
        query(CommandPacket.build(TRANSFER, concat(new byte[]{(byte) kind}, ByteUtils.intToBytes(data.length))), listener);
        int percent = 0;
        for (int offset = 0; offset < data.length && !aborted; offset += CHUNK) {
            int end = Math.min(data.length, offset + CHUNK);
            send(DataPacketCommand.buildDataWithFlag(end == data.length, Arrays.copyOfRange(data, offset, end)));
            int now = end * 100 / data.length;
            if (now != percent) {
                percent = now;
                post(() -> listener.onTransProgressChanged(now));
            }
        }
    }

    private static byte[] read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return read(in);
        } catch (IOException e) {
            LogUtils.log("watch face file: " + e);
            return null;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // endregion

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
