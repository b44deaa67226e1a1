// Stand-in for the CRP watch SDK's CRPDeviceGoalStepCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceGoalStepCallback {
    void onGoalStep(int step);
}
