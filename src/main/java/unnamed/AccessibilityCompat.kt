package unnamed

import android.view.accessibility.AccessibilityManager

object AccessibilityCompat {
    /** The timeout the user's accessibility settings ask for, in place of ms. */
    fun recommendedTimeout(manager: AccessibilityManager, ms: Int, flags: Int): Int =
        manager.getRecommendedTimeoutMillis(ms, flags)
}
