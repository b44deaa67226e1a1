// Stand-in for the CRP watch SDK's CRPSleepInfo (com.caltenex.ble.conn.bean), written from its callers: sleep periods; times in minutes of the day.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPSleepInfo {
    private List<DetailBean> details;

    public CRPSleepInfo(List<DetailBean> details) {
        this.details = details;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "CRPSleepInfo{" + "details=" + details + "}";
    }

    public static class DetailBean {
        private int type;
        private int startTime;
        private int endTime;

        public DetailBean(int type, int startTime, int endTime) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        @Override
        public String toString() {
            return "DetailBean{" + "type=" + type + ", " + "startTime=" + startTime + ", " + "endTime=" + endTime + "}";
        }
    }
}
