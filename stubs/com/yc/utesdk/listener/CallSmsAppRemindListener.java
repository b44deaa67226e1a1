/*
 * Stand-in for the UTE watch SDK's listener CallSmsAppRemindListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface CallSmsAppRemindListener {
    void onCallRemindStatus(boolean state, int status);
    void onQueryRemindDisplay(boolean display);
    void onSmsAppRemindStatus(boolean state, int status);
}
