/*
 * Wraps a list of MoodPressureItem records in a public field that stays null until it is set.
 */
package com.oblator.kavvo.ui.home.model;

import com.oblator.kavvo.database.bean.MoodPressureItem;

import java.util.List;

public class HomeMoodPressure {


    public List<MoodPressureItem> moodPressureItems;

    public List<MoodPressureItem> getMoodPressureItems() {
        return moodPressureItems;
    }

    public void setMoodPressureItems(List<MoodPressureItem> moodPressureItems) {
        this.moodPressureItems = moodPressureItems;
    }
}
