/*
 * Tracks which SlideLayouts are open: onStateChanged adds a layout on open and removes it on
 * close. closeAll closes and forgets every tracked layout except the one passed in.
 */
package unnamed;

import com.galnevik.zpzz.widget.SlideLayout;

import java.util.ArrayList;
import java.util.List;

public class SlideLayoutGroup {

    private final List<SlideLayout> layouts = new ArrayList<>();

    /**
     * 关闭除给定SlideLayout以外的所有已打开的SlideLayout
     */
    public boolean closeAll(SlideLayout slideLayout) {
        boolean closed = false;
        if (layouts.size() <= 0) {
            return false;
        }
       for (int i=0;i<layouts.size();i++){
           SlideLayout layout = layouts.get(i);
            if (layout != null && layout != slideLayout) {
                layout.close();
                layouts.remove(layout);
                // Removing shifts later entries left, so the index steps back to avoid skipping
                // one.
                i--;
                closed = true;
            }
        }
        return closed;
    }

    public void onStateChanged(SlideLayout slideLayout, boolean isOpen) {
        if (isOpen) {
            layouts.add(slideLayout);
        } else {
            layouts.remove(slideLayout);
        }
    }
}
