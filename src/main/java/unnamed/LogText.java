package unnamed;

/**
 * Builds log tags.
 */
public final class LogText {
    // Appends the level name to the builder and returns the whole text.
    public static String withLevel(LogLevel level, StringBuilder sb) {
        return sb.append(level.name()).toString();
    }
}
