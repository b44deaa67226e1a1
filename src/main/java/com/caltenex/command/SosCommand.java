/*
 * Builds SOS packets. Clearing and resetting send an empty payload under 0xBB. buildSos lays up to
 * three messages into a fixed 109-byte block under 0xB5, each in a 36-byte slot of one length byte
 * plus up to 35 UTF-8 bytes from ByteUtils.encodeTruncated.
 */
package com.caltenex.command;

import android.text.TextUtils;

import com.caltenex.ble.conn.bean.CRPSosInfo;
import com.caltenex.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class SosCommand {

    public static final byte TYPE_SOS = 8;
    private static final byte TYPE_ZERO = 0;
    private static final byte TYPE_ONE = 1;
    private static final int MAX_MESSAGES = 3;
    private static final int MAX_MESSAGE_BYTES = 35;

    public static byte[] clearSos() {
        return CommandPacket.build((byte) 0xbb, new byte[]{});
    }

    private SosCommand() {
    }

    /**
     * 重置SOS
     *
     * @param friendDel 未使用
     * @return 命令字节数组
     */
    public static byte[] resetSos(boolean friendDel) {
        return CommandPacket.build((byte) 0xbb, new byte[]{});
    }

    /**
     * 设置SOS联系人
     *
     * @param info SOS联系人信息
     * @return 命令字节数组
     */
    public static byte[] buildSos(CRPSosInfo info) {
        if (info == null || info.getMsgList() == null || info.getMsgList().isEmpty()) {
            return null;
        }

        // 模式(1) + 消息1长度(1) + 消息1内容(35) + ... × 3 = 109字节
        int msgBlockSize = MAX_MESSAGE_BYTES + 1;
        // The size is fixed regardless of list length, so a single message still yields 109 bytes
        // with the unused slots left zero.
        byte[] bytes = new byte[1 + msgBlockSize * MAX_MESSAGES];
        bytes[0] = TYPE_ONE;

        List<String> msgList = info.getMsgList();
        for (int i = 0; i < msgList.size(); i++) {
            if (MAX_MESSAGES <= i) {
                break;
            }

            String msgBean = msgList.get(i);
            // Null or empty messages leave their slot all zero, with length 0, but keep their
            // position, so later messages stay in the slot matching their index.
            if (!TextUtils.isEmpty(msgBean)) {
                byte[] msgBytes = ByteUtils.encodeTruncated(msgBean, MAX_MESSAGE_BYTES, StandardCharsets.UTF_8);
                int offset = i * msgBlockSize + 1;
                // Slot i starts at i*36+1: message 0 at 1, message 1 at 37, message 2 at 73. The
                // length byte relies on encodeTruncated returning at most 35 bytes.
                bytes[offset] = (byte) msgBytes.length;
                System.arraycopy(msgBytes, 0, bytes, offset + 1, msgBytes.length);
            }
        }

        return CommandPacket.build((byte) 0xB5, bytes);
    }

}
