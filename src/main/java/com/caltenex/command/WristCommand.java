/*
 * Builds on/off packets for this feature: a query under 0x88 with a null payload, and a switch
 * under 0x78 sending 0 to enable or 0xFF to disable.
 */
package com.caltenex.command;

public class WristCommand {
    private WristCommand() {
    }

    /**
     * 查询游戏状态
     */
    public static byte[] queryWrist() {
        return CommandPacket.build((byte) 0x88, null);
    }

    /**
     * 游戏开关
     *
     * @param isEnable true为开启
     */
    public static byte[] setWristEnabled(boolean isEnable) {
        return CommandPacket.build(0x78, new byte[]{(byte) (isEnable ? 0 : -1)});
    }
}
