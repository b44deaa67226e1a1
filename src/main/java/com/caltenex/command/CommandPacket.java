package com.caltenex.command;

import com.caltenex.util.ByteUtils;

/**
 * 命令包的帧格式：[HEAD][总长度 2 字节，高位在前][opCode][payload...]。
 * 各 *Command 类用 {@link #build} 组包，收到的包用 {@link #command} 和 {@link #payload} 拆开。
 */
public class CommandPacket {

    /** 帧头 */
    public static final byte HEAD = (byte) 0xFE;

    /** 帧头 + 长度 + opCode 的字节数 */
    public static final int HEADER_LENGTH = 4;

    private CommandPacket() {
    }

    /**
     * 组包，payload 为 null 时按空处理。
     *
     * @param cmd     opCode，取低 8 位
     * @param payload 负载
     */
    public static byte[] build(int cmd, byte[] payload) {
        int payloadLength = payload == null ? 0 : payload.length;
        byte[] packet = new byte[HEADER_LENGTH + payloadLength];
        packet[0] = HEAD;
        System.arraycopy(ByteUtils.intToTwoBytes(packet.length), 0, packet, 1, 2);
        packet[3] = (byte) cmd;
        if (payloadLength > 0) {
            System.arraycopy(payload, 0, packet, HEADER_LENGTH, payloadLength);
        }
        return packet;
    }

    /**
     * 取出 opCode（0~255），帧头或长度不符时返回 -1。
     */
    public static int command(byte[] packet) {
        if (packet == null || packet.length < HEADER_LENGTH || packet[0] != HEAD
                || ByteUtils.toInt(packet, 1, 2, true) != packet.length) {
            return -1;
        }
        return packet[3] & 0xff;
    }

    /**
     * 取出 payload，帧无效时返回 null。
     */
    public static byte[] payload(byte[] packet) {
        if (command(packet) < 0) {
            return null;
        }
        byte[] payload = new byte[packet.length - HEADER_LENGTH];
        System.arraycopy(packet, HEADER_LENGTH, payload, 0, payload.length);
        return payload;
    }
}
