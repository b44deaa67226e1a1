/*
 * Unchecked exception for cancelled work; a null message is replaced by a fixed default text.
 */
package app.cancel;

import androidx.core.util.ObjectsCompat;

public class OperationCanceledException extends RuntimeException{
    public OperationCanceledException() {
        this(null);
    }

    public OperationCanceledException(String message) {
        super(ObjectsCompat.toString(message, "The operation has been canceled."));
    }
}
