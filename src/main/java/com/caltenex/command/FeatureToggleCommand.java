package com.caltenex.command;

/**
 * 通用「功能级开关」命令集合。
 */
public class FeatureToggleCommand {

    /** payload 中使用的常量值 1。 */
    public static final byte VALUE_ONE = 1;

    /** payload 中使用的常量值 0。 */
    public static final byte VALUE_ZERO = 0;

    /** 常量值 19。 */
    public static final byte VALUE_NINETEEN = 19;

    /** 常量值 1。 */
    public static final byte VALUE_ONE_ALT = 1;

    private FeatureToggleCommand() {
    }

    /**
     * 发送 payload 为 {@code [1]} 的设置命令。
     */
    public static byte[] setFeatureOn() {
        return CommandPacket.build((byte) 0xAB, new byte[]{VALUE_ONE});
    }

    /**
     * 设置功能的一个数值级别，直接将传入的
     * {@code level} 强制转换为 byte 并放入 payload。
     */
    public static byte[] setFeatureLevel(int level) {
        return CommandPacket.build(0x3D, new byte[]{(byte) level});
    }

    /**
     * 开关命令，开启时 payload 为 0，关闭时为 0xFF。
     */
    public static byte[] setFeatureEnabled(boolean enabled) {
        return CommandPacket.build(0x7e, new byte[]{(byte) (enabled ? 0 : -1)});
    }

    /**
     * 发送 payload 为 {@code [1]} 的查询命令。
     */
    public static byte[] setFeatureDefault() {
        return CommandPacket.build((byte) 0x8e, new byte[]{VALUE_ONE});
    }

    /** payload 为 0,0,0 */
    public static byte[] clearSchedule() {
        return CommandPacket.build(0x69, new byte[]{0, 0, 0});
    }

    /** payload 为全 0xFF */
    public static byte[] setSchedule() {
        return CommandPacket.build(0x69, new byte[]{-1, -1, -1});
    }

}
