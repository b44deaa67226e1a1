// Stand-in for the CRP watch SDK's CRPBreathingTrainingInfo (com.caltenex.ble.conn.bean), written from its caller
// com.caltenex.command.BreathingTrainingCommand. No caller makes one, so its types name no values.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPBreathingTrainingInfo {
    private TrainingType type;
    private int times;
    private List<BreathingBean> breathingList;

    public TrainingType getType() {
        return type;
    }

    public int getTimes() {
        return times;
    }

    public List<BreathingBean> getBreathingList() {
        return breathingList;
    }

    public enum TrainingType {
        ;

        public int getValue() {
            return ordinal();
        }
    }

    public static class BreathingBean {
        private BreathingType type;
        private int seconds;

        public BreathingType getType() {
            return type;
        }

        public int getSeconds() {
            return seconds;
        }
    }

    public enum BreathingType {
        ;

        public int getValue() {
            return ordinal();
        }
    }
}
