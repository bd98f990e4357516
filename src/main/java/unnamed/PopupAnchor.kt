package unnamed

/** What a popup is shown against. */
interface PopupAnchor
