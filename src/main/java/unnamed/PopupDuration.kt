package unnamed

/** How long a popup stays: short, long, or until answered. */
enum class PopupDuration {
    SHORT,
    LONG,
    INDEFINITE
}
