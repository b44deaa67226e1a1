/*
 * Stand-in for the UTE watch SDK's bean SosCallInfo (no registry serves that SDK):
 * an SOS contact sent to the watch.
 */
package com.yc.utesdk.bean;

public class SosCallInfo {
    private String name;
    private String number;

    public SosCallInfo() {
    }

    public SosCallInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
