package unnamed

import android.graphics.BitmapFactory
import kotlin.coroutines.Continuation

/** Loads images: requests queue on [channel] and are processed in order. */
class ImageLoader {
    val channel = EventChannel()

    companion object {
        /** Decodes the request's bytes and hands the bitmap (null if undecodable) to its target. */
        fun process(loader: ImageLoader, request: ImageRequest?, cont: Continuation<Any?>): Any? {
            val bytes = request!!.bytes
            request.target.onLoaded(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            return Unit
        }
    }
}
