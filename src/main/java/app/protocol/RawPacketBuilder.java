package app.protocol;

/**
 * Builds the 8-byte control packet that answers a packet: the header of PacketCodec with the
 * control flag, the error flag when the packet was refused, no payload and the packet's
 * sequence id in bytes 6 and 7.
 */
public final class RawPacketBuilder {
    private RawPacketBuilder() {
    }

    public static byte[] build(boolean error, int sequenceId) {
        return new byte[]{
                PacketCodec.MAGIC,
                (byte) (PacketCodec.FLAG_CONTROL | (error ? PacketCodec.FLAG_ERROR : 0)),
                0x00, 0x00,
                0x00, 0x00,
                (byte) ((sequenceId >> 8) & 0xFF),
                (byte) (sequenceId & 0xFF)
        };
    }
}
