/*
 * Base for queued operations: execute wraps the subclass's doExecute in a cold Observable, so the
 * work starts only when something subscribes and runs again for each subscriber. Anything
 * doExecute throws is delivered with tryOnError and then logged.
 */
package app.queue;

import app.protocol.ReliableChannel;
import app.util.Logger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public abstract class AbstractQueuedOperation<T> implements QueuedOperation<T> {

    protected ReliableChannel client;

    public AbstractQueuedOperation(ReliableChannel client) {
        this.client = client;
    }

    @Override
    public final Observable<T> execute(final ReleaseSignal token) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    doExecute(emitter, token);
                } catch (Throwable e) {
                    emitter.tryOnError(e);
                    Logger.error(e, "QueueOperation terminated with an unexpected exception");

                }
            }
        });
    }

    /**
     * Implementations in this package end the emitter and release the token themselves, either
     * directly or through a CancellableSubscriber.
     */
    protected abstract void doExecute(ObservableEmitter<T> emitter, ReleaseSignal token);
}
