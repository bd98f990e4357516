package unnamed;

/**
 * Log levels, from the most to the least verbose. LogConfig.level() is compared against them.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
