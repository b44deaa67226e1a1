/*
 * Tracks a one-shot cancellation and passes it to a registered listener and, on API 16 and up, to
 * a lazily created platform CancellationSignal. cancel sets the flag under the monitor, then runs
 * the listener and the platform cancel outside it while a cancelling phase is marked.
 * setOnCancelListener waits out that phase, and it calls a listener added after cancellation
 * straight away.
 */
package app.cancel;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancelSignal {
    private boolean cancelled;
    private boolean cancelling;
    private Object signal;
    private OnCancelListener listener;

    /**
     * Must be called while holding this monitor: wait() releases it so the finally block in cancel
     * can clear the flag and call notifyAll. Interrupts are swallowed and the flag is checked
     * again.
     */
    private void waitWhileCancelling() {
        while (cancelling) {
            try {
                wait();
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * Only the first call does any work. Callbacks run outside the monitor, and the cancelling
     * flag makes other threads' setOnCancelListener calls wait until they finish.
     */
    public void cancel() {
        OnCancelListener listener;
        Object signal;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            cancelling = true;
            listener = this.listener;
            signal = this.signal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (signal != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((CancellationSignal) signal).cancel();
            }
        } finally {
            synchronized (this) {
                cancelling = false;
                notifyAll();
            }
        }
    }

    /**
     * Creates the signal only once. If cancel already ran, the new signal is cancelled at once, so
     * late callers still see the cancelled state.
     */
    public Object getCancellationSignal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }
        synchronized (this) {
            if (signal == null) {
                signal = new CancellationSignal();
                if (cancelled) {
                    ((CancellationSignal) signal).cancel();
                }
            }
            return signal;
        }
    }

    public boolean isCancelled() {
        synchronized (this) {
            return cancelled;
        }
    }

    /**
     * Passing the current listener again does nothing. If cancellation already happened, the new
     * non-null listener is invoked outside the monitor.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            waitWhileCancelling();
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!cancelled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    public void throwIfCancelled() {
        if (isCancelled()) {
            throw new OperationCanceledException();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
