package unnamed

import android.util.Log

object LogCompat {
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}
