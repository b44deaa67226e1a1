/*
 * Encodes and decodes one key-length-value record: a key byte, a 9-bit length split across bytes 1
 * and 2, then the payload. parse reads a record from the start of a buffer, which may carry
 * trailing bytes. It returns null when the buffer is shorter than the header or the declared
 * payload.
 */
package app.protocol;

public class Tlv {
    private byte key;
    private int payloadLength;
    private byte[] payload;

    private Tlv() {

    }

    public static Tlv parse(byte[] pkgAfterParse) {
        if (pkgAfterParse.length < 3) {
            return null;
        }
        Tlv result = new Tlv();
        result.key = pkgAfterParse[0];
        // 9-bit length: lowest bit of byte 1 followed by byte 2
        result.payloadLength = ((pkgAfterParse[1] << 8) & 0x100) | (pkgAfterParse[2] & 0xFF);
        // Trailing bytes past the payload are allowed and ignored; Command.parse depends on this
        // to walk several records.
        if (pkgAfterParse.length < result.payloadLength + 3) {
            return null;
        }
        result.payload = new byte[result.payloadLength];
        System.arraycopy(pkgAfterParse, 3, result.payload, 0, result.payloadLength);
        return result;
    }

    public static byte[] encode(byte key, byte[] payload) {
        byte[] pkgBeforeParse;
        if (payload != null) {
            pkgBeforeParse = new byte[3 + payload.length];
            System.arraycopy(payload, 0, pkgBeforeParse, 3, payload.length);
            pkgBeforeParse[0] = key;
            // Example: a 300-byte payload gives byte 1 = 1 and byte 2 = 44, and parse rebuilds 256
            // + 44 = 300. Only lengths up to 511 fit.
            pkgBeforeParse[1] = (byte) ((payload.length >> 8) & 0x01);
            pkgBeforeParse[2] = (byte) (payload.length & 0xFF);
        } else {
            // A null payload becomes a zero-length record, which parse returns with an empty
            // payload array.
            pkgBeforeParse = new byte[]{
                    key, 0x00, 0x00
            };
        }
        return pkgBeforeParse;
    }

    public byte getKey() {
        return key;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getPayloadLength() {
        return payloadLength;
    }

    @Override
    public String toString() {
        return "key: " + key + ", payloadLength: " + payloadLength;
    }
}
