package unnamed;

/**
 * Receives the result of a request.
 */
public interface ResultCallback {
    void onRequestPermissionsResult(Object result);
}
