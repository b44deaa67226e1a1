/*
 * Stand-in for the UTE watch SDK's WatchFaceOnlineInfo (no registry serves that SDK): one page of
 * the online watch face store; flag > 0 when the store answered with faces for this watch.
 */
package com.yc.utesdk.watchface.bean;

import java.util.List;

public class WatchFaceOnlineInfo {
    private int flag;
    private int totalCount;
    private List<WatchFaceOnlineOneInfo> watchFaceOnlineOneInfoList;

    public WatchFaceOnlineInfo(int flag, int totalCount, List<WatchFaceOnlineOneInfo> list) {
        this.flag = flag;
        this.totalCount = totalCount;
        this.watchFaceOnlineOneInfoList = list;
    }

    public int getFlag() {
        return flag;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<WatchFaceOnlineOneInfo> getWatchFaceOnlineOneInfoList() {
        return watchFaceOnlineOneInfoList;
    }
}
