package app.queue;

import app.protocol.ReliableChannel;
import app.util.Logger;
import d7.k_2;
import d7.l_2;
import d7.m_2;

public abstract class AbstractQueuedOperation<T> implements QueuedOperation<T> {

    protected ReliableChannel client;

    public AbstractQueuedOperation(ReliableChannel client) {
        this.client = client;
    }

    @Override
    public final k_2<T> execute(final ReleaseSignal token) {
        return k_2.n(new m_2<T>() {
            @Override
            public void subscribe(l_2<T> emitter) {
                // Any throwable that escapes doExecute is logged and handed to the emitter as an
                // error, not thrown to the caller.
                try {
                    doExecute(emitter, token);
                } catch (Throwable e) {
                    emitter.a(e);
                    Logger.error(e, "QueueOperation terminated with an unexpected exception");

                }
            }
        });
    }

    /**
     * Implementations must end the emitter and release the token on every path.
     */
    protected abstract void doExecute(l_2<T> emitter, ReleaseSignal token);
}
