// Stand-in for the CRP watch SDK's CRPDeviceSedentaryReminderCallback (com.caltenex.ble.conn.callback), written from its callers.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceSedentaryReminderCallback {
    void onSedentaryReminder(boolean isEnable);
}
