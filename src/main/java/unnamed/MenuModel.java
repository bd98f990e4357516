package unnamed;

/**
 * A menu. openItem is the item whose submenu is open, null when none is.
 */
public final class MenuModel {
    public boolean closed;
    public MenuItemModel openItem;

    // Closing a menu also closes the submenu open in it.
    public void close() {
        closed = true;
        openItem = null;
    }

    public void openSubmenu(MenuItemModel item) {
        openItem = item;
    }
}
