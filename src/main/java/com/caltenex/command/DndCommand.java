/*
 * Builds the do-not-disturb status query: opcode 0xBA with the single payload byte 0x01.
 */
package com.caltenex.command;

/**
 * 勿扰模式相关命令（查询、设置）。
 */
public class DndCommand {

    public static final byte VALUE_ONE = 0x01;

    private DndCommand() {}

    /**
     * 查询勿扰模式是否开启。
     */
    public static byte[] queryDnd() {
        return CommandPacket.build((byte) 0xBA, new byte[]{0x01});
    }
}
