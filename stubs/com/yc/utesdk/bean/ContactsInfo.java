/*
 * Stand-in for the UTE watch SDK's bean ContactsInfo (no registry serves that SDK):
 * a phone book entry sent to the watch.
 */
package com.yc.utesdk.bean;

public class ContactsInfo {
    private String name;
    private String number;

    public ContactsInfo() {
    }

    public ContactsInfo(String name, String number) {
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
