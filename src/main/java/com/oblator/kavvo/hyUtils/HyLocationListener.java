package com.oblator.kavvo.hyUtils;

/**
 * A LocationUtil.LocationHandler registered with LocationUtil under an id, by which it is removed
 * again.
 */
public class HyLocationListener {
    private final int listenerID;
    private final LocationUtil.LocationHandler listener;

    public HyLocationListener(int listenerID, LocationUtil.LocationHandler listener) {
        this.listenerID = listenerID;
        this.listener = listener;
    }

    public int getListenerID() {
        return listenerID;
    }

    public LocationUtil.LocationHandler getListener() {
        return listener;
    }
}
