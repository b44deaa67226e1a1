/*
 * Sends a single message through sendAndWaitAck, then releases the token and completes the
 * emitter.
 */
package app.queue;

import app.message.Message;
import app.protocol.ReliableChannel;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class WriteOperation extends AbstractQueuedOperation {

    private Message item;

    public WriteOperation(ReliableChannel client, Message command) {
        super(client);
        this.item = command;
    }

    @Override
    protected void doExecute(ObservableEmitter emitter, ReleaseSignal token) {

        try {
            client.sendAndWaitAck(item, token);
            token.release();
            emitter.onComplete();

        } catch (Exception e) {
            // On failure the token is still released first, then tryOnError reports the error
            // unless the emitter is already disposed.
            token.release();
            emitter.tryOnError(e);
        }

    }
}
