// Stand-in for the CRP watch SDK's CRPTimingStressInfo (com.caltenex.ble.conn.bean), written from its callers: one value per hour.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPTimingStressInfo {
    private List<Integer> list;

    public CRPTimingStressInfo(List<Integer> list) {
        this.list = list;
    }

    public List<Integer> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CRPTimingStressInfo{" + "list=" + list + "}";
    }
}
