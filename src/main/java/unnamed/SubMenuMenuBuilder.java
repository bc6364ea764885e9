package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * A MenuBuilder whose submenus are SubMenuBuilder instances parented to it.
 */
public class SubMenuMenuBuilder extends MenuBuilder {
    public SubMenuMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // The item is added to this menu first. It is then given a SubMenuBuilder parented to this
        // menu, and the submenu is returned.
        MenuItemImpl item = (MenuItemImpl) super.addInternal(group, id, categoryOrder, title);
        SubMenuBuilder subMenu = new SubMenuBuilder(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
