// Stand-in for the CRP watch SDK's CRPWatchFaceInfo (com.caltenex.ble.conn.bean), written from its callers: a watch-face
// file to install.
package com.caltenex.ble.conn.bean;

import java.io.File;

public class CRPWatchFaceInfo {
    private File file;
    private WacthFaceType type;

    public CRPWatchFaceInfo(File file, WacthFaceType type) {
        this.file = file;
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public enum WacthFaceType {
        SIFLI
    }
}
