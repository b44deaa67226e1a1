/*
 * Builds history-data packets. Summary and range commands go under 0xB8 and a request command
 * under 0xB6. There are also a single-day query (0x33) and a total query (0x32). Payloads combine
 * the class's byte constants with the caller's day values.
 */
package com.caltenex.command;

import com.caltenex.ble.conn.type.CRPHistoryDay;

public class HistoryDayCommand {
    private static final byte VALUE_FOUR = 4;
    private static final byte VALUE_THREE = 3;
    public static final byte VALUE_THREE_ALT = 3;
    public static final byte VALUE_ONE = 1;
    public static final byte VALUE_TWO = 2;

    private HistoryDayCommand() {
    }

    /**
     * 查询历史数据总结
     */
    public static byte[] queryHistorySummary() {
        return CommandPacket.build((byte) 0xB8, new byte[]{VALUE_THREE});
    }

    /**
     * 查询历史某天的数据
     */
    public static byte[] queryHistoryDay(byte day) {
        // Only days whose value is at most THE_DAY_BEFORE_YESTERDAY's are encoded; any larger day
        // returns null instead of a packet.
        if (day <= CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY.getValue()) {
            // The day before yesterday sends 4, and every smaller value sends 3, under opcode
            // 0x33.
            byte value = (day == CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY.getValue()) ? VALUE_FOUR : VALUE_THREE;
            return CommandPacket.build(0x33, new byte[]{value});
        }

        return null;
    }

    /**
     * 同步从 {startDay} 到 {endDay} 天的历史数据
     */
    public static byte[] buildHistoryRange(byte startDay, byte endDay) {
        // startDay and endDay follow sub-command 2 as given; their order is not checked.
        return CommandPacket.build((byte) 0xB8, new byte[]{HistoryDayCommand.VALUE_TWO, startDay, endDay});
    }

    /**
     * 查询历史总数据
     */
    public static byte[] queryHistoryTotal() {
        return CommandPacket.build(0x32, null);
    }

    public static byte[] buildHistoryRequest(byte value) {
        return CommandPacket.build((byte) 0xB6, new byte[]{HistoryDayCommand.VALUE_ONE, value});
    }

}
