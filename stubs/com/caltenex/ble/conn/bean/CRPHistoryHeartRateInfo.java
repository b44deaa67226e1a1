// Stand-in for the CRP watch SDK's CRPHistoryHeartRateInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryHeartRateInfo {
    private Date date;
    private int heartRate;

    public CRPHistoryHeartRateInfo(Date date, int heartRate) {
        this.date = date;
        this.heartRate = heartRate;
    }

    @Override
    public String toString() {
        return "CRPHistoryHeartRateInfo{" + "date=" + date + ", " + "heartRate=" + heartRate + "}";
    }
}
