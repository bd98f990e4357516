package unnamed;

/**
 * Maps a LogCategory ordinal to the case that TaggedHolder's log switches run: 3 logs a warning,
 * 2 an error.
 */
public final class LogSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LogCategory = new int[LogCategory.values().length];

    static {
        $SwitchMap$unnamed$LogCategory[LogCategory.WARNING.ordinal()] = 3;
        $SwitchMap$unnamed$LogCategory[LogCategory.GOOGLE_ERROR.ordinal()] = 2;
    }
}
