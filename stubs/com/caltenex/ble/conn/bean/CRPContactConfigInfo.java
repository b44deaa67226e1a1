// Stand-in for the CRP watch SDK's CRPContactConfigInfo (com.caltenex.ble.conn.bean), written from its callers: whether the watch keeps quick contacts, and how many.
package com.caltenex.ble.conn.bean;

public class CRPContactConfigInfo {
    private boolean supported;
    private int count;

    public CRPContactConfigInfo(boolean supported, int count) {
        this.supported = supported;
        this.count = count;
    }

    public boolean isSupported() {
        return supported;
    }

    @Override
    public String toString() {
        return "CRPContactConfigInfo{" + "supported=" + supported + ", " + "count=" + count + "}";
    }
}
