package unnamed

/** Error codes for logged update failures. */
enum class UpdateErrorCode {
    UpdateFailedToLoad
}
