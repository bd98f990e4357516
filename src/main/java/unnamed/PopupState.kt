package unnamed

/** A popup on screen: what it shows, and the result its caller waits for. */
class PopupState(val data: PopupData, val continuation: PopupResultSlot)
