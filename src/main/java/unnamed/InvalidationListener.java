package unnamed;

/**
 * Told when a frame is invalidated.
 */
public interface InvalidationListener {
    void onInvalidate(Object data);
}
