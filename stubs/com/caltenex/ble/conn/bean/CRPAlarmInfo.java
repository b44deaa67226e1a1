// Stand-in for the CRP watch SDK's CRPAlarmInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPAlarmInfo {
    private int id;
    private boolean enable;
    private Date date;
    private int repeatMode;
    private int hour;
    private int minute;

    public int getId() {
        return id;
    }

    public boolean isEnable() {
        return enable;
    }

    public Date getDate() {
        return date;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "CRPAlarmInfo{" + "id=" + id + ", " + "enable=" + enable + ", " + "date=" + date + ", " + "repeatMode=" + repeatMode + ", " + "hour=" + hour + ", " + "minute=" + minute + "}";
    }
}
