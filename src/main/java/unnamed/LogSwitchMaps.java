package unnamed;

/**
 * Maps a LogCategory ordinal to the case that TaggedHolder's log switches run: 3 logs a warning,
 * 2 an error.
 */
public final class LogSwitchMaps {
    public static final int[] categoryCase = new int[LogCategory.values().length];

    static {
        categoryCase[LogCategory.WARNING.ordinal()] = 3;
        categoryCase[LogCategory.GOOGLE_ERROR.ordinal()] = 2;
    }
}
