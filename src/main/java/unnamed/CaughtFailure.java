package unnamed;

/**
 * A throwable caught in place of a result.
 */
public final class CaughtFailure {
    public final Throwable exception;

    public CaughtFailure(Throwable exception) {
        this.exception = exception;
    }
}
