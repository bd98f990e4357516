package unnamed;

/**
 * One menu shown by a CascadingPopup.
 */
public final class PopupMenuInfo {
    public final MenuModel menu;

    public PopupMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
