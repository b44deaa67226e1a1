// Stand-in for the CRP watch SDK's CRPElectronicCardInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPElectronicCardInfo {
    private int id;
    private String title;
    private String url;

    public CRPElectronicCardInfo(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "CRPElectronicCardInfo{" + "id=" + id + ", " + "title=" + title + ", " + "url=" + url + "}";
    }
}
