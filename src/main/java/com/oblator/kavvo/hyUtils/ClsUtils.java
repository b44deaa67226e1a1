package com.oblator.kavvo.hyUtils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairs and unpairs a Bluetooth device through BluetoothDevice's createBond and removeBond,
 * removeBond being hidden from apps and so called by reflection.
 */
public class ClsUtils {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        return (Boolean) createBond.invoke(device);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method removeBond = btClass.getMethod("removeBond");
        return (Boolean) removeBond.invoke(device);
    }
}
