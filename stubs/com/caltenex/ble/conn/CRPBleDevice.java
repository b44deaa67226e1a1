// Stand-in for the CRP watch SDK's CRPBleDevice (com.caltenex.ble.conn), written from its callers: the watch at one
// address; connect() links a new CRPBleConnection to the simulated watch there, if one is in range.
package com.caltenex.ble.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.caltenex.ble.sim.SimulatedWatch;

public class CRPBleDevice {
    private final String address;
    private CRPBleConnection connection;

    public CRPBleDevice(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return address;
    }

    /** The name the watch advertises; null when no watch is in range. */
    public String getName() {
        SimulatedWatch watch = watch();
        return watch == null ? null : watch.getName();
    }

    public BluetoothDevice getBluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    public synchronized CRPBleConnection connect() {
        connection = new CRPBleConnection(watch());
        connection.connect();
        return connection;
    }

    public synchronized void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public synchronized boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    private SimulatedWatch watch() {
        for (SimulatedWatch watch : SimulatedWatch.NEARBY) {
            if (watch.getAddress().equalsIgnoreCase(address)) {
                return watch;
            }
        }
        return null;
    }
}
