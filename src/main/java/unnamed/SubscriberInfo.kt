package unnamed

/** A subscriber's data, stamped with the time it was taken. */
class SubscriberInfo(
    val id: String,
    val name: String?,
    val primaryItems: List<Any?>,
    val secondaryItems: List<Any?>,
    val attributes: Map<String, Any?>,
    val time: Long
)
