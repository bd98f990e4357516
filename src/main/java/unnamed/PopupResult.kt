package unnamed

/** How a popup ended when its user did not answer it. */
enum class PopupResult {
    Dismissed
}
