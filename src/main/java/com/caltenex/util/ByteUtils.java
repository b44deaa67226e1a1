/*
 * Splits integers into fixed-width byte arrays and reads them back, with every split going through
 * toBytes and every read through toInt, and encodes strings into a buffer of bounded size; the
 * class keeps no state.
 */
package com.caltenex.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * 字节转换工具：整数按固定字节数拆分（高位在前 / 低位在前），字符串按字节数截断编码。
 */
public class ByteUtils {

    private ByteUtils() {
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /** 4 字节，低位在前 */
    public static byte[] intToBytes(int value) {
        return toBytes(value, 4, false);
    }

    /** 4 字节，低位在前 */
    public static byte[] intToBytesLe(int value) {
        return toBytes(value, 4, false);
    }

    /** 4 字节，低位在前 */
    public static byte[] intToByteArray(int value) {
        return toBytes(value, 4, false);
    }

    /** 2 字节，高位在前 */
    public static byte[] intToTwoBytes(int value) {
        return toBytes(value, 2, true);
    }

    /** 低 4 字节，高位在前 */
    public static byte[] longToBytes(long value) {
        return toBytes(value, 4, true);
    }

    /** 低 4 字节，高位在前 */
    public static byte[] longToBytesBe(long value) {
        return toBytes(value, 4, true);
    }

    /** 低 4 字节，低位在前 */
    public static byte[] longToBytesLe(long value) {
        return toBytes(value, 4, false);
    }

    private static byte[] toBytes(long value, int length, boolean bigEndian) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Byte i takes bits 8i to 8i+7 and big-endian places it from the far end, so
            // toBytes(0x1234, 2, true) gives {0x12, 0x34} and with bigEndian false gives {0x34,
            // 0x12}; bits above length bytes are dropped.
            bytes[bigEndian ? length - 1 - i : i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * 从 offset 起读 length 个字节组成无符号整数。
     */
    public static int toInt(byte[] bytes, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + (bigEndian ? i : length - 1 - i)] & 0xff;
            // Value is not masked, so reading 4 bytes whose top bit is set yields a negative int.
            value = value << 8 | b;
        }
        return value;
    }

    /**
     * 编码字符串，超过 maxBytes 时在字符边界截断（不切割多字节字符）。
     */
    public static byte[] encodeTruncated(String text, int maxBytes, Charset charset) {
        CharsetEncoder encoder = charset.newEncoder();
        ByteBuffer buffer = ByteBuffer.allocate(maxBytes);
        // When the buffer runs out, encode returns OVERFLOW and writes nothing of the character
        // that would not fit, so the buffer holds only whole characters.
        encoder.encode(CharBuffer.wrap(text), buffer, true);
        // The position is the count of bytes written, which sizes the copy taken after flip.
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        return bytes;
    }
}
