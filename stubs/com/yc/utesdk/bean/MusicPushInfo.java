/*
 * Stand-in for the UTE watch SDK's bean MusicPushInfo (no registry serves that SDK):
 * the song shown on the watch: playStatus 1 playing / 2 paused, volume percent, title.
 */
package com.yc.utesdk.bean;

public class MusicPushInfo {
    private int playStatus;
    private int volumePer;
    private String songName;

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setVolumePer(int volumePer) {
        this.volumePer = volumePer;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }
}
