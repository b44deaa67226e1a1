package app.disconnect;

/**
 * The link to the named device went down.
 */
public class DisconnectedException extends Exception {
    public DisconnectedException(String deviceName) {
        super("disconnected from " + deviceName);
    }
}
