/*
 * Checks the byte layouts that the command builders put inside a frame, and that the parsers read
 * them back, by building a packet and stripping it to its payload. Each test covers one family:
 * clock and zone, counters, UTF-8 text cut to a byte budget, on/off and level values, selectors
 * that return null when out of range, and data packets with mode, flag and time. The expected
 * arrays are the layouts that any change to a builder must keep.
 */
package com.caltenex.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.util.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CommandBuildersTest {

    /**
     * Strips the frame, so each assertion compares only the bytes after the command byte.
     */
    private static byte[] payload(byte[] packet) {
        return CommandPacket.payload(packet);
    }

    @Test
    public void timeCommandsCarryClockZoneAndStatus() {
        byte[] clock = payload(TimeCommand.buildCurrentTime());
        // Masking into a long reads the four bytes as unsigned, so a seconds count above the int
        // range stays positive instead of wrapping negative.
        long seconds = ByteUtils.toInt(clock, 0, 4, true) & 0xffffffffL;

        assertEquals(0x31, CommandPacket.command(TimeCommand.buildCurrentTime()));
        assertEquals(8, clock[4]);
        // the GMT+8 reading of the local wall clock converts back to now
        assertTrue(Math.abs(TimeCommand.toLocalTimestamp(seconds * 1000) - System.currentTimeMillis()) < 5000);

        byte[] zone = payload(TimeCommand.buildTimeZone());
        assertEquals(7, zone[0]);
        // The zone offset sits in bytes 2 to 5, in seconds, for example 28800 for UTC+8;
        // getRawOffset leaves daylight saving out.
        assertEquals(TimeZone.getDefault().getRawOffset() / 1000, ByteUtils.toInt(zone, 2, 4, false));

        assertEquals(1, TimeCommand.parseStatus(payload(TimeCommand.buildTime(1))));
        // An empty payload has no status byte and parses to -1 rather than throwing.
        assertEquals(-1, TimeCommand.parseStatus(new byte[0]));
    }

    @Test
    public void counterValuesSurviveTheirOwnEncoding() {
        // 10000 is 0x2710; whatever width the builder uses, the parser must undo it exactly.
        assertEquals(10000, CounterCommand.parseCounter(payload(CounterCommand.buildCounter(10000))));
        // a zero low byte still reads back
        assertEquals(10240, CounterCommand.parseCounter(payload(CounterCommand.buildCounter(10240))));
        // Two bytes are read low first: 0x34, 0x12 gives 0x1234.
        assertEquals(0x1234, CounterCommand.parseCounter(new byte[]{0x34, 0x12}));
        // three value bytes, high first
        assertEquals(0x010203, CounterCommand.parseCounter(new byte[]{0, 1, 2, 3}));
        // three value bytes alone, low first
        assertEquals(0x030201, CounterCommand.parseCounter(new byte[]{1, 2, 3}));
        // A single byte gives 0, and so does null.
        assertEquals(0, CounterCommand.parseCounter(new byte[]{5}));
        assertEquals(0, CounterCommand.parseCounter(null));
    }

    @Test
    public void textIsCutAtCharacterBoundaries() {
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 50; i++) {
            longText.append("中");
        }
        // Fifty three-byte characters make 150 bytes, well over the message limit.
        byte[] message = payload(TextCommand.buildMessage(TextCommand.TYPE_ONE, longText.toString()));
        String sent = new String(message, 1, message.length - 1, StandardCharsets.UTF_8);

        // The first payload byte is the message type, 1 for TYPE_ONE, and the text follows it.
        assertEquals(1, message[0]);
        // 39 characters take 117 bytes, and the three-byte ellipsis brings that to 120; a fortieth
        // character would reach 123, so the cut falls before it.
        assertEquals(longText.substring(0, 39) + "…", sent);
        // Text that fits is sent unchanged after its type byte, with no ellipsis.
        assertEquals("short", new String(payload(TextCommand.buildMessage(TextCommand.TYPE_ZERO, "short")), 1, 5, StandardCharsets.UTF_8));

        // under 24 bytes: seven three-byte characters and no split one
        assertEquals(longText.substring(0, 7), new String(payload(NameCommand.buildName(longText.toString())), StandardCharsets.UTF_8));
        // An 8-byte budget fits two three-byte characters (6 bytes); the third would need 9, so it
        // is dropped whole rather than cut into two stray bytes.
        assertArrayEquals("中中".getBytes(StandardCharsets.UTF_8), ByteUtils.encodeTruncated("中中中", 8, StandardCharsets.UTF_8));

        // a four-byte emoji counts whole and is never split
        String emoji = "\uD83D\uDE00";
        StringBuilder emojiText = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            emojiText.append(emoji);
        }
        byte[] emojiMessage = payload(TextCommand.buildMessage(TextCommand.TYPE_ONE, emojiText.toString()));
        // Each emoji is two UTF-16 chars, hence 29 * 2; 29 emoji take 116 bytes, plus 3 for the
        // ellipsis makes 119, while 30 would need 123.
        assertEquals(emojiText.substring(0, 29 * 2) + "…", new String(emojiMessage, 1, emojiMessage.length - 1, StandardCharsets.UTF_8));
        // Five emoji are 20 bytes; a sixth would make 24, which is not under 24, so the name stops
        // at five.
        assertEquals(emojiText.substring(0, 5 * 2), new String(payload(NameCommand.buildName(emojiText.toString())), StandardCharsets.UTF_8));
    }

    @Test
    public void valueCommandsLayOutTheirPayloads() {
        // 300 is 0x012C and is written high byte first, after the leading 0x02 and the 3.
        assertArrayEquals(new byte[]{0x02, 3, 0x01, 0x2C}, payload(LimitCommand.setLimitRange(3, 300)));
        // Across these toggles, false encodes as -1 (0xFF) and true as 0.
        assertArrayEquals(new byte[]{0x04, -1}, payload(LimitCommand.setLimitEnabled(false)));
        assertArrayEquals(new byte[]{-1}, payload(MeasureCommand.setMeasureEnabled(false)));
        assertArrayEquals(new byte[]{0}, payload(MeasureCommand.setMeasureEnabled(true)));
        assertArrayEquals(new byte[]{0}, payload(WristCommand.setWristEnabled(true)));
        assertArrayEquals(new byte[]{-1}, payload(WristCommand.setWristEnabled(false)));
        assertArrayEquals(new byte[]{-1}, payload(CallReminderCommand.setCallReminder(false)));
        assertArrayEquals(new byte[]{-1}, payload(FeatureToggleCommand.setFeatureEnabled(false)));
        assertArrayEquals(new byte[]{-1}, payload(TemperatureCommand.buildTemperatureEnabled(false)));
        assertArrayEquals(new byte[]{-1}, payload(DisplayCommand.buildDisplayToggle(false)));
        // Negative levels come out as 0, as with -3 here and -1 below.
        assertArrayEquals(new byte[]{0}, payload(MeasureCommand.setMeasureLevel(-3)));
        assertArrayEquals(new byte[]{0}, payload(DisplayCommand.buildDisplayLevel(-1)));
        assertArrayEquals(new byte[]{0x0A, 0, -1}, payload(DayStatusCommand.buildDayEnable(false)));
        assertArrayEquals(new byte[]{0x1A, 3, 2}, payload(DayStatusCommand.buildDayQuery(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY)));

        // Coordinates become degrees times 1,000,000, written as four-byte ints after the mode
        // byte: 22.5 gives 22500000, and -113.25 keeps its sign as -113250000.
        byte[] gps = payload(GpsCommand.buildGpsLocation(22.5, -113.25));
        assertEquals(GpsCommand.GPS_MODE_FOUR, gps[0]);
        assertEquals(22500000, ByteUtils.toInt(gps, 1, 4, false));
        assertEquals(-113250000, ByteUtils.toInt(gps, 5, 4, false));
        byte[] detail = payload(GpsCommand.buildGpsDetail(0x01020304, 0x0506));
        // After a leading 1, the int follows high byte first (1, 2, 3, 4) and then the short (5,
        // 6).
        assertArrayEquals(new byte[]{1, 1, 2, 3, 4, 5, 6}, detail);
    }

    @Test
    public void selectorsRefuseValuesOutOfRange() {
        assertArrayEquals(new byte[]{4}, payload(HistoryDayCommand.queryHistoryDay((byte) CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY.getValue())));
        assertArrayEquals(new byte[]{3}, payload(HistoryDayCommand.queryHistoryDay((byte) CRPHistoryDay.YESTERDAY.getValue())));
        // The selector maps the enum's value to its own payload byte; a raw 3 is refused with
        // null, even though 3 is the payload byte for YESTERDAY.
        assertNull(HistoryDayCommand.queryHistoryDay((byte) 3));
        assertArrayEquals(new byte[]{2}, payload(ModeCommand.buildMode((byte) 2)));
        // Mode 2 is accepted and 3 is not, so callers must check for a null packet.
        assertNull(ModeCommand.buildMode((byte) 3));
        // A null argument yields no packet instead of an exception.
        assertNull(BreathingTrainingCommand.buildBreathingTraining(null));
    }

    @Test
    public void dataPacketsCarryModeDataAndFlag() {
        // The mode byte 4 comes first, then the data, then a flag byte where true is 0 and false
        // is 1.
        assertArrayEquals(new byte[]{4, 9, 8, 0}, payload(DataPacketCommand.buildDataWithFlag(true, new byte[]{9, 8})));
        assertArrayEquals(new byte[]{4, 9, 8, 1}, payload(DataPacketCommand.buildDataWithFlag(false, new byte[]{9, 8})));
        assertArrayEquals(new byte[]{4, 9}, payload(DataPacketCommand.buildData(new byte[]{9})));

        byte[] address = {1, 2, 3, 4, 5, 6, 7};
        // Only the first six address bytes are copied, so the 7 is dropped; then comes the flag,
        // with true as 1 here, then the time high byte first.
        byte[] timed = payload(DataPacketCommand.buildDataWithTime(address, true, 0x0A0B0C0D));
        assertArrayEquals(new byte[]{4, 1, 2, 3, 4, 5, 6, 1, 0x0A, 0x0B, 0x0C, 0x0D}, timed);
    }
}
