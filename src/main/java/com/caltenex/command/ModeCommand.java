/*
 * Builds mode packets: one byte under 0x33 for modes up to TYPE_TWO, otherwise null. It also
 * builds an item setting {0, itemId} under 0xB6.
 */
package com.caltenex.command;

public class ModeCommand {

    /**
     * 模式设置类型
     */
    public static final byte TYPE_TWO = 2;

    public static final byte TYPE_ZERO = 0;

    // region encode

    /**
     * 模式设置，大于 {@link #TYPE_TWO} 时返回 null
     */
    public static byte[] buildMode(byte mode) {
        // The comparison is signed, so bytes 0x80 to 0xFF are negative and also pass, alongside 0
        // to 2.
        if (mode <= TYPE_TWO) {
            return CommandPacket.build(0x33, new byte[]{mode});
        } else {
            return null;
        }
    }

    /**
     * 模式设置
     */
    public static byte[] buildModeSetting(byte itemId) {
        byte[] bytes = {0, itemId};
        return CommandPacket.build((byte) 0xB6, bytes);
    }

    // endregion

    private ModeCommand() {
    }
}
