package unnamed

/** Loads items through its [pageLoader]. */
class ItemLoader(val pageLoader: PageLoader) {
    companion object {
        fun toResult(dimensions: DimensionsResult?): Done = Done(dimensions)
    }
}
