/*
 * Builds day-status packets, all under opcode 0xB9 and told apart only by payload. They are a
 * per-day query {0x1A, 3, day}, an on/off flag {0x0A, 0, 0 or 0xFF}, and three requests with an
 * empty payload. The public byte constants mirror the fixed values used in these payloads.
 */
package com.caltenex.command;

import com.caltenex.ble.conn.type.CRPHistoryDay;

/**
 * 日状态相关命令（查询日历/设置特定某天的状态等）。
 */
public class DayStatusCommand {

    private DayStatusCommand() {}

    // region encode

    /** 子命令：0x1A */
    public static final byte SUB_TWENTY_SIX = 0x1A;

    /** 子命令：0x0A */
    private static final byte SUB_TEN = 0x0A;

    /** 保留字段 3 */
    public static final byte VALUE_THREE = 3;

    /** 常用占位/关闭取值 */
    public static final byte VALUE_ZERO = 0;
    public static final byte VALUE_ONE = 1;
    public static final byte VALUE_TWO = 2;

    /**
     * 查询某一天的状态（请求字节为 {0x1A, 3, day}），day 参数指定哪一天（HistoryDay 值）。
     */
    public static byte[] buildDayQuery(CRPHistoryDay day) {
        // The day's int value is cast to a byte, so only its low eight bits are sent.
        return CommandPacket.build((byte) 0xB9, new byte[]{SUB_TWENTY_SIX, VALUE_THREE, (byte) day.getValue()});
    }

    /**
     * 查询日状态（payload 为空）。
     */
    public static byte[] queryDayStatus() {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    /**
     * 重置日状态（payload 为空，未使用 {@code enable} 参数）。
     */
    public static byte[] resetDayStatus(boolean enable) {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    /**
     * 发送日状态查询请求（payload 为空）。
     */
    public static byte[] queryDaySummary() {
        return CommandPacket.build((byte) 0xB9, new byte[]{});
    }

    /**
     * 开启或关闭日状态标记。
     *
     * <p>格式：{0x0A, 0, 0} 表示开启；{0x0A, 0, 0xFF} 表示关闭。</p>
     *
     * @param isOpen 是否开启日状态
     */
    public static byte[] buildDayEnable(boolean isOpen) {
        // Open maps to 0x00 and closed to 0xFF, the same on/off convention used by the other
        // command classes.
        byte second = (byte) (isOpen ? 0x00 : 0xFF);
        return CommandPacket.build((byte) 0xB9, new byte[]{SUB_TEN, 0x00, second});
    }

    // endregion
}
