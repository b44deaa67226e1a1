/*
 * Holds the latest heart rate together with the list of HeartRateItem records behind it.
 */
package com.oblator.kavvo.ui.home.model;

import com.oblator.kavvo.database.bean.HeartRateItem;

import java.util.ArrayList;
import java.util.List;

public class HomeHeart {
    private int lastHeart = 0;
    /**
     * Starts as an empty list so a default instance never returns null here; the setter and the
     * two-argument constructor store whatever list they are given, null included.
     */
    private List<HeartRateItem> details = new ArrayList<>();

    public HomeHeart() {

    }

    public List<HeartRateItem> getDetails() {
        return details;
    }

    public int getLastHeart() {
        return lastHeart;
    }


    public void setDetails(List<HeartRateItem> details) {
        this.details = details;
    }

    public void setLastHeart(int lastHeart) {
        this.lastHeart = lastHeart;
    }

    public HomeHeart(int lastHeart, List<HeartRateItem> heartRateItemList) {
        this.lastHeart = lastHeart;
        this.details = heartRateItemList;
    }
}
