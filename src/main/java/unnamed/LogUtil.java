/*
 * Writes a warning to android.util.Log under the caller's tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logging shortcuts.
 */
public final class LogUtil {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
