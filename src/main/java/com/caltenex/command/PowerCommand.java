/*
 * Builds two power packets, both with an empty payload: a query under 0x87 and a setting under
 * 0x77. Other command classes pair these same opcodes with sub-command payloads.
 */
package com.caltenex.command;

/**
 * 电源相关命令。
 */
public class PowerCommand {

    public static final byte VALUE_TWO = 2;
    public static final byte VALUE_ONE = 1;
    public static final byte VALUE_ZERO = 0;

    private PowerCommand() {}

    // region encode

    /**
     * 发送查询命令（payload 为空）。
     */
    public static byte[] queryPower() {
        return CommandPacket.build((byte) 0x87, new byte[]{});
    }

    /**
     * 构建设置命令字节数组（payload 为空，未使用参数）。
     */
    public static byte[] buildPower(byte type, boolean openBattery) {
        return CommandPacket.build(0x77, new byte[]{});
    }

    // endregion
}
