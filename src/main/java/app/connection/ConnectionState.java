package app.connection;

/**
 * The link's state, as BaseConnection reports it to onConnectionStateChanged.
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
