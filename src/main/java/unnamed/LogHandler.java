package unnamed;

import android.util.Log;

/**
 * Writes log messages to android.util.Log.
 */
public final class LogHandler {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    // Errors come without a tag, so they are logged under the level name.
    public void error(String message, Throwable throwable) {
        Log.e(LogLevel.ERROR.name(), message, throwable);
    }
}
