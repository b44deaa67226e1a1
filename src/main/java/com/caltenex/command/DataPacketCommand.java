/*
 * Builds data-packet transfer commands: a switch under 0x87 and three variants under 0x77. Every
 * 0x77 payload starts with the PREFIX_MODE byte. What follows differs by variant: raw data, raw
 * data plus a completion flag, or a fixed 12-byte record of address, flag and time.
 */
package com.caltenex.command;

import com.caltenex.util.ByteUtils;

/**
 * 数据包同步命令
 */
public class DataPacketCommand {

    /** MAC 地址固定字节长度（6 字节） */
    private static final int ADDRESS_LENGTH = 6;

    /** 数据包模式标识，用于在负载首个字节标识传输模式 */
    public static final byte PREFIX_MODE = 0x04;

    private DataPacketCommand() {
    }

    /**
     * 开关命令，payload 为空
     *
     * @param isEnabled 未使用
     */
    public static byte[] buildSwitch(boolean isEnabled) {
        return CommandPacket.build((byte) 0x87, new byte[]{});
    }

    /**
     * 发送数据
     * 末字节：完成为 0，否则为 1
     */
    public static byte[] buildDataWithFlag(boolean isComplete, byte[] data) {
        // Two extra bytes hold the prefix in front and the completion flag at the end; a 3-byte
        // input gives a 5-byte payload.
        byte[] dataArray = new byte[data.length + 2];
        dataArray[0] = PREFIX_MODE;
        System.arraycopy(data, 0, dataArray, 1, data.length);
        dataArray[dataArray.length - 1] = (byte) (isComplete ? 0 : 1);

        return CommandPacket.build(0x77, dataArray);
    }

    /**
     * 发送数据
     *
     * @param data 数据
     */
    public static byte[] buildData(byte[] data) {
        byte[] dataArray = new byte[data.length + 1];
        dataArray[0] = PREFIX_MODE;
        System.arraycopy(data, 0, dataArray, 1, data.length);

        return CommandPacket.build(0x77, dataArray);
    }

    /**
     * 发送数据
     *
     * @param address MAC地址，最多取 6 字节
     * @param rssi    标志位
     * @param time    时间戳
     */
    public static byte[] buildDataWithTime(byte[] address, boolean rssi, int time) {
        // Layout: index 0 prefix, 1-6 address, 7 flag, 8-11 time. An address shorter than six
        // bytes leaves the remaining bytes zero, and a longer one is cut to its first six.
        byte[] dataArray = new byte[12];
        dataArray[0] = PREFIX_MODE;
        System.arraycopy(address, 0, dataArray, 1, address.length < ADDRESS_LENGTH ? address.length : ADDRESS_LENGTH);
        dataArray[7] = (byte) (rssi ? 1 : 0);
        byte[] timeBytes = ByteUtils.longToBytes(time);
        // The time bytes start at index 8, so ByteUtils.longToBytes must return at most four bytes
        // or the copy throws.
        System.arraycopy(timeBytes, 0, dataArray, 8, timeBytes.length);

        return CommandPacket.build(0x77, dataArray);
    }

}
