package unnamed;

import android.view.MenuItem;

/**
 * Follows the hover and clicks on the items of a cascading menu.
 */
public interface MenuHoverListener {
    void onMenuItemClick(MenuModel activityScope, MenuItem clickedMenuItem);

    void scheduleNext(MenuModel activityScope, MenuItemModel pushNotificationOperator);
}
