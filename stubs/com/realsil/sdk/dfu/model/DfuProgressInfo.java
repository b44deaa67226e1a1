/*
 * Stand-in for the Realtek DFU library's DfuProgressInfo (shipped inside the UTE watch SDK, which
 * no registry serves): how much of the image the watch has taken.
 */
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private final long bytesSent;
    private final long imageSize;

    public DfuProgressInfo(long bytesSent, long imageSize) {
        this.bytesSent = bytesSent;
        this.imageSize = imageSize;
    }

    /** Percent sent. */
    public int getProgress() {
        return imageSize == 0 ? 100 : (int) (bytesSent * 100 / imageSize);
    }
}
