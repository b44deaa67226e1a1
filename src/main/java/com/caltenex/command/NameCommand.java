/*
 * Builds the set-name packet under 0x45 from the UTF-8 bytes of the name, trimmed to whole
 * characters.
 */
package com.caltenex.command;

import java.nio.charset.StandardCharsets;

/**
 * 设备名称相关命令（构造设置名称命令字节）。
 */
public class NameCommand {

    private static final int MAX_NAME_BYTES = 24;

    private NameCommand() {
    }

    /**
     * 设置设备名称（payload 为字符串字节）。
     * @param name 名称字符串
     */
    public static byte[] buildName(String name) {
        return CommandPacket.build(0x45, truncateNameBytes(name));
    }

    /**
     * 按 UTF-8 编码逐字符累加，达到最大字节限制时停止，
     * 确保不切割多字节字符，返回截断后的字节数组。
     */
    private static byte[] truncateNameBytes(String name) {
        int totalLength = 0;
        int validCharCount = 0;
        // Stepping by code points keeps surrogate pairs together, so charStr.length() adds 2 for
        // such characters and the final substring never splits one.
        for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
            String charStr = name.substring(i, name.offsetByCodePoints(i, 1));
            totalLength += charStr.getBytes(StandardCharsets.UTF_8).length;
            // Strict less-than means a name whose bytes reach exactly 24 loses its last character,
            // so at most 23 bytes are sent.
            if (totalLength < MAX_NAME_BYTES) {
                validCharCount += charStr.length();
            } else {
                break;
            }
        }

        return name.substring(0, validCharCount).getBytes(StandardCharsets.UTF_8);
    }
}
