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
        private String name;
        private String previewUrl;
        private String fileUrl;
        private long fileSize;

        public WatchFaceBean(int id, String name, String previewUrl, String fileUrl, long fileSize) {
            this.id = id;
            this.name = name;
            this.previewUrl = previewUrl;
            this.fileUrl = fileUrl;
            this.fileSize = fileSize;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public long getFileSize() {
            return fileSize;
        }
    }
}
