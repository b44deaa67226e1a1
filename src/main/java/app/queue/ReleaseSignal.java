/*
 * One-shot gate: a thread can block in awaitRelease until another thread calls release, and later
 * release calls do nothing.
 */
package app.queue;

import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class ReleaseSignal {

    private final AtomicBoolean released = new AtomicBoolean(false);

    public synchronized void awaitRelease() {
        // The loop re-checks the flag after every wakeup. An interrupt before release is logged,
        // and waiting continues.
        while (!released.get()) {
            try {
                wait();
            } catch (InterruptedException ex) {
                if (!released.get()) {
                    Logger.error(ex, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
                }
            }
        }
    }

    public synchronized boolean isReleased() {
        return released.get();
    }

    public synchronized void release() {
        if (released.compareAndSet(false, true)) {
            notify();
        }
    }
}
