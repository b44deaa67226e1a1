/*
 * Stand-in for the UTE watch SDK's listener SosContactsListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface SosContactsListener {
    void onQuerySosContactsCount(boolean supportSync, int count);
    void onSosContactsStatus(boolean supportSos, int status);
    void onSosContactsSync(int status);
}
