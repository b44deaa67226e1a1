package com.caltenex.command;

import com.caltenex.ble.conn.bean.CRPFunctionInfo;

import java.util.List;

public class FunctionListCommand {

    private FunctionListCommand() {
    }

    /**
     * Query the device's supported functions list
     */
    public static byte[] queryFunctionList() {
        return CommandPacket.build(0x25, null);
    }

    /**
     * Set supported function list
     *
     * @param functionInfo function info
     */
    public static byte[] buildFunctionList(CRPFunctionInfo functionInfo) {
        List<Integer> functionList = functionInfo.getFunctionList();
        byte[] functionParams = new byte[functionList.size() + 1];
        for (int i = 0; i < functionList.size(); i++) {
            functionParams[i] = functionList.get(i).byteValue();
        }
        functionParams[functionList.size()] = 0;

        return CommandPacket.build(0x15, functionParams);
    }

    /**
     * Query the current status of supported functions list
     */
    public static byte[] queryFunctionSetting() {
        return CommandPacket.build(0x25, new byte[]{(byte) 0xff});
    }

}
