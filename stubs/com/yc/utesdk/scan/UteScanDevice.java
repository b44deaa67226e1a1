/*
 * Stand-in for the UTE watch SDK's UteScanDevice (no registry serves that SDK): one watch found
 * by a scan.
 */
package com.yc.utesdk.scan;

import android.bluetooth.BluetoothDevice;

public class UteScanDevice {
    private final BluetoothDevice device;

    public UteScanDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
