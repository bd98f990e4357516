package unnamed

/** Encoded image [bytes] to decode, and the [target] that receives the bitmap. */
class ImageRequest(val bytes: ByteArray, val target: ImageTarget)
