package unnamed;

/**
 * Told when a service connection failed.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome outcome);
}
