package unnamed

import android.graphics.Bitmap

/** Receives a decoded image. */
interface ImageTarget {
    fun onLoaded(bitmap: Bitmap?)
}
