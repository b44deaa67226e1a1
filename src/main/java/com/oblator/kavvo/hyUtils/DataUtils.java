package com.oblator.kavvo.hyUtils;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.SleepItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of the reminder and health screens: reminder times, blood pressure grades,
 * kilometres to miles and the clean-up of sleep stages.
 */
public class DataUtils {

    /** Minutes since midnight as "HH:mm": 570 gives "09:30". */
    public static String getTime(int totalMinutes) {
        return Utils.zeroStr(totalMinutes / 60) + ":" + Utils.zeroStr(totalMinutes % 60);
    }

    /** A reminder interval in minutes as whole hours from 60 up ("2" hours), else minutes. */
    public static String getIntervalTime(int minutes) {
        MyApplication app = MyApplication.getInstance();
        return minutes >= 60 ? minutes / 60 + app.getString(R.string.hour) : minutes + app.getString(R.string.min);
    }

    /**
     * Blood pressure grade: 1 high (systolic from 140 or diastolic from 90), 2 low (systolic below
     * 90 or diastolic below 60), else 0 normal.
     */
    public static int calState(int sbp, int dbp) {
        if (sbp >= 140 || dbp >= 90) return 1;
        if (sbp < 90 || dbp < 60) return 2;
        return 0;
    }

    /** Kilometres to miles, rounded half up to two decimals. */
    public static double KmToMi2Decimal(float km) {
        return BigDecimal.valueOf(km * 0.621371).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The sleep stages that can be drawn: status 1 to 3 (deep, light, awake) with both times set and
     * the end after the start. A null list gives an empty one.
     */
    public static List<SleepItem> removeInvalidData(List<SleepItem> items) {
        List<SleepItem> list = new ArrayList<>();
        if (items == null) return list;
        for (SleepItem item : items) {
            if (item.getStatus() >= 1 && item.getStatus() <= 3 && item.getStartTime() != null && item.getEndTime() != null
                    && item.getEndTime().after(item.getStartTime())) {
                list.add(item);
            }
        }
        return list;
    }
}
