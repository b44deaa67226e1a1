package app.exception;

/**
 * A read of the given command came out of order or its length did not match the summary.
 */
public class ReadDataException extends Exception {
    public ReadDataException(byte command) {
        super("read data failed, command " + command);
    }
}
