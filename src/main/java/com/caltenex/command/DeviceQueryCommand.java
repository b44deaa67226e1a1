/*
 * Builds the device-information query: opcode 0x52 with a null payload.
 */
package com.caltenex.command;

public class DeviceQueryCommand {
    private DeviceQueryCommand() {
    }

    /**
     * Query Device Information
     */
    public static byte[] queryDeviceInfo() {
        return CommandPacket.build(0x52, null);
    }
}
