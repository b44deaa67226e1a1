/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: what a firmware or dial upgrade reports, on the main thread. */
package com.htsmart.wristband2.dfu;

/**
 * States: 1 reading the file, 2 asking the wristband to take it, 3 the wristband took it, 4
 * sending. Errors: type 1 file (code 0 unreadable, 1 missing), type 2 wristband (code 2 battery
 * low, 3 disconnected), type 4 transfer (code from the wristband).
 */
public interface DfuCallback {
    void onStateChanged(int state, boolean cancelable);

    void onProgressChanged(int progress);

    void onError(int errorType, int errorCode);

    void onSuccess();
}
