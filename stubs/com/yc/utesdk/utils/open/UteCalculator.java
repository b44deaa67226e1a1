/*
 * Stand-in for the UTE watch SDK's UteCalculator (no registry serves that SDK): distance (km) and
 * calories (kcal) of a step count, from the body height and weight last set on the watch.
 */
package com.yc.utesdk.utils.open;

import com.yc.utesdk.ble.open.SimulatedWatch;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.bean.DeviceParametersInfo;

public class UteCalculator {
    private static final int DEFAULT_HEIGHT_CM = 170;
    private static final int DEFAULT_WEIGHT_KG = 60;

    public UteCalculator(UteBleClient client) {
    }

    private static DeviceParametersInfo parameters() {
        SimulatedWatch watch = SimulatedWatch.lastConnected;
        return watch == null ? null : watch.parameters;
    }

    /** Stride is 0.415 of the height when walking (mode 0), 0.65 when running. */
    public float calculateDistance(int steps, int mode) {
        DeviceParametersInfo p = parameters();
        int height = p == null || p.getBodyHeight() <= 0 ? DEFAULT_HEIGHT_CM : p.getBodyHeight();
        float strideCm = height * (mode == 0 ? 0.415f : 0.65f);
        return steps * strideCm / 100000f;
    }

    /** About 1.036 kcal per kg and km walked. */
    public float calculateCalories(int steps, int mode) {
        DeviceParametersInfo p = parameters();
        int weight = p == null || p.getBodyWeight() <= 0 ? DEFAULT_WEIGHT_KG : p.getBodyWeight();
        return weight * calculateDistance(steps, mode) * 1.036f;
    }
}
