/*
 * Stand-in for the UTE watch SDK's DeviceMode (no registry serves that SDK): the function flags
 * the watch connected last declares, as bit masks in eight groups. False before any watch.
 */
package com.yc.utesdk.ble.open;

public class DeviceMode {

    private static boolean has(int group, int bit) {
        SimulatedWatch watch = SimulatedWatch.lastConnected;
        return watch != null && watch.hasFunction(group, bit);
    }

    public static boolean isHasFunction_1(int bit) {
        return has(1, bit);
    }

    public static boolean isHasFunction_2(int bit) {
        return has(2, bit);
    }

    public static boolean isHasFunction_3(int bit) {
        return has(3, bit);
    }

    public static boolean isHasFunction_5(int bit) {
        return has(5, bit);
    }

    public static boolean isHasFunction_6(int bit) {
        return has(6, bit);
    }

    public static boolean isHasFunction_7(int bit) {
        return has(7, bit);
    }

    public static boolean isHasFunction_8(int bit) {
        return has(8, bit);
    }
}
