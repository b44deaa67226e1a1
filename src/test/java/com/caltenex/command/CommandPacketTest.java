/*
 * Checks the frame that wraps each command: a 0xFE head, a two-byte length that counts the whole
 * frame, the command byte, then the payload. It also checks that the readers give -1 or null for
 * frames that break these rules.
 */
package com.caltenex.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandPacketTest {

    @Test
    public void framesCommandAndPayloadAndReadsThemBack() {
        byte[] packet = AlarmCommand.buildAlarm((byte) 5);

        // The packet is seven bytes in all, so the length field reads 0, 7, and the command 0xB9
        // sits at index 3.
        assertArrayEquals(new byte[]{(byte) 0xFE, 0, 7, (byte) 0xB9, 0x11, 0x03, 5}, packet);
        assertEquals(0xB9, CommandPacket.command(packet));
        assertArrayEquals(new byte[]{0x11, 0x03, 5}, CommandPacket.payload(packet));
        // a null payload frames as an empty one
        assertArrayEquals(new byte[]{(byte) 0xFE, 0, 4, 0x52}, DeviceQueryCommand.queryDeviceInfo());
        assertArrayEquals(new byte[0], CommandPacket.payload(DeviceQueryCommand.queryDeviceInfo()));
    }

    @Test
    public void rejectsBrokenFrames() {
        byte[] packet = VersionCommand.queryVersion();
        byte[] wrongHead = packet.clone();
        wrongHead[0] = 0;
        byte[] cut = new byte[packet.length - 1];
        System.arraycopy(packet, 0, cut, 0, cut.length);

        assertEquals(-1, CommandPacket.command(wrongHead));
        assertEquals(-1, CommandPacket.command(cut));
        // A lone head byte is too short to hold a length or a command.
        assertEquals(-1, CommandPacket.command(new byte[]{(byte) 0xFE}));
        // A frame shorter than its length field yields no payload at all.
        assertNull(CommandPacket.payload(cut));
    }
}
