/*
 * Serializable record for one device: an int image value, a device name, a nickname and an online
 * flag. Objects of this class can be written with Java serialization, which carries all four
 * fields. DeviceType holds lists of these items.
 */
package com.oblator.kavvo.ui.bean;

import java.io.Serializable;

/**
 * 功能：DeviceItem
 */
public class DeviceItem  implements Serializable {
    public int image;//图片
    public String name;//设备名
    public String nikeName;//昵称
    /**
     * Starts true, so both the no-argument and the three-argument constructors produce an item
     * that reports online.
     */
    public boolean isOnLine=true;//是否在线

    public DeviceItem() {
    }

    public DeviceItem(int image, String name, String nikeName) {
        this.image = image;
        this.name = name;
        this.nikeName = nikeName;
    }

    public DeviceItem(int image, String name, String nikeName, boolean isOnLine) {
        this.image = image;
        this.name = name;
        this.nikeName = nikeName;
        this.isOnLine = isOnLine;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    /**
     * The flag can only change here or through the four-argument constructor.
     */
    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }
}
