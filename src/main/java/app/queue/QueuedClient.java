/*
 * Turns each read and write request into a QueuedOperation on this client, hands it to a
 * DefaultOperationQueue, and adapts the resulting Observable to a Completable or a Single.
 * Connection changes reach the queue too: connecting tags it with the connection tag and
 * disconnecting clears it.
 */
package app.queue;

import app.connection.ConnectionState;
import app.message.Message;
import app.protocol.ReliableChannel;
import com.htsmart.wristband2.internal.command.DataSync.ProgressListener;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Client whose reads and writes run as operations queued into the {@link #queue}.
 */
public abstract class QueuedClient extends ReliableChannel {

    private OperationQueue queue = new DefaultOperationQueue();

    protected QueuedClient() {
    }

    public Completable writeData(final Message command) {
        return queue.enqueue(new WriteOperation(this, command)).ignoreElements();
    }

    public Completable writeDataList(final List<Message> commandList) {
        return queue.enqueue(new WriteAllOperation(this, commandList)).ignoreElements();
    }

    public Single<List<byte[]>> readCommand(final byte command, final ProgressListener listener) {
        // singleOrError fails the Single if the operation completes without emitting a list.
        return queue.enqueue(new ReadCommandOperation(this, command, listener)).singleOrError();
    }

    public Single<Message> readMatching(final Message command, final Message response) {
        return queue.enqueue(new ReadMatchingOperation(this, command, response)).singleOrError();
    }

    public Single<List<byte[]>> readLargeData(final ProgressListener listener) {
        return queue.enqueue(new ReadLargeDataOperation(this, listener)).singleOrError();
    }

    public OperationQueue getQueue() {
        return queue;
    }

    @Override
    protected void onConnectionStateChanged(ConnectionState state) {
        // The base class handles the state change first, so getConnectionTag() is read only after
        // that handling.
        super.onConnectionStateChanged(state);

        if (state == ConnectionState.CONNECTED) {
            queue.setTag(getConnectionTag());
        } else if (state == ConnectionState.DISCONNECTED) {
            queue.clear();
        }
    }
}
