// Stand-in for the CRP watch SDK's CRPHistoryBloodOxygenInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import java.util.Date;

public class CRPHistoryBloodOxygenInfo {
    private Date date;
    private int bo;

    public CRPHistoryBloodOxygenInfo(Date date, int bo) {
        this.date = date;
        this.bo = bo;
    }

    public Date getDate() {
        return date;
    }

    public int getBo() {
        return bo;
    }

    @Override
    public String toString() {
        return "CRPHistoryBloodOxygenInfo{" + "date=" + date + ", " + "bo=" + bo + "}";
    }
}
