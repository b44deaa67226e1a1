/*
 * Builds hand-washing reminder packets: a query under 0x87 and a setting under 0x77, both starting
 * with sub-command 0x03. The setting copies the info object's enable flag, start hour, start
 * minute, count and period into one byte each.
 */
package com.caltenex.command;

import com.caltenex.ble.conn.bean.CRPHandWashingPeriodInfo;

public class HandWashingCommand {

    /** 洗手实时提醒子命令 opcode */
    public static final byte PERIOD_SUBCMD = 0x03;

    private HandWashingCommand() {}

    // region encode 查询设备当前洗手提醒功能及参数
    public static byte[] queryHandWashing() {
        return CommandPacket.build((byte)0x87, new byte[]{PERIOD_SUBCMD});
    }
    /** 使能开 */
    public static final byte ENABLE_ON = 1;
    /** 使能关 */
    public static final byte ENABLE_OFF = 0;

    /**
     * 设置洗手实时提醒
     * [subcmd][enable][hour][minute][count][period]
     */
    public static byte[] buildHandWashing(CRPHandWashingPeriodInfo handWashingPeriodInfo) {
        // Each int field is cast to a byte, so only values 0-255 arrive unchanged; a null info
        // object throws.
        return CommandPacket.build(
                (byte)0x77,
                new byte[]{
                        PERIOD_SUBCMD,
                        handWashingPeriodInfo.isEnable() ? ENABLE_ON : ENABLE_OFF,
                        (byte)handWashingPeriodInfo.getStartHour(),
                        (byte)handWashingPeriodInfo.getStartMinute(),
                        (byte)handWashingPeriodInfo.getCount(),
                        (byte)handWashingPeriodInfo.getPeriod()
                }
        );
    }
    // endregion
}
