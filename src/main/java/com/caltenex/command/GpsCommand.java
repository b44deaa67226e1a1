/*
 * Builds GPS packets, all under opcode 0xB3 and distinguished by the first payload byte: mode 0
 * queries status, mode 4 sends a position, mode 1 requests map detail. Position and detail
 * payloads are fixed-size arrays filled by copying ByteUtils conversions to set offsets.
 */
package com.caltenex.command;

import com.caltenex.util.ByteUtils;
import com.caltenex.util.LogUtils;

/**
 * GPS 相关命令封装：
 */
public class GpsCommand {

    /** GPS 模式常量 */
    public static final byte GPS_MODE_OFF = 0;
    public static final byte GPS_MODE_ON = 1;
    public static final byte GPS_MODE_TWO = 2;
    public static final byte GPS_MODE_THREE = 3;
    public static final byte GPS_MODE_FOUR = 4;

    private GpsCommand() {}

    // region encode

    /**
     * 查询 GPS 状态
     *
     * payload: [GPS_MODE_OFF]
     */
    public static byte[] queryGps() {
        return CommandPacket.build((byte) 0xB3, new byte[]{GPS_MODE_OFF});
    }

    /**
     * 发送 GPS 位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static byte[] buildGpsLocation(double latitude, double longitude) {
        byte[] gpsInfo = new byte[9];
        gpsInfo[0] = GPS_MODE_FOUR;
        // Degrees are scaled to millionths and truncated toward zero, so 22.543096 becomes
        // 22543096. Latitude's little-endian bytes fill indices 1-4 and longitude fills 5-8, so
        // each conversion must yield four bytes.
        byte[] latData = ByteUtils.longToBytesLe((long) (latitude * 1000000));
        System.arraycopy(latData, 0, gpsInfo, 1, latData.length);
        byte[] lonData = ByteUtils.longToBytesLe((long) (longitude * 1000000));
        System.arraycopy(lonData, 0, gpsInfo, 5, lonData.length);
        return CommandPacket.build((byte) 0xB3, gpsInfo);
    }

    /**
     * 发送 GPS 地图详情
     *
     * @param timestamp 时间戳
     * @param index     序号
     */
    public static byte[] buildGpsDetail(int timestamp, int index) {
        LogUtils.log("formatGetGpsDetailCmd index: " + index);

        byte[] gpsInfo = new byte[7];
        gpsInfo[0] = GpsCommand.GPS_MODE_ON;
        byte[] timestampData = ByteUtils.longToBytes(timestamp);
        System.arraycopy(timestampData, 0, gpsInfo, 1, timestampData.length);
        // The payload is mode at index 0, timestamp at 1-4 and a two-byte index at 5-6, filling
        // all seven bytes.
        byte[] indexData = ByteUtils.intToTwoBytes(index);
        System.arraycopy(indexData, 0, gpsInfo, 5, indexData.length);
        return CommandPacket.build((byte) 0xB3, gpsInfo);
    }

    // endregion
}
