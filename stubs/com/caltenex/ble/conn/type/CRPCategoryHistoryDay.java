// Stand-in for the CRP watch SDK's CRPCategoryHistoryDay (com.caltenex.ble.conn.type), written from its callers. Value = days back from today.
package com.caltenex.ble.conn.type;

public enum CRPCategoryHistoryDay {
    TODAY(0);

    private final int value;

    CRPCategoryHistoryDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
