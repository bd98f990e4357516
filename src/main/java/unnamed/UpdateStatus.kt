package unnamed

/** Where the update controller stands. */
enum class UpdateStatus {
    IDLE,
    NEW_UPDATE_LOADED
}
