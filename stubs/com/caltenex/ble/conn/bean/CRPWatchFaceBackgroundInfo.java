// Stand-in for the CRP watch SDK's CRPWatchFaceBackgroundInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import android.graphics.Bitmap;

public class CRPWatchFaceBackgroundInfo {
    private Bitmap bitmap;
    private int compressionType;
    private int timeout;

    public CRPWatchFaceBackgroundInfo(Bitmap bitmap, int compressionType) {
        this.bitmap = bitmap;
        this.compressionType = compressionType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getCompressionType() {
        return compressionType;
    }

    /** Seconds the transfer may take; the simulated watch takes the data at once. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
