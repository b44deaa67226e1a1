package app.connection;

import io.reactivex.rxjava3.core.Completable;

/**
 * One link to one device. A link layer below writes the packets and hands in what the device
 * sends; subclasses frame the data and react to state changes.
 */
public abstract class BaseConnection {
    private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;
    private volatile String address;
    private volatile String deviceName;

    /**
     * Writes one packet to the device.
     */
    protected abstract void write(byte[] data) throws Exception;

    /**
     * Takes each packet the device sends, in arrival order.
     */
    protected abstract void onRawDataReceived(byte[] data);

    protected void onConnectionStateChanged(ConnectionState state) {
    }

    /**
     * The device a following CONNECTED refers to.
     */
    protected void setDevice(String address, String deviceName) {
        this.address = address;
        this.deviceName = deviceName;
    }

    /**
     * Records the state and tells subclasses of a change; repeating the current state does nothing.
     */
    protected void setConnectionState(ConnectionState state) {
        if (connectionState == state) {
            return;
        }
        connectionState = state;
        onConnectionStateChanged(state);
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The address of the device, which names this connection in the queue and in its errors.
     */
    public String getConnectionTag() {
        return address;
    }

    /**
     * Writes a packet as is, outside the framing, when subscribed.
     */
    public Completable writeRawData(final byte[] data) {
        return Completable.fromAction(() -> write(data));
    }
}
