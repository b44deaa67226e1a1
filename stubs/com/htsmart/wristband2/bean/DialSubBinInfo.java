/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: one dial slot on the wristband; binFlag names the slot a dial file is written to. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class DialSubBinInfo {
    private byte binFlag;
    private int dialNum;
    private int dialType;
    private int binSize;
    private int binVersion;
    private int[] styleIndexes;

    public byte getBinFlag() {
        return binFlag;
    }

    public int getDialNum() {
        return dialNum;
    }

    /**
     * 0 for a built-in dial, 1 for a market dial, 2 for a custom photo dial.
     */
    public int getDialType() {
        return dialType;
    }

    public int getBinSize() {
        return binSize;
    }

    public int getBinVersion() {
        return binVersion;
    }

    public int[] getStyleIndexes() {
        return styleIndexes;
    }

    public static DialSubBinInfo readFrom(Payload payload) {
        DialSubBinInfo info = new DialSubBinInfo();
        info.binFlag = (byte) payload.get(1);
        info.dialNum = payload.get(2);
        info.dialType = payload.get(1);
        info.binSize = payload.get(4);
        info.binVersion = payload.get(2);
        info.styleIndexes = new int[payload.get(1)];
        for (int i = 0; i < info.styleIndexes.length; i++) {
            info.styleIndexes[i] = payload.get(1);
        }
        return info;
    }

    @Override
    public String toString() {
        return "DialSubBinInfo{flag=" + binFlag + ", num=" + dialNum + ", type=" + dialType + ", size=" + binSize + "}";
    }
}
