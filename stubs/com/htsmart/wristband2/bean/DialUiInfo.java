/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the dial the wristband shows now. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class DialUiInfo {
    private int styleIndex;
    private int uiNum;
    private int uiSerial;

    public int getStyleIndex() {
        return styleIndex;
    }

    public int getUiNum() {
        return uiNum;
    }

    public int getUiSerial() {
        return uiSerial;
    }

    public static DialUiInfo readFrom(Payload payload) {
        DialUiInfo info = new DialUiInfo();
        info.styleIndex = payload.get(1);
        info.uiNum = payload.get(2);
        info.uiSerial = payload.get(2);
        return info;
    }
}
