package unnamed;

/**
 * Argument and state checks.
 */
public final class Conditions {
    private Conditions() {
    }

    /** Throws IllegalStateException with msg when ok is false. */
    public static void require(String msg, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }
}
