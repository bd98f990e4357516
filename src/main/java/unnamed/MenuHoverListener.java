package unnamed;

import android.view.MenuItem;

/**
 * Follows the hover and clicks on the items of a cascading menu.
 */
public interface MenuHoverListener {
    void onMenuItemClick(MenuModel menu, MenuItem clickedMenuItem);

    void scheduleNext(MenuModel menu, MenuItemModel item);
}
