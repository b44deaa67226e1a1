/*
 * Holds the choices for a custom dial: the bin file path, the background image path, where the
 * time is drawn and the text colour. The time position is stored as an int code and converted to
 * and from DialDrawer.Position by getPosition and setPosition.
 */
package com.oblator.kavvo.ui.device.dial;

import com.htsmart.wristband2.dial.DialDrawer;

/**
 * 自定义表盘 设置信息
 */
public class DialCustomSettings {
    private String binPath = "";  //bin文件路径
    private String imagePath = "";//图片路径
    /**
     * Codes outside 0-3 can still be stored through setTimePosition.
     */
    private int timePosition = 0; //时间位置 0-顶部 1-左边 2-右边 3-底部
    private int textColor = 1;  //文字颜色

    public String getBinPath() {
        return binPath;
    }

    public String getImagePath() {
        return imagePath;
    }


    public DialDrawer.Position getPosition() {
        DialDrawer.Position position;
        // Any code other than 1, 2 or 3 falls back to TOP. For example, setTimePosition(7) makes
        // getPosition return TOP while getTimePosition still returns 7.
        switch (timePosition){
            case 1:
                position = DialDrawer.Position.LEFT;
                break;
            case 2:
                position =  DialDrawer.Position.RIGHT;
                break;
            case 3:
                position =  DialDrawer.Position.BOTTOM;
                break;
            case 0:
            default:
                position =  DialDrawer.Position.TOP;
                break;
        }

        return position;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTimePosition() {
        return timePosition;
    }


    public void setBinPath(String binPath) {
        this.binPath = binPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPosition(DialDrawer.Position position) {
        // A null or unlisted position leaves timePosition unchanged.
        if (position == DialDrawer.Position.TOP){
            timePosition = 0;
        }else if (position == DialDrawer.Position.LEFT){
            timePosition = 1;
        }else if (position == DialDrawer.Position.RIGHT){
            timePosition = 2;
        }else if (position == DialDrawer.Position.BOTTOM){
            timePosition = 3;
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }



    @Override
    public String toString() {
        return "DialCustomSettings{" +
                "binPath='" + binPath + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", timePosition=" + timePosition +
                ", textColor=" + textColor +
                '}';
    }
}
