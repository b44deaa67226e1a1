package com.htsmart.wristband2.internal.command;

import app.message.Message;

/**
 * Messages of the data read (cmdId 5): the request names what to read, the device answers with
 * key 0x07 (start), 0x30 (chunks) and 0x08 (summary), and the result tells it whether the read
 * arrived whole.
 */
public final class CommandFactory {
    public static final byte CMD_DATA = 0x05;
    public static final byte KEY_READ_RESULT = 0x09;

    private CommandFactory() {
    }

    public static Message createReadRequest(byte command) {
        return new Message(CMD_DATA, command, null);
    }

    public static Message createReadResult(boolean success) {
        return new Message(CMD_DATA, KEY_READ_RESULT, new byte[]{(byte) (success ? 1 : 0)});
    }
}
