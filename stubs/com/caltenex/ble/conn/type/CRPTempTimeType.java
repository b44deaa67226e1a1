// Stand-in for the CRP watch SDK's CRPTempTimeType (com.caltenex.ble.conn.type), written from its callers. Value = days back from today.
package com.caltenex.ble.conn.type;

public enum CRPTempTimeType {
    TODAY(0), YESTERDAY(1);

    private final int value;

    CRPTempTimeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
