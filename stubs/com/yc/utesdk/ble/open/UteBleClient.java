/*
 * Stand-in for the UTE watch SDK's UteBleClient (no registry serves that SDK): the one client of
 * the process. connect(address) links to the simulated watch in range at that address; the link's
 * state reaches the connection's BleConnectStateListener on the main looper (1 connecting,
 * 2 connected, 0 disconnected).
 */
package com.yc.utesdk.ble.open;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.yc.utesdk.utils.open.UteCalculator;

public class UteBleClient {
    private static UteBleClient instance;
    private final UteBleConnection connection = new UteBleConnection(this);
    private final UteCalculator calculator = new UteCalculator(this);
    private SimulatedWatch watch;
    private boolean connected;

    public static synchronized UteBleClient initialize(Context context) {
        if (instance == null) {
            instance = new UteBleClient();
        }
        return instance;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    public UteCalculator getUteCalculator() {
        return calculator;
    }

    public UteBleConnection connect(String address) {
        if (connected) {
            disconnect();
        }
        final SimulatedWatch found = SimulatedWatch.find(address);
        connection.post(new Runnable() {
            @Override
            public void run() {
                connection.fromWatchState(1);
                if (found == null) {
                    connection.fromWatchState(0);
                    return;
                }
                watch = found;
                watch.link = connection;
                connected = true;
                SimulatedWatch.lastConnected = watch;
                connection.fromWatchState(2);
            }
        });
        return connection;
    }

    public void disconnect() {
        if (watch != null) {
            watch.link = null;
        }
        boolean was = connected;
        connected = false;
        if (was) {
            connection.post(new Runnable() {
                @Override
                public void run() {
                    connection.fromWatchState(0);
                }
            });
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnected(String address) {
        return connected && watch.address.equalsIgnoreCase(address);
    }

    /** The connected watch, or null. */
    public SimulatedWatch getWatch() {
        return connected ? watch : null;
    }

    public BluetoothDevice getBluetoothDevice() {
        if (!connected) {
            return null;
        }
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address);
    }

    public String getDeviceName() {
        return watch == null ? "" : watch.name;
    }

    public String getDeviceAddress() {
        return watch == null ? "" : watch.address;
    }

    /** The chip platform of the watch last connected: 0 is the Realtek one. */
    public int getDevicePlatform() {
        return watch == null ? -1 : watch.platform;
    }
}
