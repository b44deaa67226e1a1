/*
 * Converts between local and GMT+8 clock time and builds time packets: a query (0x27), a one-byte
 * setting (0x17), the current time (0x31) and the time zone (0xBB). buildCurrentTime takes the
 * local wall-clock reading and reinterprets it as GMT+8. The device therefore receives a seconds
 * count whose GMT+8 reading matches the phone's clock. toLocalTimestamp shifts in the opposite
 * direction, and parseStatus reads the first byte of a reply.
 */
package com.caltenex.command;

import com.caltenex.util.ByteUtils;
import com.caltenex.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间相关命令封装：包括设置当前时间、时区、查询时间等操作。
 */
public class TimeCommand {

    private static final byte TYPE_SEVEN = 0x07;
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_ZONE_ID = "GMT+8";

    private TimeCommand() {
    }

    /**
     * 解析设备返回的状态字节。
     *
     * @return 首字节，或 -1 表示无效
     */
    public static int parseStatus(byte[] bytes) {
        if (ByteUtils.isEmpty(bytes)) {
            return -1;
        }

        // The byte is sign-extended, so a reply starting with 0xFF also returns -1, the same as
        // empty input.
        return bytes[0];
    }

    /**
     * 将 GMT+8 时间戳转换为本地时间戳（考虑夏令时）
     *
     * @param timestamp 时间戳（毫秒）
     * @return 本地时间戳（毫秒）
     */
    public static long toLocalTimestamp(long timestamp) {
        TimeZone timeZone = TimeZone.getDefault();
        int defaultRawOffset = timeZone.getRawOffset();
        int defaultDaylightSavings = timeZone.getDSTSavings();
        boolean daylight = timeZone.inDaylightTime(new Date(timestamp));
        // Shifts by the gap between the default zone's standard offset and GMT+8. In a UTC+1 zone
        // the gap is -7 hours, so the result is 7 hours later.
        long localMillis = timestamp
                - (defaultRawOffset - TimeZone.getTimeZone(TIME_ZONE_ID).getRawOffset());
        // During daylight time the DST savings are subtracted too, one more hour for a 60-minute
        // saving. Daylight is tested at the input instant, not the shifted one.
        return daylight ? localMillis - defaultDaylightSavings : localMillis;
    }

    // region encode

    /**
     * 查询当前设备上存储的时间。
     * <p>opCode=0x27</p>
     */
    public static byte[] queryTime() {
        return CommandPacket.build(0x27, null);
    }

    /**
     * 构造单字节时间相关设置命令。
     * <p>opCode=0x17</p>
     */
    public static byte[] buildTime(int value) {
        return CommandPacket.build(0x17, new byte[]{(byte) value});
    }

    /**
     * 发送基于当前系统时间的 APP 时间命令（设置设备时间）。
     * <p>将系统默认时区(本地时区) 的‘年月日 时分秒’字符串以 TIME_ZONE_ID 时区解析，得到对应 UTC 时间，
     * 然后拆为秒级时间戳和时区字节。</p>
     */
    public static byte[] buildCurrentTime() {
        DateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        String format = simpleDateFormat.format(new Date());
        // The zone is set only after formatting, so the string holds local wall-clock time and
        // parse reads it as GMT+8: 10:00 local becomes 10:00 GMT+8, which is 02:00 UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
        Date date = null;
        try {
            // If parsing fails, date stays null and the method returns null instead of a packet.
            date = simpleDateFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        byte[] bytes = null;

        if (date != null) {
            long timeInMillis = date.getTime();
            long utcSecond = timeInMillis / 1000L;

            byte[] timestamp = ByteUtils.longToBytesBe(utcSecond);
            byte[] timeOffset;

            byte[] dataBytes = new byte[5];

            // The first four bytes of longToBytesBe's result fill indices 0-3, with the offset
            // byte following at index 4.
            System.arraycopy(timestamp, 0, dataBytes, 0, 4);
            // The offset byte is TYPE_SEVEN + 1 = 8, a constant rather than a value taken from the
            // default zone.
            timeOffset = new byte[]{TYPE_SEVEN + 1};

            System.arraycopy(timeOffset, 0, dataBytes, 4, 1);
            bytes = CommandPacket.build(0x31, dataBytes);
        }

        return bytes;
    }

    /**
     * 根据设备当前系统默认时区下的时间偏移量（秒）发送时区命令。
     */
    public static byte[] buildTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        int defaultRawOffset = timeZone.getRawOffset();
        // The raw offset excludes daylight saving: UTC+8 gives 28800 seconds and UTC-5 gives
        // -18000.
        int timeZoneOffset = defaultRawOffset / 1000;
        LogUtils.log("defaultRawOffset: " + timeZoneOffset);

        byte[] dataBytes = new byte[6];
        dataBytes[0] = TYPE_SEVEN;
        dataBytes[1] = 0;
        // The payload is {7, 0} followed by the offset's little-endian bytes from index 2, so the
        // conversion must yield at most four bytes to fit the six-byte array.
        byte[] timeBytes = ByteUtils.intToBytesLe(timeZoneOffset);
        System.arraycopy(timeBytes, 0, dataBytes, 2, timeBytes.length);

        return CommandPacket.build((byte) 0xBB, dataBytes);
    }

    // endregion

}
