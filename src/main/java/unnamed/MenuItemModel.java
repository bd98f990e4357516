package unnamed;

/**
 * An item of a MenuModel, whose submenu the menu can open.
 */
public final class MenuItemModel {
}
