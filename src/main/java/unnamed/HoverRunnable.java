package unnamed;

/**
 * Posted by TaggedHolder.scheduleNext. When it runs it closes the menu after the hovered one, if
 * there is one, then opens the hovered item's submenu in menu.
 */
public final class HoverRunnable implements Runnable {
    public final TaggedHolder holder;
    public final PopupMenuInfo nextInfo;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(TaggedHolder holder, PopupMenuInfo nextInfo, MenuItemModel item, MenuModel menu) {
        this.holder = holder;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close();
        }
        menu.openSubmenu(item);
    }
}
