/*
 * Checks the app.protocol byte codecs: Tlv and Command encoding round-trip through Command.parse,
 * PacketCodec rebuilds a framed payload from chunks, and damaged frames, data frames and control
 * packets are told apart. Robolectric runs the tests.
 */
package app.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommandCodecTest {

    /**
     * Joins two byte runs, used to build a TLV sequence by hand.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    @Test
    public void commandWithTwoTlvsRoundTripsAndStopsAtAnIncompleteOne() {
        // 300 bytes need a two-byte length; setting the last byte checks the tail survives the
        // round trip.
        byte[] big = new byte[300];
        big[299] = 7;
        byte[] tlvs = concat(Tlv.encode((byte) 0x30, big), Tlv.encode((byte) 0x08, null));
        byte[] packet = Command.encode((byte) 5, tlvs);

        assertEquals(0x01, packet[3]);
        // 300 is 0x012C, read from bytes 3 and 4 high byte first.
        assertEquals(0x2C, packet[4] & 0xFF);
        Command command = Command.parse(packet);
        assertEquals(5, command.getCmdId());
        assertEquals(2, command.getItems().size());
        assertArrayEquals(big, command.getItems().get(0).getPayload());
        // Encoding a null payload still yields a TLV, parsed back with an empty payload.
        assertEquals(0, command.getItems().get(1).getPayload().length);

        // The second TLV says 4 bytes but only 2 follow: only the first is kept.
        byte[] cut = Command.encode((byte) 5, concat(Tlv.encode((byte) 1, new byte[]{9}), new byte[]{2, 0, 4, 1, 1}));
        assertEquals(1, Command.parse(cut).getItems().size());
        // A single byte is too short for a command, so parse gives null.
        assertNull(Command.parse(new byte[]{5}));
    }

    @Test
    public void framedPacketReassemblesFromChunks() {
        byte[] payload = Command.encode((byte) 2, Tlv.encode((byte) 3, new byte[40]));
        byte[] frame = PacketCodec.encode(payload, 513);
        PacketCodec codec = new PacketCodec();

        // append returns 0 while the frame is incomplete, 1 when it is whole, and 2 when it is
        // rejected.
        assertEquals(0, codec.append(Arrays.copyOfRange(frame, 0, 20)));
        assertTrue(codec.isWaitingForCompletion());
        assertEquals(0, codec.append(Arrays.copyOfRange(frame, 20, 40)));
        assertEquals(1, codec.append(Arrays.copyOfRange(frame, 40, frame.length)));
        assertFalse(codec.isWaitingForCompletion());
        assertArrayEquals(payload, codec.getData());
        // 513 does not fit in one byte, so the sequence id keeps more than its low byte.
        assertEquals(513, codec.getSequenceId());
    }

    @Test
    public void badPacketsAndControlPackets() {
        byte[] frame = PacketCodec.encode(new byte[]{1, 2, 3}, 4);
        // Flipping one bit of the encoded frame is enough for append to reject it.
        frame[9] ^= 0x01;
        PacketCodec codec = new PacketCodec();
        assertEquals(2, codec.append(frame));
        assertEquals(2, codec.append(new byte[]{0x11, 0, 0}));
        // A data frame is not read as an ack.
        assertNull(PacketCodec.parseAck(frame));

        PacketCodec.Ack ack = PacketCodec.parseAck(PacketCodec.encodeControl(false, 300));
        assertEquals(300, ack.getSequenceId());
        assertFalse(ack.isError());
        // The error flag given to RawPacketBuilder comes back as isError.
        assertTrue(PacketCodec.parseAck(RawPacketBuilder.build(true, 1)).isError());
    }
}
