/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the commands (cmdId, key) the stand-in's client and simulated wristband exchange. */
package com.htsmart.wristband2.internal;

import app.message.Message;

/**
 * Settings (cmdId 1) and controls (3) are written; queries (2) are answered with a message of the
 * same cmdId and key; events (4) come from the wristband; data reads use cmdId 5 (see
 * CommandFactory); firmware and dial files go with cmdId 6.
 */
public final class Protocol {
    public static final byte CMD_SETTING = 0x01;
    public static final byte KEY_USER = 0x01;
    public static final byte KEY_LANGUAGE = 0x02;
    public static final byte KEY_FUNCTION = 0x03;
    public static final byte KEY_NOTIFICATION = 0x04;
    public static final byte KEY_HEALTHY = 0x05;
    public static final byte KEY_DRINK_WATER = 0x06;
    public static final byte KEY_SEDENTARY = 0x07;
    public static final byte KEY_WARN_HEART_RATE = 0x08;
    public static final byte KEY_GOALS = 0x09;
    public static final byte KEY_ALARMS = 0x0A;
    public static final byte KEY_CONTACTS = 0x0B;
    public static final byte KEY_WEATHER = 0x0C;
    public static final byte KEY_CAMERA = 0x0D;

    public static final byte CMD_QUERY = 0x02;
    public static final byte KEY_CONFIG = 0x01;
    public static final byte KEY_BATTERY = 0x02;
    public static final byte KEY_ALARM_LIST = 0x03;
    public static final byte KEY_DIAL_BIN = 0x04;
    public static final byte KEY_DIAL_UI = 0x05;
    public static final byte KEY_TODAY_TOTAL = 0x06;

    public static final byte CMD_CONTROL = 0x03;
    public static final byte KEY_FIND = 0x01;
    public static final byte KEY_RESET = 0x02;
    public static final byte KEY_EXIT_SLEEP_MONITOR = 0x03;
    public static final byte KEY_MESSAGE = 0x04;

    public static final byte CMD_EVENT = 0x04;

    public static final byte CMD_DFU = 0x06;
    public static final byte KEY_DFU_START = 0x01;
    public static final byte KEY_DFU_DATA = 0x02;
    public static final byte KEY_DFU_END = 0x03;

    private Protocol() {
    }

    public static Message message(byte cmdId, byte key, byte[] payload) {
        return new Message(cmdId, key, payload);
    }

    public static Message query(byte key) {
        return new Message(CMD_QUERY, key, null);
    }
}
