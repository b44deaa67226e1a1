/*
 * Groups devices under one category with an image value and a name. The device list is created
 * lazily by getDeviceList, so callers can add items without setting a list first.
 */
package com.oblator.kavvo.ui.bean;

import com.oblator.kavvo.hyUtils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：DeviceType
 */
public class DeviceType {
    private int image;
    private String name;
    private List<DeviceItem> deviceList;


    public DeviceType() {
    }

    public DeviceType(int image, String name) {
        this.image = image;
        this.name = name;
    }

    /**
     * Whenever Utils.isEmptyList reports the current list as empty, a new ArrayList replaces it.
     * As a result, a list passed to setDeviceList that is reported empty is swapped out, and later
     * additions go to the new list, not the caller's.
     */
    public List<DeviceItem> getDeviceList() {
        if (Utils.isEmptyList(deviceList)){
            deviceList = new ArrayList<>();
        }
        return  deviceList;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setDeviceList(List<DeviceItem> deviceList) {
        this.deviceList = deviceList;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
