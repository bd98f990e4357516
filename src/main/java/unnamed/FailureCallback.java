package unnamed;

/**
 * Receives an error that ended an operation.
 */
public interface FailureCallback {
    void onError(Exception error);
}
