package unnamed;

/**
 * Fails a state check by throwing.
 */
public final class StateChecks {
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
