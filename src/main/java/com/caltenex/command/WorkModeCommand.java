/*
 * Builds work-mode packets: a query under 0x8C with a null payload, and a setter under 0x7C
 * carrying the mode byte unchanged.
 */
package com.caltenex.command;

/**
 * 工作模式相关命令（查询/设置）。
 */
public class WorkModeCommand {

    private WorkModeCommand() {
    }

    // region encode

    /**
     * 构造查询工作模式命令字节数组（opCode=0x8C）。
     */
    public static byte[] queryWorkMode() {
        return CommandPacket.build((byte) 0x8C, null);
    }

    /**
     * 设置当前工作模式（0x7C），payload 为模式字节值。
     */
    public static byte[] buildWorkMode(byte type) {
        return CommandPacket.build(0x7C, new byte[]{type});
    }

    // endregion
}
