// Stand-in for the CRP watch SDK's CRPMessageInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPMessageInfo {
    private String message;
    private int type;
    private int versionCode;
    private boolean hs;
    private boolean smallScreen;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setHs(boolean hs) {
        this.hs = hs;
    }

    public void setSmallScreen(boolean smallScreen) {
        this.smallScreen = smallScreen;
    }

    @Override
    public String toString() {
        return "CRPMessageInfo{" + "message=" + message + ", " + "type=" + type + ", " + "versionCode=" + versionCode + ", " + "hs=" + hs + ", " + "smallScreen=" + smallScreen + "}";
    }
}
