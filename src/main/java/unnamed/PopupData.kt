package unnamed

/** What a popup shows: how long it stays, and the label of its action, if any. */
class PopupData(val duration: PopupDuration, val action: String?)
