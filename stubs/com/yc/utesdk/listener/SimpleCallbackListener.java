/*
 * Stand-in for the UTE watch SDK's listener SimpleCallbackListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

public interface SimpleCallbackListener {
    void onSimpleCallback(boolean isBind, int status);
}
