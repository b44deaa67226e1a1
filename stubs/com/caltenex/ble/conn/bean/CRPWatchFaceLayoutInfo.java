// Stand-in for the CRP watch SDK's CRPWatchFaceLayoutInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPWatchFaceLayoutInfo {
    private int width;
    private int height;
    private int compressionType;

    public CRPWatchFaceLayoutInfo(int width, int height, int compressionType) {
        this.width = width;
        this.height = height;
        this.compressionType = compressionType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCompressionType() {
        return compressionType;
    }

    @Override
    public String toString() {
        return "CRPWatchFaceLayoutInfo{" + "width=" + width + ", " + "height=" + height + ", " + "compressionType=" + compressionType + "}";
    }
}
