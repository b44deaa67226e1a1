/*
 * Contract for a queue that runs QueuedOperations, clearable and taggable.
 */
package app.queue;

import io.reactivex.rxjava3.core.Observable;

public interface OperationQueue {

    <T> Observable<T> enqueue(QueuedOperation<T> operation);

    void clear();

    void setTag(String tag);
}
