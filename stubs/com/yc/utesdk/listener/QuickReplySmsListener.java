/*
 * Stand-in for the UTE watch SDK's listener QuickReplySmsListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface QuickReplySmsListener {
    void onQuickReplySmsContent(String openit, String number);
    void onQuickReplySmsStatus(boolean state, int dataInt);
}
