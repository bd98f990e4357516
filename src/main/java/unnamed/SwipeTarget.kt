package unnamed

/** The scrollable a swipe moves; swipe deltas reach it through [scrollDispatcher]. */
class SwipeTarget {
    val scrollDispatcher = ScrollDispatcher()
}
