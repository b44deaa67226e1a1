// Stand-in for the CRP watch SDK's CRPSifliSupportWatchFaceInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPSifliSupportWatchFaceInfo {
    private int type;
    private List<WatchFace> list;

    public CRPSifliSupportWatchFaceInfo(int type, List<WatchFace> list) {
        this.type = type;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public List<WatchFace> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CRPSifliSupportWatchFaceInfo{" + "type=" + type + ", " + "list=" + list + "}";
    }

    public static class WatchFace {
        private int id;

        public WatchFace(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "WatchFace{" + "id=" + id + "}";
        }
    }
}
