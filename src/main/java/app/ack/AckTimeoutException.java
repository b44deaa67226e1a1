package app.ack;

import app.util.Bytes;

/**
 * No ack came for a packet after all retries.
 */
public class AckTimeoutException extends Exception {
    public AckTimeoutException(byte[] packet) {
        super("no ack for packet " + Bytes.toHex(packet));
    }
}
