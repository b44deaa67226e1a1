/*
 * Holds a current calorie count against a goal. The no-argument constructor keeps the defaults of
 * 0 and 200, while the two-argument one sets both values at once.
 */
package com.oblator.kavvo.ui.home.model;

public class HomeCalories {


    private float current = 0f;
    private float goal = 200f;


    public HomeCalories() {

    }


    public float getCurrent() {
        return current;
    }

    public float getGoal() {
        return goal;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public void setGoal(float goal) {
        this.goal = goal;
    }

    public HomeCalories(float current, float goal) {
        this.current = current;
        this.goal = goal;
    }
}
