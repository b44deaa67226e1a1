// Stand-in for the CRP watch SDK's CRPHistoryDay (com.caltenex.ble.conn.type), written from its callers. Value = days back from today.
package com.caltenex.ble.conn.type;

public enum CRPHistoryDay {
    TODAY(0), YESTERDAY(1), THE_DAY_BEFORE_YESTERDAY(2);

    private final int value;

    CRPHistoryDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
