package app.queue;

import d7.l_2;
import d7.p_2;
import g7.c_2;
import i7.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subscriber with the option to be prematurely cancelled
 */
public abstract class CancellableSubscriber<T, U> implements p_2<T>, e_2 {

    protected final l_2<U> downstream;
    protected final ReleaseSignal token;

    private c_2 subscription;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CancellableSubscriber(l_2<U> downstream, ReleaseSignal token) {
        this.downstream = downstream;
        this.token = token;
        downstream.e(this);
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.b()) {
            subscription.d();
        }
    }

    /**
     * This marks the subscriber cancelled and then goes through onError, so the token is released
     * and the downstream receives t.
     */
    public void fail(Throwable t) {
        cancelled.set(true);
        onError(t);
    }

    @Override
    public synchronized void cancel() {
        cancelled.set(true);
        disposeSubscription();
        // Cancelling releases the token but sends nothing to the downstream.
        token.release();
    }

    @Override
    public void onComplete() {
        // Every terminal path releases the token before the downstream is signalled.
        disposeSubscription();
        token.release();
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        disposeSubscription();
        token.release();
        downstream.a(e);
    }

    @Override
    public void onSubscribe(c_2 subscription) {
        this.subscription = subscription;
    }


}
