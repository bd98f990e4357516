package unnamed

/** The data of one page. */
class PageEntry(val items: List<Any?>)
