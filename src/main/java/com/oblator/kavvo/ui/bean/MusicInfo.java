/*
 * Holds a music title, the name and package name of the app the track belongs to, and a boolean
 * state flag. It has only getters and setters, and its fields start as null, or false for the
 * flag.
 */
package com.oblator.kavvo.ui.bean;

public class MusicInfo {
    private String title;//音乐名称
    private String appName;//app 名字
    private String pkgName;//app 包名 音乐控制相关
    /**
     * Starts false and changes only through setMusicState.
     */
    private boolean musicState;

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMusicState() {
        return musicState;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setMusicState(boolean musicState) {
        this.musicState = musicState;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
