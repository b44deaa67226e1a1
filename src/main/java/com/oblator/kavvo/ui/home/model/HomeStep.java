/*
 * Holds a step total together with its StepItem detail records.
 */
package com.oblator.kavvo.ui.home.model;

import com.oblator.kavvo.database.bean.StepItem;

import java.util.ArrayList;
import java.util.List;

public class HomeStep {

    private int step = 0;
    /**
     * Starts as an empty list so a default instance has no null details; the setter and the
     * two-argument constructor store the given list as is, null included.
     */
    private List<StepItem> details = new ArrayList<>();


    public HomeStep() {

    }

    public List<StepItem> getDetails() {
        return details;
    }

    public int getStep() {
        return step;
    }

    public void setDetails(List<StepItem> details) {
        this.details = details;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public HomeStep(int step, List<StepItem> stepItemList) {
        this.step = step;
        this.details = stepItemList;
    }
}
