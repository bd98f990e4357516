package unnamed;

/**
 * Invariant checks.
 */
public final class Invariants {
    private Invariants() {
    }

    /** Throws IllegalStateException with msg. */
    public static void fail(String msg) {
        throw new IllegalStateException(msg);
    }
}
