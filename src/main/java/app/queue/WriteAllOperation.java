/*
 * Sends each message in list order, waiting in sendAndWaitAck for each one before the next; an
 * empty list completes at once.
 */
package app.queue;

import app.message.Message;
import app.protocol.ReliableChannel;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public class WriteAllOperation extends AbstractQueuedOperation {

    private List<Message> items;

    public WriteAllOperation(ReliableChannel client, List<Message> commandList) {
        super(client);
        this.items = commandList;
    }


    @Override
    protected void doExecute(ObservableEmitter emitter, ReleaseSignal token) {

        try {
            for (Message command : items) {
                client.sendAndWaitAck(command, token);
            }
            token.release();
            emitter.onComplete();

        } catch (Exception e) {
            // The first failing send stops the loop. As on success, the token is released before
            // the emitter is signalled.
            token.release();
            emitter.tryOnError(e);
        }
    }
}
