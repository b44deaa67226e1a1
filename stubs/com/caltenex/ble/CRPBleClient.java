// Stand-in for the CRP watch SDK's CRPBleClient (com.caltenex.ble), written from its callers: scans for the simulated
// watches in range (com.caltenex.ble.sim.SimulatedWatch.NEARBY, and the UTE watches and the wristband while it advertises,
// which the app also finds through this scanner) and hands out one CRPBleDevice per address.
package com.caltenex.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.scan.bean.CRPScanDevice;
import com.caltenex.ble.scan.callback.CRPScanCallback;
import com.caltenex.ble.sim.SimulatedWatch;
import com.htsmart.wristband2.internal.SimulatedWristband;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRPBleClient {
    private static final int RSSI = -60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, CRPBleDevice> devices = new HashMap<>();

    private CRPBleClient() {
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Reports each watch in range on the main thread, and the whole list when the period ends. False when Bluetooth
     * is off.
     */
    public boolean scanDevice(CRPScanCallback callback, long period) {
        if (!isBluetoothEnable()) {
            return false;
        }
        List<String> addresses = new ArrayList<>();
        for (SimulatedWatch watch : new ArrayList<>(SimulatedWatch.NEARBY)) {
            addresses.add(watch.getAddress());
        }
        for (com.yc.utesdk.ble.open.SimulatedWatch watch : com.yc.utesdk.ble.open.SimulatedWatch.inRange()) {
            addresses.add(watch.address);
        }
        if (SimulatedWristband.find(SimulatedWristband.ADDRESS).isAdvertising()) {
            addresses.add(SimulatedWristband.ADDRESS);
        }
        List<CRPScanDevice> found = new ArrayList<>();
        for (String address : addresses) {
            CRPScanDevice device = new CRPScanDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), RSSI);
            found.add(device);
            handler.post(() -> callback.onScanning(device));
        }
        handler.postDelayed(() -> callback.onScanComplete(found), period);
        return true;
    }

    public void cancelScan() {
        handler.removeCallbacksAndMessages(null);
    }

    public synchronized CRPBleDevice getBleDevice(String address) {
        CRPBleDevice device = devices.get(address);
        if (device == null) {
            device = new CRPBleDevice(address);
            devices.put(address, device);
        }
        return device;
    }
}
