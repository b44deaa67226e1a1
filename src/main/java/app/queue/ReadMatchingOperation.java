package app.queue;

import app.message.Message;
import app.protocol.ReliableChannel;
import d7.l_2;
import i7.i_2;

import java.util.concurrent.TimeUnit;

/**
 * This sends command and forwards incoming messages whose command and key equal the template's.
 * Note the constructor order: command first, then template.
 */
public class ReadMatchingOperation extends AbstractQueuedOperation<Message> {

    private Message template;
    private Message command;

    public ReadMatchingOperation(ReliableChannel client, Message command, Message template) {
        super(client);
        this.command = command;
        this.template = template;
    }

    @Override
    protected void doExecute(l_2<Message> emitter, ReleaseSignal token) {
        // The subscription to incoming messages is made before the command is sent, so a reply
        // that arrives during sendAndWaitAck is still seen.
        ForwardingSubscriber<Message> subscriber = new ForwardingSubscriber<>(emitter, token);
        client.observeMessages()
                .K(new i_2<Message>() {
                    @Override
                    public boolean a(Message command) {
                        return command.getCommand() == template.getCommand() && command.getKey() == template.getKey();
                    }
                })
                .M()
                .I(10, TimeUnit.SECONDS)
                .N()
                .c(subscriber);

        try {
            client.sendAndWaitAck(command, token);
        } catch (Exception e) {
            // A failed send ends the read with that error and releases the token.
            subscriber.fail(e);
        }
    }
}
