package com.oblator.kavvo.database.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * One sleep stage of a night; SleepRecord keeps a list of them as JSON text.
 */
public class SleepItem {
    private String address;
    private Date startTime;
    private Date endTime;
    private int status;  // 1 deep, 2 light, 3 awake

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * The start, to the whole minute, that the stage is counted from.
     */
    @JSONField(serialize = false)
    public Date getCalculateStartTime() {
        return new Date(startTime.getTime() / 60000 * 60000);
    }

    /**
     * The end, to the whole minute, that the stage is counted to.
     */
    @JSONField(serialize = false)
    public Date getCalculateEndTime() {
        return new Date(endTime.getTime() / 60000 * 60000);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SleepItem{" +
                "address='" + address + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", status=" + status +
                '}';
    }
}
