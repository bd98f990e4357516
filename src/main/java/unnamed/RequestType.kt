package unnamed

/** What a PageRequestBlock reads. */
enum class RequestType {
    SubscriberDimensions
}
