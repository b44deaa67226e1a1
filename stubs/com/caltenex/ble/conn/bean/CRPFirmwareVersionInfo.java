// Stand-in for the CRP watch SDK's CRPFirmwareVersionInfo (com.caltenex.ble.conn.bean), written from its callers: no firmware source stands in, so none is ever handed on.
package com.caltenex.ble.conn.bean;

public class CRPFirmwareVersionInfo {
    private String version;

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "CRPFirmwareVersionInfo{" + "version=" + version + "}";
    }
}
