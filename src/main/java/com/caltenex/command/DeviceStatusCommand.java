/*
 * Builds the device-status query under opcode 0xF1 with a single zero byte as payload.
 */
package com.caltenex.command;

public class DeviceStatusCommand {

    private DeviceStatusCommand() {
    }

    /**
     * 查询设备状态
     */
    public static byte[] queryDeviceStatus() {
        return CommandPacket.build((byte) 0xF1, new byte[]{0});
    }

}
