package unnamed

/** A view's animated [offset] and its [interactions]; the last two fields say what was collected. */
class ViewHolder(val offset: AnimatedValue, val interactions: Interactions) {
    var lastInteraction: Any? = null
    var interactionCount = 0
}
