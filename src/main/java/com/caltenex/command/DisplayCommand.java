/*
 * Builds display-related packets, each a single call to CommandPacket.build with a fixed opcode
 * and a payload of at most three bytes. Queries carry a null, empty or fixed payload. Setters pass
 * the caller's bytes through as given, except buildDisplayLevel, which clamps negative levels to
 * zero. The toggle uses 0 for on and 0xFF for off.
 */
package com.caltenex.command;

/**
 * 显示相关命令（包括显示等级查询/设置、显示开关查询/操作等）。
 */
public class DisplayCommand {

    public static final byte VALUE_SEVEN = 0x07;
    public static final byte VALUE_FOUR = 0x04;
    public static final byte VALUE_ZERO_ALT = 0x00;
    public static final byte VALUE_NINETEEN = 0x13;
    public static final byte VALUE_ZERO_ALT2 = 0x00;
    public static final byte VALUE_THREE = 0x03;
    public static final byte VALUE_TWO = 0x02;
    public static final byte VALUE_ZERO = 0x00;

    private DisplayCommand() {}

    /**
     * 查询显示配置（payload 为 {@code [0]}）。
     */
    public static byte[] queryDisplay() {
        return CommandPacket.build((byte) 0xAB, new byte[]{0x00});
    }

    /**
     * 设置单字节显示值。
     */
    public static byte[] buildDisplay(byte value) {
        // Shares opcode 0x68 with queryDisplayState; this one sends one payload byte, the other
        // sends none.
        return CommandPacket.build(0x68, new byte[]{value});
    }

    /**
     * 设置两项显示相关的单字节值，payload 为 [2, value1, value2]。
     */
    public static byte[] buildDisplayPair(byte value1, byte value2) {
        // The leading byte is VALUE_TWO, so buildDisplayPair(5, 7) sends {2, 5, 7} under 0xB6.
        return CommandPacket.build((byte) 0xB6, new byte[]{VALUE_TWO, value1, value2});
    }

    /**
     * 设置设备显示等级，若小于等于 0 则发送 0。
     *
     * @param level 显示等级整型值
     */
    public static byte[] buildDisplayLevel(int level) {
        // Negative levels become 0. Values above 127 are still cast to a byte, so 200 is sent as
        // 0xC8 and 256 as 0.
        level = level <= 0 ? 0 : level;
        return CommandPacket.build(0x1F, new byte[]{(byte) level});
    }

    /**
     * 当前实现未使用 {@code enable} 参数，payload 为空。
     */
    public static byte[] queryDisplayState(boolean enable) {
        return CommandPacket.build(0x68, new byte[]{});
    }

    /**
     * 发送显示相关信息的查询请求（payload 为空）。
     */
    public static byte[] queryDisplayInfo() {
        return CommandPacket.build(0x37, null);
    }

    /**
     * 设置单字节显示模式（0x34, payload=type）。
     */
    public static byte[] buildDisplayMode(byte type) {
        return CommandPacket.build(0x34, new byte[]{type});
    }

    /**
     * 开关命令（开启时 payload 为 0，关闭时为 0xFF）。
     */
    public static byte[] buildDisplayToggle(boolean open) {
        // -1 cast to a byte is 0xFF, the off marker.
        return CommandPacket.build(0x6D, new byte[]{(byte) (open ? 0 : -1)});
    }

    /**
     * 查询当前的显示配置
     */
    public static byte[] queryDisplayAll() {
        return CommandPacket.build(0x2F, null);
    }

    /**
     * 设置显示选项：单字节
     */
    public static byte[] buildDisplayOption(byte value) {
        return CommandPacket.build(0x36, new byte[]{value});
    }

    /**
     * 设置单字节显示值
     */
    public static byte[] buildDisplayValue(byte type) {
        return CommandPacket.build(0x35, new byte[]{type});
    }
}
