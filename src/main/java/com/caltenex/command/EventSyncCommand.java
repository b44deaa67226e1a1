package com.caltenex.command;

/**
 * 事件同步相关命令的构造工具类。
 * <p>
 * 提供查询事件同步状态的命令构造方法。
 */
public class EventSyncCommand {
    private EventSyncCommand() {
    }

    // region encode

    /**
     * 发送查询事件同步状态的指令
     */
    public static byte[] queryEventSync() {
        return CommandPacket.build((byte) 0xf8, null);
    }

    // endregion
}
