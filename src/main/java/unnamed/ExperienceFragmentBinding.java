/*
 * Drives the experience book fragment from ExperienceFragmentVM. The page counter is rebuilt from
 * two observable counts on every binding pass. Changes to either count come back through
 * onFieldChange as bits 0x1 and 0x2. Clicks and the catalogue adapter are bound only when a new
 * view model is set or on full invalidation. The remaining layout views have no expressions and
 * are just handed to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.autobiography.viewModel.ExperienceFragmentVM;
import com.galnevik.zpzz.widget.PageTurnView;

/**
 * Binds ExperienceFragmentVM to fragment_experience: the catalogue list, the page count
 * "listCount/itemCount", edit (opens the shown page) and the two add buttons. Dirty bits: 0x1
 * listCount, 0x2 itemCount, 0x4 a new view model, 0x8 full invalidation.
 */
public class ExperienceFragmentBinding extends FragmentExperienceBinding {
    /**
     * Twelve views with no binding expressions take slots 5 to 16 so mapBindings can find them for
     * the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.last_page_layout, 6);
        sViewsWithIds.put(R.id.next_page_layout, 7);
        sViewsWithIds.put(R.id.current_page_layout, 8);
        sViewsWithIds.put(R.id.fire_view, 9);
        sViewsWithIds.put(R.id.top_overlay, 10);
        sViewsWithIds.put(R.id.bottom_overlay, 11);
        sViewsWithIds.put(R.id.page_menu, 12);
        sViewsWithIds.put(R.id.catalog_toggle, 13);
        sViewsWithIds.put(R.id.catalog_layout, 14);
        sViewsWithIds.put(R.id.catalog_recycler, 15);
        sViewsWithIds.put(R.id.empty_layout, 16);
    }
    private final TextView editView;
    private final TextView addView;
    private final TextView pageText;
    private final TextView emptyAddView;
    private long mDirtyFlags = -1;

    public ExperienceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: root 0, four bound text views 1 to 4, the rest from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ExperienceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, listCount and itemCount; slots 5 to 16 go to the base class in order.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8], (PageTurnView) bindings[9],
                (View) bindings[10], (View) bindings[11], (View) bindings[12], (ImageView) bindings[13],
                (RelativeLayout) bindings[14], (RecyclerView) bindings[15], (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        this.editView = (TextView) bindings[1];
        this.editView.setTag(null);
        this.addView = (TextView) bindings[2];
        this.addView.setTag(null);
        this.pageText = (TextView) bindings[3];
        this.pageText.setTag(null);
        this.emptyAddView = (TextView) bindings[4];
        this.emptyAddView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x8 alone runs every conditional branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((ExperienceFragmentVM) variable);
        return true;
    }

    @Override
    public void setViewModel(ExperienceFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // listCount (id 0) sets 0x1 and itemCount (id 1) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExperienceFragmentVM viewModel = this.viewModel;
        ObservableField<Integer> listCount = viewModel != null ? viewModel.listCount : null;
        ObservableField<Integer> itemCount = viewModel != null ? viewModel.itemCount : null;
        updateRegistration(0, listCount);
        updateRegistration(1, itemCount);
        // Runs on every pass whatever the bits; listCount 3 and itemCount 10 give "3/10", and a
        // missing value appears as "null".
        TextViewBindingAdapter.setText(pageText, (listCount != null ? listCount.get() : null) + "/"
                + (itemCount != null ? itemCount.get() : null));
        if ((dirtyFlags & 0x8L) != 0) {
            // The catalogue's layout manager is set only on full invalidation.
            RecyclerViewBindingAdapter2.setLayoutManager(catalogRecycler, LayoutManagers.linear());
        }
        // 0xc = new view model 0x4 or full invalidation 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.onClickCommand(editView, viewModel != null ? viewModel.itemClickCommand : null, false);
            ViewBindingAdapter.onClickCommand(addView, viewModel != null ? viewModel.addClickCommand : null, false);
            // Both add buttons share addClickCommand, so each starts the same action.
            ViewBindingAdapter.onClickCommand(emptyAddView, viewModel != null ? viewModel.addClickCommand : null, false);
            // The view model supplies its own adapter along with the item binding and items.
            RecyclerViewBindingAdapter.setAdapter(catalogRecycler, viewModel != null ? viewModel.itemBinding : null,
                    viewModel != null ? viewModel.items : null, viewModel != null ? viewModel.adapter : null, null, null, null);
        }
    }
}
