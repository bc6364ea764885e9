package unnamed;

import android.view.MenuItem;

/**
 * Receives hover enter and exit events for menu items. Each call gets the current menu and the
 * item that was hovered.
 */
public interface MenuItemHoverCallback {

    /**
     * Called when a menu item has a hover enter event
     *
     * @param menu the current menu that had a hover enter event
     * @param item the menu item within the menu that a hover enter event has occurred
     */
    void onItemHoverEnter(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

    /**
     * Called when a menu item has a hover exit event.
     *
     * @param menu the current menu for which a hover exit event has occurred
     * @param item the menu item within the menu that a hover exit event has occurred
     */
    void onItemHoverExit(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

}
