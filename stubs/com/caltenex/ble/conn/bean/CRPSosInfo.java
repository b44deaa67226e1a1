// Stand-in for the CRP watch SDK's CRPSosInfo (com.caltenex.ble.conn.bean), written from its callers (com.caltenex.command.SosCommand).
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPSosInfo {
    private List<String> msgList;

    public List<String> getMsgList() {
        return msgList;
    }
}
