/*
 * Builds text-message packets under opcode 0x44. The payload is a message-type byte followed by
 * the UTF-8 text, shortened by truncateToBytes. clearMessages sends the single byte 0xFF instead.
 */
package com.caltenex.command;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class TextCommand {

    private static final int MAX_BYTES = 120;
    public static final byte TYPE_ZERO = 0;


    public static final byte TYPE_ONE = 1;

    public static byte[] clearMessages() {
        return CommandPacket.build(0x44, new byte[]{-1});
    }

    private TextCommand() {
    }

    /**
     * 按字节截断字符串，达到最大字节数时截断并添加省略号
     *
     * @param str 原始字符串
     * @return 截断后的字符串
     */
    public static String truncateToBytes(String str) {
        int currentBytes = 0;
        int charIndex = 0;
        for (int i = 0; i < str.length(); i = str.offsetByCodePoints(i, 1)) {
            String charStr = str.substring(i, str.offsetByCodePoints(i, 1));
            byte[] charBytes = charStr.getBytes(StandardCharsets.UTF_8);
            currentBytes += charBytes.length;
            // The cutoff triggers once the running total reaches 120, so the kept prefix is at
            // most 119 bytes. The ellipsis adds 3 more UTF-8 bytes, so a 200-byte string is sent
            // as at most 122 bytes.
            if (currentBytes >= MAX_BYTES) {
                return TextUtils.concat(
                        str.substring(0, charIndex),
                        String.valueOf('…')
                ).toString();
            }
            // charIndex counts UTF-16 units, adding 2 for a surrogate pair, so substring(0,
            // charIndex) always ends on a character boundary.
            charIndex += charStr.length();
        }
        return str;
    }

    /**
     * 普通文本消息提醒
     *
     * @param msgType 消息类型
     * @param text    消息内容
     */
    public static byte[] buildMessage(byte msgType, String text) {
        text = truncateToBytes(text);
        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[textBytes.length + 1];
        data[0] = msgType;
        System.arraycopy(textBytes, 0, data, 1, textBytes.length);
        return CommandPacket.build(0x44, data);
    }
}
