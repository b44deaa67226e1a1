package app.queue;

import d7.l_2;

public class ForwardingSubscriber<T> extends CancellableSubscriber<T, T> {

    public ForwardingSubscriber(l_2<T> downstream, ReleaseSignal token) {
        super(downstream, token);
    }

    @Override
    public void onNext(T t) {
        // Items go straight downstream. Completion, errors and token release are handled by
        // CancellableSubscriber.
        downstream.onNext(t);
    }
}
