package unnamed;

/**
 * Holds the value last set.
 */
public final class ResultSink {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
