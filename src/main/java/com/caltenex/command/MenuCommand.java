/*
 * Builds menu-order packets under opcode 0x7F: a null payload to query, and one byte holding the
 * low eight bits of the position to set.
 */
package com.caltenex.command;

public class MenuCommand {

    private MenuCommand() {
    }

    /**
     * 查询菜单排序
     */
    public static byte[] queryMenu() {
        return CommandPacket.build(0x7F, null);
    }

    /**
     * 设置菜单排序
     *
     * @param position 位置
     */
    public static byte[] setMenu(int position) {
        return CommandPacket.build(0x7F, new byte[]{(byte) position});
    }
}
