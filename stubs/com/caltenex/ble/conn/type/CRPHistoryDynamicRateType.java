// Stand-in for the CRP watch SDK's CRPHistoryDynamicRateType (com.caltenex.ble.conn.type): only a callback
// parameter type for the callers; the simulated watch records no movement heart rate, so it has no constants.
package com.caltenex.ble.conn.type;

public enum CRPHistoryDynamicRateType {
}
