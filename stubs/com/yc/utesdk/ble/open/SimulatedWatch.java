/*
 * Part of the stand-in for the UTE watch SDK (no registry serves it): the watch itself, a plain
 * simulated device. It keeps what the app sets on it, answers queries from that state and holds
 * the last days of activity, sleep, heart rate, blood oxygen and mood/pressure records, made from
 * its own clock and seed. UteBleClient/UteBleConnection carry the calls to it; the Realtek DFU
 * stand-in sends firmware to it.
 */
package com.yc.utesdk.ble.open;

import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.DrinkWaterRemindInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SleepStateInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepOneHourInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ota.UteOtaUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

public class SimulatedWatch {
    /** Days of records the watch keeps, today included. */
    public static final int DAYS_KEPT = 3;
    private static final long MINUTE = 60 * 1000L;
    private static final List<SimulatedWatch> IN_RANGE = new ArrayList<>();

    static {
        IN_RANGE.add(new SimulatedWatch("C4:7A:3D:10:21:6B", "HOP Mini", 20240611L));
    }

    /** The watches within radio range of the phone. */
    /** The watch connected last; what the SDK remembers of it (functions, watch face setup). */
    public static SimulatedWatch lastConnected;

    public static synchronized List<SimulatedWatch> inRange() {
        return new ArrayList<>(IN_RANGE);
    }

    public static synchronized SimulatedWatch find(String address) {
        for (SimulatedWatch watch : IN_RANGE) {
            if (watch.address.equalsIgnoreCase(address)) {
                return watch;
            }
        }
        return null;
    }

    public final String address;
    public final String name;
    private final long seed;

    // Fixed properties of this watch
    public int[] functions = {0, -1, -1, -1, -1, -1, -1, -1, -1};
    public int[] pushDisplay = {-1, -1};
    public int platform = 0;
    public int colorCode = 6541;
    public int width = 240;
    public int height = 280;
    public int maxWatchFaceBytes = 512 * 1024;
    /** Online faces it holds at once: one, in watchFace. */
    public int maxOnlineWatchFaces = 1;
    public int[] otaWorkModes = {0, 16};
    public String dfuKey = UteOtaUtils.UTE_OTA_SECRET_KEY;

    // State
    public String firmwareVersion = "V006090";
    public int battery = 86;
    public long clockOffset;
    public DeviceParametersInfo parameters;
    public UnitHourFormatInfo unitHourFormat;
    public int language = -1;
    public final TreeMap<Integer, AlarmClockInfo> alarms = new TreeMap<>();
    public DrinkWaterRemindInfo drinkWaterRemind;
    public SedentaryRemindInfo sedentaryRemind;
    public DoNotDisturbInfo doNotDisturb;
    public WeatherInfo weather;
    public SevenDayWeatherInfo sevenDayWeather;
    public byte[] moonPhase;
    public MusicPushInfo song;
    public int musicPlayStatus;
    public int volume;
    public boolean quickReply;
    public boolean callMute;
    public boolean findPhoneSwitch;
    public boolean phoneRinging;
    public int vibration;
    public String incomingCall;
    public final List<String> messages = new ArrayList<>();
    public final List<ContactsInfo> contacts = new ArrayList<>();
    public final List<SosCallInfo> sosContacts = new ArrayList<>();
    public boolean sosSwitch;
    public final TreeMap<Integer, Integer> todayTargets = new TreeMap<>();
    public boolean heartRateAutoTest;
    public int heartRateInterval;
    public boolean oxygenAutoTest;
    public int oxygenInterval;
    public boolean moodAlgorithmActive;
    public boolean moodAutoTest;
    public int moodInterval;
    public boolean moodPeriod;
    public int moodPeriodFrom;
    public int moodPeriodTo;
    public String menstrualCycle;
    public boolean cameraMode;
    public int watchFaceMode;
    public String watchFace;
    /** The bytes of that face as they came. */
    public byte[] watchFaceData;
    public Integer accountId;
    /** The link the watch is connected over, or null. */
    UteBleConnection link;

    public SimulatedWatch(String address, String name, long seed) {
        this.address = address;
        this.name = name;
        this.seed = seed;
    }

    /** The watch's own time. */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public boolean hasFunction(int index, int bit) {
        return (functions[index] & bit) != 0;
    }

    /** Factory reset: everything the app set is gone, the records stay. */
    public void reset() {
        parameters = null;
        unitHourFormat = null;
        language = -1;
        alarms.clear();
        drinkWaterRemind = null;
        sedentaryRemind = null;
        doNotDisturb = null;
        weather = null;
        sevenDayWeather = null;
        quickReply = false;
        findPhoneSwitch = false;
        messages.clear();
        contacts.clear();
        sosContacts.clear();
        sosSwitch = false;
        todayTargets.clear();
        heartRateAutoTest = false;
        oxygenAutoTest = false;
        moodAutoTest = false;
        moodAlgorithmActive = false;
        menstrualCycle = null;
        watchFace = null;
        watchFaceData = null;
        accountId = null;
    }

    /** The setting the watch holds after {@code sent}: each field the call left unset (-1) keeps the held value. */
    static <T> T merge(T held, T sent) {
        try {
            @SuppressWarnings("unchecked")
            T merged = (T) sent.getClass().getDeclaredConstructor().newInstance();
            for (Field field : sent.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                int value = field.getInt(sent);
                field.setInt(merged, value == -1 && held != null ? field.getInt(held) : value);
            }
            return merged;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what the wearer does on the watch

    /** Camera page keys: 5 shutter pressed, 3 camera page left. */
    public void cameraKey(int cmd) {
        if (link != null) link.fromWatchCamera(cameraMode, cmd);
    }

    /** Music keys: 2 play/pause, 4 volume up, 5 volume down, 6 next, 7 previous. */
    public void musicKey(int key) {
        if (link != null) link.fromWatchMusic(key);
    }

    // ---- records, made from the seed and the time slot, so each slot always holds the same value

    private Random slot(long startMillis, int kind) {
        return new Random(seed * 31 + (startMillis / MINUTE) * 7 + kind);
    }

    private Calendar dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    private int hourSteps(long hourStart) {
        int hour = (int) ((hourStart - dayStartOf(hourStart)) / (60 * MINUTE));
        if (hour < 7) {
            return 0;
        }
        boolean busy = (hour >= 7 && hour <= 9) || (hour >= 17 && hour <= 19);
        return slot(hourStart, 1).nextInt(busy ? 1500 : 600) + (busy ? 500 : 50);
    }

    private long dayStartOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public List<StepOneDayAllInfo> stepRecords() {
        List<StepOneDayAllInfo> days = new ArrayList<>();
        long now = now();
        for (int d = DAYS_KEPT - 1; d >= 0; d--) {
            long start = dayStart(d).getTimeInMillis();
            String day = format("yyyy-MM-dd", start);
            ArrayList<StepOneHourInfo> hours = new ArrayList<>();
            for (int h = 0; h < 24 && start + (h + 1) * 60 * MINUTE <= now; h++) {
                int steps = hourSteps(start + h * 60 * MINUTE);
                if (steps > 0) {
                    hours.add(new StepOneHourInfo(day, h * 60, steps));
                }
            }
            days.add(new StepOneDayAllInfo(day, hours));
        }
        return days;
    }

    /** One walk a day, 18:00 to 18:40, once it is over. */
    public List<SportsDataInfo> sportRecords() {
        List<SportsDataInfo> list = new ArrayList<>();
        for (int d = DAYS_KEPT - 1; d >= 0; d--) {
            long start = dayStart(d).getTimeInMillis() + 18 * 60 * MINUTE;
            long end = start + 40 * MINUTE;
            if (end > now()) {
                continue;
            }
            int steps = 3000 + slot(start, 2).nextInt(1500);
            int distance = steps * 7 / 10;
            list.add(new SportsDataInfo(steps, steps / 25, distance,
                    format("yyyyMMddHHmmss", start), format("yyyyMMddHHmmss", end)));
        }
        return list;
    }

    public List<HeartRateInfo> heartRateRecords() {
        List<HeartRateInfo> list = new ArrayList<>();
        for (long t = dayStart(DAYS_KEPT - 1).getTimeInMillis(); t <= now(); t += 30 * MINUTE) {
            int hour = Integer.parseInt(format("H", t));
            int base = hour < 7 ? 56 : 68;
            list.add(new HeartRateInfo(format("yyyy-MM-dd HH:mm", t), base + slot(t, 3).nextInt(20)));
        }
        return list;
    }

    public List<OxygenInfo> oxygenRecords() {
        List<OxygenInfo> list = new ArrayList<>();
        for (long t = dayStart(DAYS_KEPT - 1).getTimeInMillis(); t <= now(); t += 60 * MINUTE) {
            list.add(new OxygenInfo(format("yyyy-MM-dd HH:mm", t), 95 + slot(t, 4).nextInt(5)));
        }
        return list;
    }

    /** Each night from 23:00 to 07:00, in segments of 20 to 60 minutes; states cycle 1, 2, 3. */
    public List<SleepInfo> sleepRecords() {
        List<SleepInfo> list = new ArrayList<>();
        for (int d = DAYS_KEPT - 1; d >= 0; d--) {
            long wake = dayStart(d).getTimeInMillis() + 7 * 60 * MINUTE;
            if (wake > now()) {
                continue;
            }
            List<SleepStateInfo> states = new ArrayList<>();
            long t = wake - 8 * 60 * MINUTE;
            Random random = slot(t, 5);
            int status = 1;
            while (t < wake) {
                long end = Math.min(wake, t + (20 + random.nextInt(41)) * MINUTE);
                states.add(new SleepStateInfo(status, minuteOfDay(t), minuteOfDay(end)));
                status = status % 3 + 1;
                t = end;
            }
            list.add(new SleepInfo(format("yyyy-MM-dd", wake), states));
        }
        return list;
    }

    private static int minuteOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** Every two hours from 08:00 to 22:00. */
    public List<MoodPressureFatigueInfo> moodPressureRecords() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        for (int d = DAYS_KEPT - 1; d >= 0; d--) {
            for (int h = 8; h <= 22; h += 2) {
                long t = dayStart(d).getTimeInMillis() + h * 60 * MINUTE;
                if (t <= now()) {
                    list.add(measureMood(t));
                }
            }
        }
        return list;
    }

    public MoodPressureFatigueInfo measureMood(long time) {
        Random random = slot(time, 6);
        return new MoodPressureFatigueInfo(format("yyyy-MM-dd HH:mm", time),
                20 + random.nextInt(50), random.nextInt(3), 10 + random.nextInt(60));
    }
}
