/*
 * Stand-in for the Realtek DFU library's OtaModeInfo (shipped inside the UTE watch SDK, which no
 * registry serves): a work mode the watch takes updates in.
 */
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    public int getWorkmode() {
        return workmode;
    }
}
