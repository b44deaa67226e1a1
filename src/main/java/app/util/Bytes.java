/*
 * Converts byte arrays to and from integers of a chosen width and order, and renders bytes as hex
 * text; every method is static and nothing is kept between calls.
 */
package app.util;

public final class Bytes {
    private Bytes() {
    }

    /**
     * Reads length bytes (1 to 4) from offset as one int, high byte first when bigEndian.
     */
    public static int readInt(byte[] data, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            // With bigEndian false the index walks from the last byte back, so {0x34, 0x12} read
            // little-endian gives 0x1234.
            int b = data[offset + (bigEndian ? i : length - 1 - i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    public static int toInt(byte[] data, boolean bigEndian) {
        return readInt(data, 0, data.length, bigEndian);
    }

    public static byte[] fromInt(int value, int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // Filling starts at the end, so fromInt(0x1234, 2) gives {0x12, 0x34}; bits above
            // length bytes are dropped.
            data[length - 1 - i] = (byte) (value >> (8 * i));
        }
        return data;
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
