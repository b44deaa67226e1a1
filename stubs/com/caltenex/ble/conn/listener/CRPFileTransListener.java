// Stand-in for the CRP watch SDK's CRPFileTransListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPFileTransListener {
    void onTransProgressStarting();
    void onTransProgressChanged(int progress);
    void onTransCompleted();
    void onError(int errorCode);
}
