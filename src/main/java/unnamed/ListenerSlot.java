package unnamed;

/**
 * Holds the listener a connection client reports failures to.
 */
public final class ListenerSlot {
    public final Object listener;

    public ListenerSlot(Object listener) {
        this.listener = listener;
    }
}
