package app.cancel;

public class OperationCanceledException extends RuntimeException{
    /**
     * Unchecked, so cancellation can propagate without throws clauses.
     */
    public OperationCanceledException() {
        this(null);
    }

    public OperationCanceledException(String message) {
        super(w.c_2.c(message, "The operation has been canceled."));
    }
}
