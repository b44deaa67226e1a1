// Stand-in for the CRP watch SDK's CRPStressDate (com.caltenex.ble.conn.type), written from its callers. Value = days back from today.
package com.caltenex.ble.conn.type;

public enum CRPStressDate {
    TODAY(0);

    private final int value;

    CRPStressDate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
