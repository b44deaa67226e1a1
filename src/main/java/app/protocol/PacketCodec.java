package app.protocol;

import java.io.ByteArrayOutputStream;

/**
 * Frames a command packet for the link and puts received chunks back together.
 * <p>
 * Header (8 bytes): 0xAB, flags (0x10 control, 0x20 error), payload length (2 bytes, high
 * first), CRC-16/CCITT of the payload (2 bytes), sequence id (2 bytes); then the payload. A
 * control packet has no payload and acks the packet with its sequence id.
 */
public class PacketCodec {
    static final byte MAGIC = (byte) 0xAB;
    static final int FLAG_CONTROL = 0x10;
    static final int FLAG_ERROR = 0x20;
    private static final int HEADER_LENGTH = 8;

    private ByteArrayOutputStream buffer;
    private int expectedLength;
    private int expectedCrc;
    private int sequenceId;
    private byte[] data;

    public static byte[] encode(byte[] payload, int sequenceId) {
        byte[] packet = new byte[HEADER_LENGTH + payload.length];
        int crc = crc16(payload);
        packet[0] = MAGIC;
        packet[1] = 0x00;
        packet[2] = (byte) (payload.length >> 8);
        packet[3] = (byte) payload.length;
        packet[4] = (byte) (crc >> 8);
        packet[5] = (byte) crc;
        packet[6] = (byte) (sequenceId >> 8);
        packet[7] = (byte) sequenceId;
        System.arraycopy(payload, 0, packet, HEADER_LENGTH, payload.length);
        return packet;
    }

    public static byte[] encodeControl(boolean error, int sequenceId) {
        return RawPacketBuilder.build(error, sequenceId);
    }

    /**
     * Returns the ack a control packet carries, or null if data is no control packet.
     */
    public static Ack parseAck(byte[] data) {
        if (data.length != HEADER_LENGTH || data[0] != MAGIC || (data[1] & FLAG_CONTROL) == 0) {
            return null;
        }
        return new Ack(readUnsignedShort(data, 6), (data[1] & FLAG_ERROR) != 0);
    }

    /**
     * Adds one received chunk. Returns 1 when a packet is complete and its CRC matches (getData
     * then holds its payload), 0 while more chunks are expected and 2 when the chunk or the packet
     * is bad; on 2 the partial packet is dropped.
     */
    public int append(byte[] chunk) {
        int offset = 0;
        if (buffer == null) {
            if (chunk.length < HEADER_LENGTH || chunk[0] != MAGIC) {
                return 2;
            }
            expectedLength = readUnsignedShort(chunk, 2);
            expectedCrc = readUnsignedShort(chunk, 4);
            sequenceId = readUnsignedShort(chunk, 6);
            buffer = new ByteArrayOutputStream(expectedLength);
            offset = HEADER_LENGTH;
        }
        buffer.write(chunk, offset, chunk.length - offset);
        if (buffer.size() < expectedLength) {
            return 0;
        }
        byte[] payload = buffer.toByteArray();
        buffer = null;
        if (payload.length != expectedLength || crc16(payload) != expectedCrc) {
            return 2;
        }
        data = payload;
        return 1;
    }

    public boolean isWaitingForCompletion() {
        return buffer != null;
    }

    public void reset() {
        buffer = null;
    }

    public byte[] getData() {
        return data;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    private static int readUnsignedShort(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    public static class Ack {
        private final int sequenceId;
        private final boolean error;

        Ack(int sequenceId, boolean error) {
            this.sequenceId = sequenceId;
            this.error = error;
        }

        public int getSequenceId() {
            return sequenceId;
        }

        public boolean isError() {
            return error;
        }
    }
}
