package unnamed;

/**
 * Reports an illegal state by throwing.
 */
public final class IllegalStateReporter {
    public static void report(String msg) {
        throw new IllegalStateException(msg);
    }
}
