/*
 * Holds three goal values with defaults of 10000 steps, 2000 for distance and 200 for calories;
 * each setter stores any int unchecked, including zero or negative values.
 */
package com.oblator.kavvo.database.bean;

public class GoalSettings {
    int goalStep = 10000;
    int goalDis = 2000;
    int goalCal = 200;

    public int getGoalCal() {
        return goalCal;
    }

    public int getGoalDis() {
        return goalDis;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalCal(int goalCal) {
        this.goalCal = goalCal;
    }

    public void setGoalDis(int goalDis) {
        this.goalDis = goalDis;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }
}
