package unnamed;

/**
 * A log message for a failure. Codes 16 to 20, one per exception caught while reading the
 * advertising id, share one text that carries the exception's message.
 */
public final class ErrorMessage {
    public final LogCategory category;
    public final Throwable throwable;
    public final boolean flag;
    public final int code;

    public ErrorMessage(LogCategory category, Throwable throwable, boolean flag, int code) {
        this.category = category;
        this.throwable = throwable;
        this.flag = flag;
        this.code = code;
    }

    public Object invoke() {
        return "Reading the advertising id failed: " + throwable.getMessage();
    }
}
