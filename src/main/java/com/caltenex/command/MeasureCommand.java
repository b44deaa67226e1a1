/*
 * Builds measurement packets. Status queries go under 0x8E (null or {2}) and a config query under
 * 0xAB. Several setters each send one caller byte under 0x7E, 0x3C or 0x3E. The on/off setter uses
 * 0x6B.
 */
package com.caltenex.command;

public class MeasureCommand {
    public static final byte VALUE_ZERO = 0;
    public static final byte VALUE_TWO = 2;

    public static final byte VALUE_TWO_ALT = 2;
    public static final byte VALUE_NINETEEN = 19;

    private MeasureCommand() {
    }

    public static byte[] queryMeasureStatus() {
        return CommandPacket.build((byte) 0x8e, null);
    }

    /**
     * 等级小于等于 0 时发送 0
     */
    public static byte[] setMeasureLevel(int level) {
        // Negative levels are clamped to 0; larger ones are cast to a byte, keeping the low eight
        // bits.
        level = level <= 0 ? 0 : level;
        return CommandPacket.build(0x7e, new byte[]{(byte) level});
    }

    /**
     * 开启时 payload 为 0，关闭时为 0xFF
     */
    public static byte[] setMeasureEnabled(boolean isEnabled) {
        // A new byte array starts at zero, so enabled sends 0 and disabled sends 0xFF without an
        // explicit else branch.
        byte[] bytes = new byte[1];
        if (!isEnabled) {
            bytes[0] = (byte) 0xFF;
        }
        return CommandPacket.build(0x6b, bytes);
    }

    public static byte[] queryMeasureConfig() {
        return CommandPacket.build((byte) 0xAB, new byte[]{VALUE_TWO});
    }

    public static byte[] setMeasureValue(int value) {
        return CommandPacket.build(0x3C, new byte[]{(byte) value});
    }

    public static byte[] setMeasureDisabled(boolean enabled) {
        // Shares opcode 0x7E with setMeasureLevel but sends an empty payload.
        return CommandPacket.build(0x7e, new byte[]{});
    }

    public static byte[] queryMeasureState() {
        return CommandPacket.build((byte) 0x8e, new byte[]{VALUE_TWO});
    }

    public static byte[] setMeasureThreshold(int threshold) {
        return CommandPacket.build(0x3e, new byte[]{(byte) threshold});
    }
}
