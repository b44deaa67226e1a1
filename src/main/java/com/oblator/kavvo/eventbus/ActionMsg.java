package com.oblator.kavvo.eventbus;

import com.oblator.kavvo.ui.bean.MusicInfo;

/**
 * An EventBus message: a code saying what happened, with at most one value (a number such as the
 * battery level or a key code, a text, or a flag).
 */
public class ActionMsg {
    private int code;
    private int keyEvent;
    private String info;
    private boolean state;
    private MusicInfo mMusicInfo;

    public ActionMsg(int code) {
        this.code = code;
    }

    public ActionMsg(int code, int keyEvent) {
        this.code = code;
        this.keyEvent = keyEvent;
    }

    public ActionMsg(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public ActionMsg(int code, boolean state) {
        this.code = code;
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public int getKeyEvent() {
        return keyEvent;
    }

    public String getInfo() {
        return info;
    }

    public boolean getState() {
        return state;
    }

    public MusicInfo getmMusicInfo() {
        return mMusicInfo;
    }
}
