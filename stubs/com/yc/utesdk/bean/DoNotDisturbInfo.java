/*
 * Stand-in for the UTE watch SDK's bean DoNotDisturbInfo (no registry serves that SDK):
 * the do-not-disturb settings (endCallSwitch 1 = one-key call rejection on).
 */
package com.yc.utesdk.bean;

public class DoNotDisturbInfo {
    private int endCallSwitch;

    public void setEndCallSwitch(int endCallSwitch) {
        this.endCallSwitch = endCallSwitch;
    }
}
