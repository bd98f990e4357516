package unnamed;

/**
 * A value put in a ResultSink. kind is its role; onError sets role 16.
 */
public final class SinkValue {
    public final int kind;

    public SinkValue(int kind) {
        this.kind = kind;
    }
}
