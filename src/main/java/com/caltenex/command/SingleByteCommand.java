package com.caltenex.command;

/**
 * 单字节命令：通过一个 opCode 发送一个字节。
 */
public class SingleByteCommand {

    private SingleByteCommand() {}

    // region encode

    /**
     * 构建包含单个字节 payload 的命令。
     *
     * @param value  单字节 payload
     * @return 构造好的命令字节数组
     */
    public static byte[] buildSingleByte(byte value) {
        return CommandPacket.build(0x54, new byte[]{value});
    }

    // endregion
}
