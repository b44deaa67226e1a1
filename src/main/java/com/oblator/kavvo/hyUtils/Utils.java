package com.oblator.kavvo.hyUtils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPWatchFaceStoreInfo;
import com.htsmart.wristband2.WristbandManager;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.bean.ToDayHourInfo;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.ElectCard;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;
import com.yc.utesdk.watchface.bean.WatchFaceOnlineOneInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's shared helpers: day bounds, unit conversions, mood and pressure grading, the watch
 * language tables and the small conversions the screens and the sync code share.
 */
public class Utils {

    // --------------------------------------------------------------
    // dates
    // --------------------------------------------------------------

    /** 00:00:00.000 of the date's day. */
    public static Date getDayStartTime(Calendar calendar, Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 23:59:59.999 of the date's day. */
    public static Date getDayEndTime(Calendar calendar, Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** Seconds from start to end. */
    public static int getTimeDiff(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 1000);
    }

    /** The "yyyy-MM-dd HH:mm" time plus the given minutes. */
    public static Date getToDayHeartRateTime(String time, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DesayTimeUtil.strToDate(time, "yyyy-MM-dd HH:mm"));
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /** Two digits: 5 gives "05", 12 gives "12". */
    public static String zeroStr(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Today's steps per time slot; the slots split the day evenly over the list, so 24 values are
     * hours and 48 half hours. Each slot also carries the day's total.
     */
    public static List<ToDayHourInfo> get24hourStepList(int total, List<Integer> steps) {
        List<ToDayHourInfo> list = todaySlots(steps.size());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStep(steps.get(i));
            list.get(i).setStepCount(total);
        }
        return list;
    }

    /** Today's stress values per time slot, split as in get24hourStepList. */
    public static List<ToDayHourInfo> get24hourStressList(List<Integer> stress) {
        List<ToDayHourInfo> list = todaySlots(stress.size());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStress(stress.get(i));
        }
        return list;
    }

    private static List<ToDayHourInfo> todaySlots(int count) {
        List<ToDayHourInfo> list = new ArrayList<>();
        if (count == 0) return list;
        Calendar calendar = Calendar.getInstance();
        getDayStartTime(calendar, new Date());
        int slotMinutes = 24 * 60 / count;
        for (int i = 0; i < count; i++) {
            ToDayHourInfo info = new ToDayHourInfo();
            info.setTime(SystemContant.timeFormat12E.format(calendar.getTime()));
            list.add(info);
            calendar.add(Calendar.MINUTE, slotMinutes);
        }
        return list;
    }

    // --------------------------------------------------------------
    // numbers and units
    // --------------------------------------------------------------

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** a / b to the given scale, rounded up when roundUp, else half up. */
    public static BigDecimal div(int a, int b, int scale, boolean roundUp) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP);
    }

    public static BigDecimal mul(BigDecimal a, BigDecimal b, int scale) {
        return a.multiply(b).setScale(scale, RoundingMode.HALF_UP);
    }

    /** Celsius to Fahrenheit, rounded: 25 gives 77. */
    public static int ssdToHsd(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    public static int cmToInch(int cm) {
        return Math.round(cm / 2.54f);
    }

    public static int inchToCm(int inch) {
        return Math.round(inch * 2.54f);
    }

    public static float kgToPound(int kg) {
        return kg * 2.2046226f;
    }

    public static float poundToKg(int pound) {
        return pound / 2.2046226f;
    }

    // --------------------------------------------------------------
    // mood and pressure
    // --------------------------------------------------------------

    /** Pressure grade of a 1..100 reading: 1 relaxed (below 30), 2 normal (below 60), 3 high. */
    public static int getPressureState(int pressure) {
        if (pressure < 30) return 1;
        if (pressure < 60) return 2;
        return 3;
    }

    /** Relaxed below 30, normal below 60, medium below 80, high from 80. */
    public static String getPressureStr(Context context, int pressure) {
        if (pressure < 30) return context.getString(R.string.relax);
        if (pressure < 60) return context.getString(R.string.normal);
        if (pressure < 80) return context.getString(R.string.medium);
        return context.getString(R.string.high);
    }

    /** Shows the pressure grade in the grade's colour. */
    public static void getTextViewPressure(Context context, int pressure, TextView textView) {
        int state = getPressureState(pressure);
        textView.setText(getPressureStr(context, pressure));
        textView.setTextColor(context.getColor(state == 1 ? R.color.state_relax : state == 2 ? R.color.state_normal : R.color.state_high));
    }

    /** Mood 0 is negative, 1 peaceful, 2 positive. */
    public static String getMood(Context context, int mood) {
        if (mood == 2) return context.getString(R.string.positive);
        if (mood == 1) return context.getString(R.string.peaceful);
        return context.getString(R.string.negative);
    }

    public static void getMood(Context context, int mood, TextView textView) {
        textView.setText(getMood(context, mood));
    }

    /** Marker position 1..3 of a mood 0..2. */
    public static int getMoodState(int mood) {
        return mood + 1;
    }

    /** The newest pressure reading of a list ordered by time, or null. */
    public static MoodPressureItem getHomePressure(List<MoodPressureItem> items) {
        if (isEmptyList(items)) return null;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getPressure() > 0) return items.get(i);
        }
        return null;
    }

    /** The newest mood reading of a list ordered by time (each row holds a mood, as Mood history counts them), or null. */
    public static MoodPressureItem getHomeMood(List<MoodPressureItem> items) {
        return isEmptyList(items) ? null : items.get(items.size() - 1);
    }

    // --------------------------------------------------------------
    // watch language
    // --------------------------------------------------------------

    /** Names of the languages the connected watch family offers, parallel to getLanguageByte. */
    public static String[] getLanguageStr(Context context) {
        if (Productor.isUTEDevice()) return context.getResources().getStringArray(R.array.array_smart_language);
        if (Productor.isMOYDevice()) return context.getResources().getStringArray(R.array.array_kvo_date_language);
        return context.getResources().getStringArray(R.array.array_custom_language);
    }

    /** The watch's own code of each language of getLanguageStr. */
    public static int[] getLanguageByte(Context context) {
        if (Productor.isUTEDevice()) return context.getResources().getIntArray(R.array.array_smart_language_bytes);
        if (Productor.isMOYDevice()) return context.getResources().getIntArray(R.array.array_kvo_date_language_bytes);
        return context.getResources().getIntArray(R.array.array_custom_language_bytes);
    }

    /** The stored list position of the watch language for the connected watch family. */
    public static int getLanguageCustomPosition(DeviceSettings settings) {
        if (Productor.isUTEDevice()) return settings.getCustomUTELanguagePosition();
        if (Productor.isMOYDevice()) return settings.getCustomMOYLanguagePosition();
        return settings.getCustomLanguagePosition();
    }

    /** Stores the language at the list position as the watch language and saves the settings. */
    public static void saveDevSettCustomInfo(Context context, DeviceSettings settings, int position) {
        int value = getLanguageByte(context)[position];
        if (Productor.isUTEDevice()) {
            settings.setCustomUTELanguage(value);
            settings.setCustomUTELanguagePosition(position);
        } else if (Productor.isMOYDevice()) {
            settings.setCustomMOYLanguage(value);
            settings.setCustomMOYLanguagePosition(position);
        } else {
            settings.setCustomLanguage(value);
            settings.setCustomLanguagePosition(position);
        }
        DeviceSettUtil.updateDeviceSettings(context, settings);
    }

    private static final Map<String, Integer> LANGUAGE_NAMES = new HashMap<>();

    static {
        String[] codes = {"ar", "be", "bg", "cs", "da", "de", "el", "en", "es", "fi", "fr", "he", "iw", "hi", "hr", "in", "id", "it", "ja",
                "ko", "ms", "nl", "no", "nb", "pl", "ps", "pt", "ro", "ru", "sr", "sv", "th", "tr", "uk", "vi"};
        int[] names = {R.string.lan_ar, R.string.lan_be, R.string.lan_bg, R.string.lan_cs, R.string.lan_da, R.string.lan_de, R.string.lan_el,
                R.string.lan_en, R.string.lan_es, R.string.lan_fi, R.string.lan_fr, R.string.lan_he, R.string.lan_he, R.string.lan_hi,
                R.string.lan_hr, R.string.lan_in, R.string.lan_in, R.string.lan_it, R.string.lan_ja, R.string.lan_kr, R.string.lan_ms,
                R.string.lan_nl, R.string.lan_no, R.string.lan_no, R.string.lan_pl, R.string.lan_ps, R.string.lan_pt, R.string.lan_ro,
                R.string.lan_ru, R.string.lan_sr, R.string.lan_sv, R.string.lan_th, R.string.lan_tr, R.string.lan_uk, R.string.lan_vi};
        for (int i = 0; i < codes.length; i++) {
            LANGUAGE_NAMES.put(codes[i], names[i]);
        }
    }

    /**
     * Sends the phone language (a locale string such as "zh_CN" or "en_US") to whichever watch
     * connection is given, when the watch offers it. Returns its list position as text, or an empty
     * array when the watch does not offer it.
     */
    public static String[] setDeviceLanguage(Context context, String sysLanguage, UteBleConnection uteConnection,
                                             CRPBleConnection crpConnection, WristbandManager wristbandManager) {
        String[] parts = sysLanguage.split("_");
        Integer name;
        if ("zh".equals(parts[0])) {
            boolean traditional = sysLanguage.contains("TW") || sysLanguage.contains("HK") || sysLanguage.contains("Hant");
            name = traditional ? R.string.lan_cn_traditional : R.string.lan_cn_simple;
        } else {
            name = LANGUAGE_NAMES.get(parts[0]);
        }
        if (name == null) return new String[0];
        int position = Arrays.asList(getLanguageStr(context)).indexOf(context.getString(name));
        if (position < 0) return new String[0];
        int value = getLanguageByte(context)[position];
        if (uteConnection != null) {
            uteConnection.setDeviceLanguage(value);
        } else if (crpConnection != null) {
            crpConnection.sendDeviceLanguage((byte) value);
        } else if (wristbandManager != null) {
            setWristBanLaguage(wristbandManager, (byte) value);
        }
        return new String[]{String.valueOf(position)};
    }

    public static void setWristBanLaguage(WristbandManager wristbandManager, byte language) {
        wristbandManager.setLanguage(language).subscribe(() -> HyLog.e("setLanguage success"),
                throwable -> HyLog.e("setLanguage err " + throwable));
    }

    /** The phone's language code, such as "en" or "zh". */
    public static String getPhoneLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // --------------------------------------------------------------
    // watch faces
    // --------------------------------------------------------------

    public static List<DialInfo> MOYDialToKavvoDial(List<CRPWatchFaceStoreInfo.WatchFaceBean> faces) {
        List<DialInfo> list = new ArrayList<>();
        for (CRPWatchFaceStoreInfo.WatchFaceBean face : faces) {
            list.add(toDialInfo(face.getId(), face.getName(), face.getPreviewUrl(), face.getFileUrl(), face.getFileSize()));
        }
        return list;
    }

    public static List<DialInfo> UTEDialToKavvoDial(List<WatchFaceOnlineOneInfo> faces) {
        List<DialInfo> list = new ArrayList<>();
        for (WatchFaceOnlineOneInfo face : faces) {
            list.add(toDialInfo(face.getId(), face.getName(), face.getPreviewUrl(), face.getBinUrl(), face.getBinSize()));
        }
        return list;
    }

    private static DialInfo toDialInfo(int id, String name, String previewUrl, String fileUrl, long binSize) {
        DialInfo dialInfo = new DialInfo();
        dialInfo.setDialNum(id);
        dialInfo.setName(name);
        dialInfo.setImgUrl(previewUrl);
        dialInfo.setPreviewImgUrl(previewUrl);
        dialInfo.setBinUrl(fileUrl);
        dialInfo.setBinSize(binSize);
        return dialInfo;
    }

    /** Custom watch faces the app itself ships: none. */
    public static List<WatchFaceCustomInfo> getAppLocalCustomWatchFaceInfo() {
        return new ArrayList<>();
    }

    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // --------------------------------------------------------------
    // device, permissions and the rest
    // --------------------------------------------------------------

    /** The female cycle needs a watch of the MOY family. */
    public static boolean isSupportPhysiologicalPeriod() {
        return Productor.isMOYDevice();
    }

    /** Removes the phone's Bluetooth pairing with the bound watch. */
    public static void removePairDevice() {
        BindDevice bindDevice = HyUserUtils.bindDevice;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (bindDevice == null || adapter == null) return;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getAddress().equalsIgnoreCase(bindDevice.getAddress())) {
                try {
                    ClsUtils.removeBond(device.getClass(), device);
                } catch (Exception e) {
                    HyLog.e("removePairDevice " + e);
                }
            }
        }
    }

    public static boolean isAndroid_12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid_13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** What the app needs to find, connect and talk to the watch on this Android version. */
    public static List<String> getPermissions(Context context) {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isAndroid_12()) {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return list;
    }

    public static List<String> getCamerPermissions(Context context) {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.addAll(getAlbumPermissions(context));
        return list;
    }

    public static List<String> getAlbumPermissions(Context context) {
        List<String> list = new ArrayList<>();
        if (isAndroid_13()) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list;
    }

    /** The smallest card id from 0 up that no card of the map uses yet. */
    public static int getElectCardId(HashMap<String, ElectCard> cards) {
        int id = 0;
        while (cards.containsKey(String.valueOf(id))) {
            id++;
        }
        return id;
    }

    public static boolean isContainChinese(String str) {
        return str.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public static boolean isContainLetters(String str) {
        return str.matches(".*[a-zA-Z].*");
    }

    public static void printHylog(Object object) {
        HyLog.e(JSON.toJSONString(object));
    }

    public static void printHylog(String tag, Object object) {
        HyLog.e(tag, JSON.toJSONString(object));
    }

    /** MD5 of the text as 32 lower-case hex digits. */
    public static String toMD5(String text) {
        return hex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** MD5 of the file's bytes as 32 lower-case hex digits, or null when it can't be read. */
    public static String getFileMD5(File file) {
        MessageDigest digest = md5();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException e) {
            HyLog.e("getFileMD5 " + e);
            return null;
        }
        return hex(digest.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ENGLISH, "%02x", b));
        }
        return sb.toString();
    }
}
