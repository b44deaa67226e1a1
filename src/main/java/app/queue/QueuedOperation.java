package app.queue;

import d7.k_2;

/**
 * Represents the operation that can be queued into the {@link OperationQueue}
 */
public interface QueuedOperation<T> {

    /**
     * Every implementation shown here releases the given token once it is finished with the
     * channel.
     */
    k_2<T> execute(ReleaseSignal token);

}
