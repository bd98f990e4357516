package unnamed;

/**
 * Told whether a frame succeeded or failed.
 */
public interface OutcomeCallback {
    void onSuccess(Object result);

    void onFailure(Object result);
}
