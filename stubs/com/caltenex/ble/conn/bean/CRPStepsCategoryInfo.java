// Stand-in for the CRP watch SDK's CRPStepsCategoryInfo (com.caltenex.ble.conn.bean), written from its callers: steps of each hour of the day.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPStepsCategoryInfo {
    private List<Integer> stepsList;

    public CRPStepsCategoryInfo(List<Integer> stepsList) {
        this.stepsList = stepsList;
    }

    public List<Integer> getStepsList() {
        return stepsList;
    }

    @Override
    public String toString() {
        return "CRPStepsCategoryInfo{" + "stepsList=" + stepsList + "}";
    }
}
