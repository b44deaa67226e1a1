/*
 * Builds screen-setting packets: a query under 0x2B with a null payload, and a setter under 0x1B
 * that sends the position's low eight bits.
 */
package com.caltenex.command;

public class PhoneCommand {

    private PhoneCommand() {
    }

    /**
     * 查询屏幕开关设置
     */
    public static byte[] queryPhone() {
        return CommandPacket.build(0x2B, null);
    }

    /**
     * 设置屏幕
     *
     * @param position 0x01为开启
     */
    public static byte[] setPhone(int position) {
        return CommandPacket.build(0x1B, new byte[]{(byte) position});
    }

}
