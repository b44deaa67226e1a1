/*
 * Encodes a breathing-training configuration into one packet under opcode 0xB9. The payload is a
 * three-byte header (sub-command, training type, repeat count) followed by one byte per breathing
 * step. A null configuration or an empty step list produces no packet, and the caller receives
 * null instead.
 */
package com.caltenex.command;

import com.caltenex.ble.conn.bean.CRPBreathingTrainingInfo;

import java.util.List;

/**
 * 呼吸训练相关命令（通过 0xB9 子命令下发训练配置）。
 */
public class BreathingTrainingCommand {

    /** 呼吸训练子命令：{@code 0x03} */
    private static final byte BREATHING_TYPE = 0x03;

    private BreathingTrainingCommand() {
    }

    /**
     * 构建并返回呼吸训练配置命令字节数组。
     * <p>若传入配置为空或呼吸列表为空则返回 {@code null}。</p>
     */
    public static byte[] buildBreathingTraining(CRPBreathingTrainingInfo breathingTrainingInfo) {
        if (breathingTrainingInfo == null) {
            return null;
        }

        List<CRPBreathingTrainingInfo.BreathingBean> breathingList = breathingTrainingInfo.getBreathingList();
        if (breathingList == null || breathingList.isEmpty()) {
            return null;
        }

        // The header takes three bytes, so a list of two steps gives a five-byte payload.
        byte[] payload = new byte[3 + breathingList.size()];
        payload[0] = BREATHING_TYPE;
        payload[1] = (byte) breathingTrainingInfo.getType().getValue();
        payload[2] = (byte) breathingTrainingInfo.getTimes();
        for (int i = 0; i < breathingList.size(); i++) {
            CRPBreathingTrainingInfo.BreathingBean breathingBean = breathingList.get(i);
            // Each step byte is the step type's value plus its seconds, cast to a byte so only the
            // low eight bits are kept; for example, type value 16 and 4 seconds give 20.
            byte value = (byte) (breathingBean.getType().getValue() + breathingBean.getSeconds());
            payload[i + 3] = value;
        }

        return CommandPacket.build((byte) 0xB9, payload);
    }
}
