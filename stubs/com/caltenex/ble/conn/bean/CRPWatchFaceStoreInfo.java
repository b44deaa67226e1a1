// Stand-in for the CRP watch SDK's CRPWatchFaceStoreInfo (com.caltenex.ble.conn.bean), written from its callers: a page
// of the watch-face store (see CRPBleConnection.querySifliWatchFaceStore).
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPWatchFaceStoreInfo {
    private List<WatchFaceBean> list;

    public CRPWatchFaceStoreInfo(List<WatchFaceBean> list) {
        this.list = list;
    }

    public List<WatchFaceBean> getList() {
        return list;
    }

    public static class WatchFaceBean {
        private int id;
        private String previewUrl;
        private String fileUrl;

        public WatchFaceBean(int id, String previewUrl, String fileUrl) {
            this.id = id;
            this.previewUrl = previewUrl;
            this.fileUrl = fileUrl;
        }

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
