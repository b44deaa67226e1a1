/*
 * Builds limit packets: a query under 0xA5 and setters under 0x95. The setters' first payload byte
 * selects the sub-command: 0x01 for type, 0x02 for a value or range, 0x04 for on/off.
 */
package com.caltenex.command;

import com.caltenex.util.ByteUtils;

public class LimitCommand {

    private LimitCommand() {
    }

    /**
     * 查询运动限制信息
     */
    public static byte[] queryLimit() {
        return CommandPacket.build((byte) 0xA5, new byte[]{0x01});
    }

    /**
     * 设置心率限制开关
     *
     * @param isOpen true为开
     */
    public static byte[] setLimitEnabled(boolean isOpen) {
        // Sub-command 0x04 followed by 0 for open or 0xFF for closed.
        return CommandPacket.build((byte) 0x95, new byte[]{0x04, (byte) (isOpen ? 0 : -1)});
    }

    /**
     * 设置单个值
     *
     * @param value 值
     */
    public static byte[] setLimitOne(int value) {
        return CommandPacket.build((byte) 0x95, new byte[]{0x02, (byte) (value)});

    }

    /**
     * 设置范围值
     *
     * @param type  类型
     * @param value 值
     */
    public static byte[] setLimitRange(int type, int value) {
        byte[] maxBytes = ByteUtils.intToByteArray(value);
        // After the type byte, ByteUtils.intToByteArray's first two bytes are sent in swapped
        // order: element 1, then element 0.
        return CommandPacket.build((byte) 0x95, new byte[]{0x02, (byte) type, maxBytes[1], maxBytes[0]});
    }

    public static byte[] setLimitType(int type) {
        return CommandPacket.build((byte) 0x95, new byte[]{0x01, (byte) type});
    }

}
