package app.queue;

import app.connection.ConnectionState;
import app.message.Message;
import app.protocol.ReliableChannel;
import com.htsmart.wristband2.internal.command.DataSync.ProgressListener;
import d7.a_2;
import d7.r_2;

import java.util.List;

/**
 * Client whose reads and writes run as operations queued into the {@link #queue}.
 */
public abstract class QueuedClient extends ReliableChannel {

    /**
     * Every public read and write method of this client enqueues its operation into this one
     * queue.
     */
    private OperationQueue queue = new DefaultOperationQueue();

    protected QueuedClient() {
    }

    public a_2 writeData(final Message command) {
        return queue.enqueue(new WriteOperation(this, command)).Y();
    }

    public a_2 writeDataList(final List<Message> commandList) {
        return queue.enqueue(new WriteAllOperation(this, commandList)).Y();
    }

    public r_2<List<byte[]>> readCommand(final byte command, final ProgressListener listener) {
        return queue.enqueue(new ReadCommandOperation(this, command, listener)).u0();
    }

    public r_2<Message> readMatching(final Message command, final Message response) {
        return queue.enqueue(new ReadMatchingOperation(this, command, response)).u0();
    }

    public r_2<List<byte[]>> readLargeData(final ProgressListener listener) {
        return queue.enqueue(new ReadLargeDataOperation(this, listener)).u0();
    }

    public OperationQueue getQueue() {
        return queue;
    }

    @Override
    protected void onConnectionStateChanged(ConnectionState state) {
        super.onConnectionStateChanged(state);

        // On connect the queue takes the connection tag. On disconnect it is cleared. Any other
        // state leaves the queue as it is.
        if (state == ConnectionState.CONNECTED) {
            queue.setTag(getConnectionTag());
        } else if (state == ConnectionState.DISCONNECTED) {
            queue.clear();
        }
    }
}
