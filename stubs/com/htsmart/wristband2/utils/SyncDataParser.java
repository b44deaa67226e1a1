/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: turns the records read from the wristband into data beans. */
package com.htsmart.wristband2.utils;

import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.EcgData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TodayTotalData;
import com.htsmart.wristband2.internal.Payload;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

/**
 * Records start with their time in seconds (4 bytes). Steps: step count (2), then distance in m
 * and calories in cal (4 each) when the version says so. Sleep: end time (4), state (1). Heart
 * rate, oxygen: value (1). Blood pressure: systolic, diastolic (1 each). Respiratory rate, sport,
 * ECG and temperature are not recorded by this wristband: their parsers return null.
 */
public final class SyncDataParser {
    private SyncDataParser() {
    }

    /**
     * Reads the records of every chunk, one after another.
     */
    private static <T> List<T> parseRecords(List<byte[]> datas, Function<Payload, T> reader) {
        List<T> result = new ArrayList<>();
        for (byte[] chunk : datas) {
            Payload payload = new Payload(chunk);
            while (payload.hasMore()) {
                result.add(reader.apply(payload));
            }
        }
        return result;
    }

    public static List<StepData> parseStepData(List<byte[]> datas, WristbandConfig config) {
        boolean extra = config != null && config.getWristbandVersion().isExtStepExtra();
        return parseRecords(datas, payload -> {
            StepData data = new StepData();
            data.setTimeStamp(payload.get(4) * 1000L);
            data.setStep(payload.get(2));
            if (extra) {
                data.setDistance(payload.get(4) / 1000f);
                data.setCalories(payload.get(4) / 1000f);
            }
            return data;
        });
    }

    /**
     * Groups the stages into nights, each dated the midnight of the day it ends on: as in the app's own
     * download (HealthDataRequestHelper.getDayFromDate), a stage that begins from 20:00 on counts toward the next day.
     */
    public static List<SleepData> parseSleepData(List<byte[]> datas, WristbandConfig config) {
        List<SleepData> result = new ArrayList<>();
        SleepData night = null;
        for (byte[] chunk : datas) {
            Payload payload = new Payload(chunk);
            while (payload.hasMore()) {
                SleepItemData item = new SleepItemData();
                item.setStartTime(payload.get(4) * 1000L);
                item.setEndTime(payload.get(4) * 1000L);
                item.setSleepState(payload.get(1));
                long day = midnight(item.getStartTime() + 4 * 3600 * 1000L);
                if (night == null || night.getTimeStamp() != day) {
                    night = new SleepData();
                    night.setTimeStamp(day);
                    night.setSleepItems(new ArrayList<>());
                    result.add(night);
                }
                night.getSleepItems().add(item);
            }
        }
        return result;
    }

    public static List<HeartRateData> parseHeartRateData(List<byte[]> datas) {
        return parseRecords(datas, payload -> {
            HeartRateData data = new HeartRateData();
            data.setTimeStamp(payload.get(4) * 1000L);
            data.setHeartRate(payload.get(1));
            return data;
        });
    }

    public static List<OxygenData> parseOxygenData(List<byte[]> datas) {
        return parseRecords(datas, payload -> {
            OxygenData data = new OxygenData();
            data.setTimeStamp(payload.get(4) * 1000L);
            data.setOxygen(payload.get(1));
            return data;
        });
    }

    public static List<BloodPressureData> parseBloodPressureData(List<byte[]> datas) {
        return parseRecords(datas, payload -> new BloodPressureData(payload.get(4) * 1000L, payload.get(1), payload.get(1)));
    }

    public static TodayTotalData parseTodayTotalData(List<byte[]> datas) {
        return datas.isEmpty() ? null : TodayTotalData.readFrom(new Payload(datas.get(0)));
    }

    public static List<Object> parseRespiratoryRateData(List<byte[]> datas) {
        return null;
    }

    public static List<Object> parseSportData(List<byte[]> datas, WristbandConfig config) {
        return null;
    }

    public static EcgData parseEcgData(List<byte[]> datas) {
        return null;
    }

    public static List<Object> parseTemperatureData(List<byte[]> datas) {
        return null;
    }

    private static long midnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
