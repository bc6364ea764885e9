/*
 * Keeps the experience book screen's views as public final references that the subclass
 * constructor supplies. These are the content area with its last, next and current page layouts,
 * the fireView PageTurnView, the top and bottom overlays, the page menu, the catalog toggle,
 * layout and list, and the empty view. Unlike the other bases here, the view model field has no
 * Bindable mark and no getter; the subclass implements setViewModel and all of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.autobiography.viewModel.ExperienceFragmentVM;
import com.galnevik.zpzz.widget.PageTurnView;

/**
 * Abstract binding for fragment_experience, the experience book; ExperienceFragmentBinding fills
 * it. The three page layouts only host the pages drawn into the bitmaps that fireView turns.
 */
public abstract class FragmentExperienceBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final LinearLayout lastPageLayout;
    public final LinearLayout nextPageLayout;
    public final LinearLayout currentPageLayout;
    public final PageTurnView fireView;
    public final View topOverlay;
    public final View bottomOverlay;
    public final View pageMenu;
    public final ImageView catalogToggle;
    public final RelativeLayout catalogLayout;
    public final RecyclerView catalogRecycler;
    public final View emptyLayout;
    /**
     * Only subclasses can write this field, and it stays null until one does.
     */
    @Nullable
    protected ExperienceFragmentVM viewModel;

    /**
     * Every view argument is stored unchanged in the field of the same name, and none is checked
     * for null.
     */
    protected FragmentExperienceBinding(Object bindingComponent, View root, int localFieldCount,
                                        RelativeLayout contentLayout, LinearLayout lastPageLayout,
                                        LinearLayout nextPageLayout, LinearLayout currentPageLayout,
                                        PageTurnView fireView, View topOverlay, View bottomOverlay, View pageMenu,
                                        ImageView catalogToggle, RelativeLayout catalogLayout,
                                        RecyclerView catalogRecycler, View emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.lastPageLayout = lastPageLayout;
        this.nextPageLayout = nextPageLayout;
        this.currentPageLayout = currentPageLayout;
        this.fireView = fireView;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
        this.pageMenu = pageMenu;
        this.catalogToggle = catalogToggle;
        this.catalogLayout = catalogLayout;
        this.catalogRecycler = catalogRecycler;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(@Nullable ExperienceFragmentVM viewModel);
}
