// Stand-in for the CRP watch SDK's CRPHeartRateInfo (com.caltenex.ble.conn.bean), written from its callers: one value per 5 minutes from 00:05.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPHeartRateInfo {
    private List<Integer> heartRateList;

    public CRPHeartRateInfo(List<Integer> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public List<Integer> getHeartRateList() {
        return heartRateList;
    }

    @Override
    public String toString() {
        return "CRPHeartRateInfo{" + "heartRateList=" + heartRateList + "}";
    }
}
