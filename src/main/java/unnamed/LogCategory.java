package unnamed;

/**
 * What a log message is about. LogSwitchMaps maps each category to the way it is logged.
 */
public enum LogCategory {
    WARNING,
    GOOGLE_ERROR
}
