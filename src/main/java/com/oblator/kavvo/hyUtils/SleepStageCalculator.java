package com.oblator.kavvo.hyUtils;

import com.oblator.kavvo.database.bean.SleepItem;

import java.util.List;

/**
 * Totals a night's sleep stages the way SyncDataDao.saveSleep does: status 1 deep, 2 light,
 * 3 sober, each summed with Utils.getTimeDiff.
 */
public class SleepStageCalculator {

    /**
     * Returns {deep, light, sober}.
     */
    public static int[] calculate(List<SleepItem> items) {
        int[] totals = new int[3];
        for (SleepItem item : items) {
            if (item.getStatus() >= 1 && item.getStatus() <= 3) {
                totals[item.getStatus() - 1] += Utils.getTimeDiff(item.getStartTime(), item.getEndTime());
            }
        }
        return totals;
    }
}
