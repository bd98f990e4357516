package unnamed

import android.view.accessibility.AccessibilityManager

/** A popup anchor whose [manager] adjusts popup timeouts to the accessibility settings. */
class AccessibilityHelper(val manager: AccessibilityManager) : PopupAnchor
