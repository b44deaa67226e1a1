package app.queue;

import io.reactivex.rxjava3.core.Observable;

/**
 * Represents the operation that can be queued into the {@link OperationQueue}
 */
public interface QueuedOperation<T> {

    /**
     * Every implementation shown here releases the given token once it is finished with the
     * channel.
     */
    Observable<T> execute(ReleaseSignal token);

}
