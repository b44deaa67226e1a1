package com.caltenex.command;

public class AlarmCommand {

    private static final byte SUB_ONE = 0x01;
    public static final byte SUB_SEVENTEEN = 0x11;

    public static final byte VALUE_FOUR = 0x04;
    public static final byte VALUE_THREE = 0x03;
    public static final byte VALUE_TWO = 0x02;
    public static final byte VALUE_ONE = 0x01;
    public static final byte VALUE_ZERO = 0x00;

    private AlarmCommand() {}

    // region encode

    /**
     * 查询闹钟数据信息（payload 为空）。
     */
    public static byte[] queryAlarm() {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    /**
     * 设置指定编号的闹钟信息（填充 {@code payload = [0x11, 0x03, alarmNumber]} 并发送 0xB9）
     * <p>payload: {0x11, 0x03, value} 表示设置闹钟编号/状态 {@code value}。</p>
     */
    public static byte[] buildAlarm(byte value) {
        return CommandPacket.build((byte) 0xB9, new byte[]{0x11, 0x03, value});
    }

    /**
     * 设置某个闹钟为开启或关闭（mode 表示开启 {@code true} / 关闭 {@code false}）。
     * <p>格式：开启 => {0x01, 0, 0x00}；关闭 => {0x01, 0, 0xFF}。</p>
     */
    public static byte[] buildAlarmEnable(boolean mode) {
        byte last = (byte) (mode ? 0x00 : 0xFF);
        return CommandPacket.build((byte) 0xB9, new byte[]{SUB_ONE, 0x00, last});
    }

    /**
     * 设置闹钟（格式：{@code [0x11, 0x01, 0x00]}）。
     */
    public static byte[] buildAlarmSetup() {
        return CommandPacket.build((byte) 0xB9, new byte[]{SUB_SEVENTEEN, 0x01, 0x00});
    }

    /**
     * 重置闹钟数据（payload 为空，未使用 {@code all} 参数）
     */
    public static byte[] resetAlarm(boolean all) {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    /**
     * 发送闹钟状态查询请求。
     */
    public static byte[] queryAlarmStatus() {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    // endregion
}
