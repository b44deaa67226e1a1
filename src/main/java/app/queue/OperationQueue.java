package app.queue;

import d7.k_2;

/**
 * QueuedClient calls setTag() on connect and clear() on disconnect.
 */
public interface OperationQueue {

    <T> k_2<T> enqueue(QueuedOperation<T> operation);

    void clear();

    void setTag(String tag);
}
