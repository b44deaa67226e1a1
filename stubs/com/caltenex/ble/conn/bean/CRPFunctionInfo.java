// Stand-in for the CRP watch SDK's CRPFunctionInfo (com.caltenex.ble.conn.bean), written from its callers (com.caltenex.command.FunctionListCommand).
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPFunctionInfo {
    private List<Integer> functionList;

    public List<Integer> getFunctionList() {
        return functionList;
    }
}
