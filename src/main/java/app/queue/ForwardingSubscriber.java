/*
 * Passes every upstream item to the emitter unchanged; completion, errors and token release come
 * from CancellableSubscriber.
 */
package app.queue;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class ForwardingSubscriber<T> extends CancellableSubscriber<T, T> {

    public ForwardingSubscriber(ObservableEmitter<T> downstream, ReleaseSignal token) {
        super(downstream, token);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }
}
