package unnamed;

/**
 * Receives the outcome of a service connection.
 */
public interface ConnectionReportCallbacks {
    void onResult(ConnectionOutcome result);
}
