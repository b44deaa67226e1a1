/*
 * Builds temperature packets: a query under 0x8E, several sub-commands under 0x3B, a raw
 * single-byte command under 0x3F and an on/off switch under 0x7E. buildTemperatureByTime chooses
 * its day byte from the time type and the current hour. It then passes that byte to
 * buildTemperatureItem, which prefixes 0x04.
 */
package com.caltenex.command;

import com.caltenex.ble.conn.type.CRPTempTimeType;
import com.caltenex.util.TimeUtils;

/**
 * 温度测量/历史相关命令封装。
 */
public class TemperatureCommand {

    private TemperatureCommand() {}

    // region encode

    /** payload 中使用的子命令字节 3 */
    public static final byte SUB_THREE = 0x03;

    /** 零值 */
    public static final byte VALUE_ZERO = 0x00;

    /** 常量值 19 */
    public static final byte VALUE_NINETEEN = 0x13;

    /**
     * 操作：请求设备发送温度历史。
     */
    public static byte[] queryTemperature() {
        return CommandPacket.build((byte) 0x8E, new byte[]{SUB_THREE});
    }

    /**
     * 设置：依据指定子命令项设置温度相关配置。
     */
    public static byte[] buildTemperatureItem(byte subItem) {
        return CommandPacket.build(0x3B, new byte[]{0x04, subItem});
    }

    /**
     * 构造温度测量命令：设置温度采样参数或触发一次测量。
     */
    public static byte[] buildTemperatureRaw(int type) {
        return CommandPacket.build(0x3F, new byte[]{(byte) type});
    }


    /**
     * 根据传入时间类型请求今天或者昨天的温度.
     * 昨天：12 点及以后为 2，之前为 1；其余为 0。
     */
    public static byte[] buildTemperatureByTime(CRPTempTimeType temperatureType) {
        // Only YESTERDAY depends on the clock: it sends 2 when TimeUtils.currentHour() is 12 or
        // more, and 1 otherwise. Every other type sends 0, so the payload ends up as {0x04, value}
        // under 0x3B.
        byte value = (byte) (temperatureType == CRPTempTimeType.YESTERDAY ? (12 <= TimeUtils.currentHour() ? 2 : 1) : VALUE_ZERO);
        return buildTemperatureItem(value);
    }

    /**
     * 开启或关闭温度测量功能
     *
     * @param isOpen true启用, false停用
     */
    public static byte[] buildTemperatureEnabled(boolean isOpen) {
        // 0 enables and -1, sent as 0xFF, disables.
        return CommandPacket.build(0x7E, new byte[]{(byte) (isOpen ? 0 : -1)});
    }

    /**
     * 查询温度历史数据
     */
    public static byte[] queryTemperatureHistory() {
        // Shares opcode 0x3B with buildTemperatureItem but sends only 0x03, without the 0x04
        // prefix.
        return CommandPacket.build(0x3B, new byte[]{0x03});
    }

    /**
     * 设置温度测量相关配置
     *
     * @param open 启用或关闭
     */
    public static byte[] buildTemperatureSetting(boolean open) {
        return CommandPacket.build(0x3B, new byte[]{});
    }

    /**
     * 重置温度测量
     *
     * @param open 启用或关闭
     */
    public static byte[] buildTemperatureReset(boolean open) {
        return CommandPacket.build(0x3B, new byte[]{});
    }
    // endregion
}
