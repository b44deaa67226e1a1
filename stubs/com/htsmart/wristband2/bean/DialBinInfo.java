/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the wristband's dial storage: its screen, its dial format and its dial slots. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.dial.DialDrawer;
import com.htsmart.wristband2.internal.Payload;

import java.util.ArrayList;
import java.util.List;

public class DialBinInfo {
    private int binVersion;
    private int dialNum;
    private int dialPosition;
    private int lcd;
    private DialDrawer.Shape shape;
    private String toolVersion;
    private int uiNum;
    private int uiSerial;
    private List<DialSubBinInfo> dialStyleList;

    public int getBinVersion() {
        return binVersion;
    }

    public int getDialNum() {
        return dialNum;
    }

    public int getDialPosition() {
        return dialPosition;
    }

    public int getLcd() {
        return lcd;
    }

    public DialDrawer.Shape getShape() {
        return shape;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public int getUiNum() {
        return uiNum;
    }

    public int getUiSerial() {
        return uiSerial;
    }

    public List<DialSubBinInfo> getDialStyleList() {
        return dialStyleList;
    }

    public static DialBinInfo readFrom(Payload payload) {
        DialBinInfo info = new DialBinInfo();
        info.binVersion = payload.get(2);
        info.dialNum = payload.get(2);
        info.dialPosition = payload.get(1);
        info.lcd = payload.get(1);
        info.shape = DialDrawer.Shape.create(payload.get(2), payload.get(2));
        info.toolVersion = payload.getString();
        info.uiNum = payload.get(2);
        info.uiSerial = payload.get(2);
        info.dialStyleList = new ArrayList<>();
        while (payload.hasMore()) {
            info.dialStyleList.add(DialSubBinInfo.readFrom(payload));
        }
        return info;
    }
}
