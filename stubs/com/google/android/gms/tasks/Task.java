// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services, not served here): the outcome
// of a call, here always already finished with either a result or an error.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception error;

    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** The result; throws the error when it is of the given type, and wraps any other error. */
    public <X extends Throwable> T getResult(Class<X> errorType) throws X {
        if (error != null) {
            if (errorType.isInstance(error)) {
                throw errorType.cast(error);
            }
            throw new IllegalStateException(error);
        }
        return result;
    }
}
