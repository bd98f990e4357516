package unnamed

import android.util.Log

/** Logs update failures with their error code and the update they concern. */
class UpdateLogger {
    fun error(message: String, exception: Exception, code: UpdateErrorCode, updateId: String?) {
        Log.e("Updates", "$message (code $code, update $updateId)", exception)
    }
}
