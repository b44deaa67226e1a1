/*
 * Parses and builds command frames: byte 0 is the command id, the high nibble of byte 1 is the
 * version, and the rest is a run of TLV records. parse takes TLVs off in turn until the bytes run
 * out or one fails to parse. encode writes the header with the version from getVersion, which is
 * 0.
 */
package app.protocol;

import java.util.ArrayList;
import java.util.List;

public class Command {
    private byte cmdId;
    private int version;
    private List<Tlv> items;

    private Command() {

    }

    public static Command parse(byte[] pkgAfterParse) {
        if (pkgAfterParse.length < 2) {
            return null;
        }
        Command result = new Command();
        result.cmdId = pkgAfterParse[0];
        // The shift and mask keep only the top four bits, whatever the sign of the byte.
        result.version = (pkgAfterParse[1] >> 4) & 0x0F;
        result.items = new ArrayList<>();
        // Example: a 10-byte frame starts with 8 remaining bytes; a TLV with a 5-byte payload uses
        // 8 (3 header + 5), which leaves 0 and ends the loop.
        int remainLength = pkgAfterParse.length - 2;
        do {
            byte[] payload = new byte[remainLength];
            // Copies the unconsumed tail, starting at offset length minus remainLength, so
            // Tlv.parse always finds its record at index 0.
            System.arraycopy(pkgAfterParse, pkgAfterParse.length - remainLength, payload, 0, remainLength);
            Tlv tlv = Tlv.parse(payload);
            if (tlv != null) {
                result.items.add(tlv);
                remainLength -= tlv.getPayloadLength() + 3;
            } else {
                // A short or truncated trailing record stops parsing; the records already read are
                // kept.
                return result;
            }
        } while (remainLength > 0);
        return result;
    }

    public static byte[] encode(byte cmdId, byte[] tlvBytes) {
        byte[] pkgBeforeParse = new byte[2 + tlvBytes.length];
        pkgBeforeParse[0] = cmdId;
        pkgBeforeParse[1] = (byte) ((getVersion() << 4) & 0xFF);
        System.arraycopy(tlvBytes, 0, pkgBeforeParse, 2, tlvBytes.length);
        return pkgBeforeParse;
    }

    public static int getVersion() {
        return 0;
    }

    public byte getCmdId() {
        return cmdId;
    }

    public List<Tlv> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "cmdId: " + cmdId + ", version: " + version;
    }
}
