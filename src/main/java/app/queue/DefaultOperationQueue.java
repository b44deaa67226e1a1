package app.queue;

import app.disconnect.DisconnectedException;
import app.util.Logger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued operations one at a time, in the order they were subscribed, on its own thread.
 * The next operation starts only once the running one has released its token. An operation
 * disposed before its turn never runs; clear() fails every waiting one.
 */
public class DefaultOperationQueue implements OperationQueue {

    private final LinkedBlockingQueue<Entry<?>> pending = new LinkedBlockingQueue<>();
    private volatile String tag;

    public DefaultOperationQueue() {
        Thread worker = new Thread(this::runLoop, "OperationQueue");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public <T> Observable<T> enqueue(final QueuedOperation<T> operation) {
        return Observable.create(emitter -> {
            final Entry<T> entry = new Entry<>(operation, emitter);
            emitter.setCancellable(() -> pending.remove(entry));
            pending.put(entry);
        });
    }

    @Override
    public void clear() {
        List<Entry<?>> dropped = new ArrayList<>();
        pending.drainTo(dropped);
        for (Entry<?> entry : dropped) {
            entry.emitter.tryOnError(new DisconnectedException(tag));
        }
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    private void runLoop() {
        while (true) {
            try {
                pending.take().run();
            } catch (InterruptedException e) {
                Logger.error(e, "OperationQueue " + tag + " interrupted");
            }
        }
    }

    private static class Entry<T> {
        private final QueuedOperation<T> operation;
        private final ObservableEmitter<T> emitter;

        Entry(QueuedOperation<T> operation, ObservableEmitter<T> emitter) {
            this.operation = operation;
            this.emitter = emitter;
        }

        void run() {
            if (emitter.isDisposed()) {
                return;
            }
            ReleaseSignal token = new ReleaseSignal();
            // Disposing the caller's subscription now disposes the running operation, whose
            // subscriber then releases the token.
            try {
                emitter.setDisposable(operation.execute(token)
                        .subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete));
            } catch (RuntimeException e) {
                emitter.tryOnError(e);
                return;
            }
            token.awaitRelease();
        }
    }
}
