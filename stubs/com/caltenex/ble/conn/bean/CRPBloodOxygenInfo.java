// Stand-in for the CRP watch SDK's CRPBloodOxygenInfo (com.caltenex.ble.conn.bean), written from its callers: one value per hour.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPBloodOxygenInfo {
    private List<Integer> boList;

    public CRPBloodOxygenInfo(List<Integer> boList) {
        this.boList = boList;
    }

    @Override
    public String toString() {
        return "CRPBloodOxygenInfo{" + "boList=" + boList + "}";
    }
}
