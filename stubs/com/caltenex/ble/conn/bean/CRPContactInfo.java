// Stand-in for the CRP watch SDK's CRPContactInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPContactInfo {
    private int id;
    private String name;
    private String number;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "CRPContactInfo{" + "id=" + id + ", " + "name=" + name + ", " + "number=" + number + "}";
    }
}
