/*
 * Sends one command and emits the first incoming message whose command and key equal the
 * template's, then completes.
 */
package app.queue;

import app.message.Message;
import app.protocol.ReliableChannel;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class ReadMatchingOperation extends AbstractQueuedOperation<Message> {

    private Message template;
    private Message command;

    public ReadMatchingOperation(ReliableChannel client, Message command, Message template) {
        super(client);
        this.command = command;
        this.template = template;
    }

    @Override
    protected void doExecute(ObservableEmitter<Message> emitter, ReleaseSignal token) {
        ForwardingSubscriber<Message> subscriber = new ForwardingSubscriber<>(emitter, token);
        // Subscribing before sending keeps a fast reply from being missed. Because the timeout
        // follows firstElement, its 10 seconds cover the whole wait for one match. The filter's
        // parameter is the incoming message, not the shadowed command field.
        client.observeMessages()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message command) {
                        return command.getCommand() == template.getCommand() && command.getKey() == template.getKey();
                    }
                })
                .firstElement()
                .timeout(10, TimeUnit.SECONDS)
                .toObservable()
                .subscribe(subscriber);

        try {
            client.sendAndWaitAck(command, token);
        } catch (Exception e) {
            // A send failure errors the emitter and releases the token through fail().
            subscriber.fail(e);
        }
    }
}
