package unnamed;

/**
 * The configured log level. Messages below it are not logged; errors are logged whatever it is.
 */
public final class LogConfig {
    private static final LogLevel level = LogLevel.DEBUG;

    public static LogLevel level() {
        return level;
    }
}
