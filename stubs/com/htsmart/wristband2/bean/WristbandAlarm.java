/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: one alarm on the wristband. The repeat mode holds one bit per weekday, bit 0 first. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class WristbandAlarm {
    private int id;
    private boolean enable;
    private int hour;
    private int minute;
    private int repeatMode;

    public static int setRepeatBit(int repeatMode, int day, boolean enable) {
        return enable ? repeatMode | (1 << day) : repeatMode & ~(1 << day);
    }

    public static boolean isDayEnabled(int repeatMode, int day) {
        return (repeatMode & (1 << day)) != 0;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void writeTo(Payload payload) {
        payload.put(id, 1).put(enable).put(hour, 1).put(minute, 1).put(repeatMode, 1);
    }

    public static WristbandAlarm readFrom(Payload payload) {
        WristbandAlarm alarm = new WristbandAlarm();
        alarm.id = payload.get(1);
        alarm.enable = payload.getBoolean();
        alarm.hour = payload.get(1);
        alarm.minute = payload.get(1);
        alarm.repeatMode = payload.get(1);
        return alarm;
    }

    @Override
    public String toString() {
        return "WristbandAlarm{id=" + id + ", enable=" + enable + ", " + hour + ":" + minute + ", repeat=" + repeatMode + "}";
    }
}
