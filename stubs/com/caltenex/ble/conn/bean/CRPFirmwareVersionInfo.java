// Stand-in for the CRP watch SDK's CRPFirmwareVersionInfo (com.caltenex.ble.conn.bean), written from its callers: a
// newer firmware CRPBleConnection.checkFirmwareVersion found, with where SifliDfuController downloads it.
package com.caltenex.ble.conn.bean;

public class CRPFirmwareVersionInfo {
    private final String version;
    private final String url;

    public CRPFirmwareVersionInfo(String version, String url) {
        this.version = version;
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "CRPFirmwareVersionInfo{" + "version=" + version + ", url=" + url + "}";
    }
}
