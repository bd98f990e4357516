package unnamed;

/**
 * Gives the handler all log messages go through.
 */
public final class Loggers {
    private static final LogHandler handler = new LogHandler();

    public static LogHandler handler() {
        return handler;
    }
}
