/*
 * Builds the tap-counter query (0x26, null payload) and the counter setter (0x16, the count
 * converted by ByteUtils.intToBytes). It also decodes the device's counter reply into an int of at
 * most 24 bits.
 */
package com.caltenex.command;

import com.caltenex.util.ByteUtils;

public class CounterCommand {
    private CounterCommand() {
    }

    // region decode

    /**
     * 解析返回的bytes
     *
     * @return 次数
     */
    public static int parseCounter(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return 0;
        }

        if (data.length < 2) {
            return 0;
        } else if (data.length == 2) {
            int low = data[0] & 0xff;
            // Two bytes are read little-endian: {0x10, 0x27} yields 0x2710 = 10000.
            return data[1] << 8 & 0xff00 | low;
        } else if (data.length == 3 || data.length == 4) {
            byte third = data[2];
            if (data.length == 3 || third == 0 || data[3] == 0) {
                // 低位在前：data[0] 为最低字节，data[2] 为第三字节
                int low = data[0] & 0xff;
                // third << 24 >>> 8 moves the third byte into bits 16-23 without sign extension,
                // so {0x01, 0x00, 0x01} yields 65537; in the four-byte case data[3] is ignored
                // here.
                return data[1] << 8 & 0xff00 | low | third << 24 >>> 8;
            }
        }

        // 其余情况按 data[1..3] 高位在前解析
        int low = data[3] & 0xff | data[2] << 8 & 0xff00;
        // Reached for four bytes whose third and fourth are both nonzero, or for five or more
        // bytes. data[0] is skipped and data[1..3] are read big-endian, so {x, 0x00, 0x01, 0x02}
        // yields 258.
        return data[1] << 24 >>> 8 | low;
    }


    // endregion


    /**
     * 发送查询敲击指令
     */
    public static byte[] queryCounter() {
        return CommandPacket.build(0x26, null);
    }

    /**
     * 发送敲击次数指令
     */
    public static byte[] buildCounter(int number) {
        return CommandPacket.build(0x16, ByteUtils.intToBytes(number));
    }

}
