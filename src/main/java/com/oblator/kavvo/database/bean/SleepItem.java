package com.oblator.kavvo.database.bean;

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
