/*
 * Builds the firmware-version query: opcode 0x53 with the single payload byte 12.
 */
package com.caltenex.command;

public class VersionCommand {
    private VersionCommand() {
    }

    /**
     * 获取固件版本号
     */
    public static byte[] queryVersion() {
        return CommandPacket.build(0x53, new byte[]{12});
    }
}
