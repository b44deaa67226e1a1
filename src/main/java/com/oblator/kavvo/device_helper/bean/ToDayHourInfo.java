/*
 * Carries one time slot of the day: a time string plus step, stress and step-count values, with
 * plain getters, setters and a toString used in logs.
 */
package com.oblator.kavvo.device_helper.bean;

import java.io.Serializable;

public class ToDayHourInfo implements Serializable {
    /**
     * The sync callbacks parse this value with the pattern "yyyy-MM-dd HH:mm", so slot lists must
     * fill it in that form.
     */
    public String time;
    /**
     * Steps for this slot alone; the step-category callback copies it into one StepData row per
     * slot.
     */
    public int step;
    /**
     * Per-slot stress; the timed-stress callback keeps only values from 1 to 100.
     */
    public int stress;
    public int stepCount;

    public int getStep()
    {
        return step;
    }

    public int getStepCount()
    {
        return stepCount;
    }

    public int getStress()
    {
        return stress;
    }

    public String getTime()
    {
        return time;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public void setStepCount(int stepCount)
    {
        this.stepCount = stepCount;
    }

    public void setStress(int stress)
    {
        this.stress = stress;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    @Override
    public String toString()
    {
        return "ToDayHourInfo{" +
                "time='" + time + '\'' +
                ", step=" + step +
                ", stress=" + stress +
                ", stepCount=" + stepCount +
                '}';
    }
}
