/*
 * Builds the call-reminder packets: a query under 0xAC with a null payload, and a setter under
 * 0x9C whose single byte is 0 to enable or 0xFF to disable.
 */
package com.caltenex.command;

public class CallReminderCommand {
    private CallReminderCommand() {
    }

    /**
     * 查询来电提醒
     */
    public static byte[] queryCallReminder() {
        return CommandPacket.build((byte) 0xAC, null);
    }

    /**
     * 设置来电提醒
     *
     * @param isEnable true为开启
     */
    public static byte[] setCallReminder(boolean isEnable) {
        return CommandPacket.build((byte) 0x9C, new byte[]{(byte) (isEnable ? 0 : -1)});
    }

}
