// Stand-in for the CRP watch SDK's CRPWatchFaceStoreInfo (com.caltenex.ble.conn.bean), written from its callers. The
// stand-in has no watch-face store to ask, so it never hands one on (see CRPBleConnection.querySifliWatchFaceStore).
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPWatchFaceStoreInfo {
    private List<WatchFaceBean> list;

    public List<WatchFaceBean> getList() {
        return list;
    }

    public static class WatchFaceBean {
        private int id;
        private String previewUrl;
        private String fileUrl;

        public int getId() {
            return id;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
