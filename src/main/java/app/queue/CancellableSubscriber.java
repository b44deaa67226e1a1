/*
 * Bridges an upstream message source to an operation's emitter. It keeps the upstream Disposable,
 * and on completion, error or cancellation it disposes that source and releases the ReleaseSignal
 * before the emitter is told. Subclasses supply onNext and call fail when a step outside the
 * stream goes wrong.
 */
package app.queue;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subscriber with the option to be prematurely cancelled
 */
public abstract class CancellableSubscriber<T, U> implements Observer<T>, Cancellable {

    protected final ObservableEmitter<U> downstream;
    protected final ReleaseSignal token;

    private Disposable subscription;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CancellableSubscriber(ObservableEmitter<U> downstream, ReleaseSignal token) {
        this.downstream = downstream;
        this.token = token;
        // Registering as the emitter's Cancellable makes RxJava call cancel() when the downstream
        // disposes, so a dropped subscriber still frees the token and stops listening.
        downstream.setCancellable(this);
    }

    /**
     * The null check covers cancellation arriving before onSubscribe has stored the upstream
     * Disposable.
     */
    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void fail(Throwable t) {
        cancelled.set(true);
        onError(t);
    }

    @Override
    public synchronized void cancel() {
        cancelled.set(true);
        disposeSubscription();
        token.release();
    }

    @Override
    public void onComplete() {
        disposeSubscription();
        token.release();
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        disposeSubscription();
        token.release();
        downstream.tryOnError(e);
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        this.subscription = subscription;
    }


}
