/*
 * Heart-rate payloads in two nested beans. HeartRateDay groups the readings of one device over a
 * start-to-end span, and each HeartRate is a single timestamped value with a type code. The outer
 * class declares no members of its own and serves only as a namespace for the two. Each bean
 * prints itself as JSON through fastjson, and a day's JSON carries its list of readings inside it.
 */
package com.oblator.kavvo.http.request;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 心率上传/下载的数据
 */
public class CommitHeartRate {

    /**
     * 一台设备一段时间的心率：startTime/endTime 为秒
     */
    public static class HeartRateDay {
        private long startTime;
        private long endTime;
        private String mac;
        /**
         * Stays null until setHeartrates is called. The given list is stored and returned as the
         * same reference, so a caller that changes it afterwards also changes this day.
         */
        private ArrayList<HeartRate> heartrates;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public ArrayList<HeartRate> getHeartrates() {
            return heartrates;
        }

        public void setHeartrates(ArrayList<HeartRate> heartrates) {
            this.heartrates = heartrates;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }

    /**
     * 一条心率：gt 为时间（秒），gv 为心率值
     */
    public static class HeartRate {
        private long gt;
        private int gv;
        /**
         * Each reading carries its own type code, separate from the day it belongs to.
         */
        private int type;

        public long getGt() {
            return gt;
        }

        public void setGt(long gt) {
            this.gt = gt;
        }

        public int getGv() {
            return gv;
        }

        public void setGv(int gv) {
            this.gv = gv;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
