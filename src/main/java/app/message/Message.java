package app.message;

/**
 * One TLV of a command packet: the packet's cmdId, the TLV's key and its payload.
 */
public class Message {
    private byte cmdId;
    private byte key;
    private byte[] payload;

    public Message() {
    }

    public Message(byte cmdId, byte key, byte[] payload) {
        this.cmdId = cmdId;
        this.key = key;
        this.payload = payload;
    }

    public byte getCmdId() {
        return cmdId;
    }

    public void setCmdId(byte cmdId) {
        this.cmdId = cmdId;
    }

    /**
     * Same as getCmdId.
     */
    public byte getCommand() {
        return cmdId;
    }

    public byte getKey() {
        return key;
    }

    public void setKey(byte key) {
        this.key = key;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Same as getPayload.
     */
    public byte[] getData() {
        return payload;
    }
}
