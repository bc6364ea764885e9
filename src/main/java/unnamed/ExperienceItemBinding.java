/*
 * Binds the age label of a list item to the record held by an ExperienceCatalogItemViewModel.
 * setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings
 * then takes and clears those bits under the instance lock and writes the label. Changes inside
 * the record are not observed, so the label updates only when a view model is set or everything is
 * invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.ExperienceResponse;
import androidx.databinding.DataBindingComponent;

/**
 * Binds ExperienceCatalogItemViewModel to an item with one age label. Bit 0x1 is the view model and 0x2 a
 * full refresh.
 */
public class ExperienceItemBinding extends ExperienceBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mRootView;

    public ExperienceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: slot 0 is the root and slot 1 the age label, both found by their binding tags
        // since there is no id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ExperienceItemBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (TextView) os[1]);
        mRootView = (RelativeLayout) os[0];
        mRootView.setTag(null);
        ageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs; bit 0x2 falls inside the 0x3 mask, so a full
            // refresh rebinds exactly like a new view model.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // The base class was given 0 observed fields, so no observable change ever arrives here to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ExperienceCatalogItemViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExperienceCatalogItemViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one locked step means a concurrent setViewModel's bit
            // survives for the next pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelBAgeJavaLangObject = null;
        ExperienceCatalogItemViewModel viewModel = this.viewModel;
        ExperienceResponse.RecordsDTO viewModelB = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.record
                viewModelB = viewModel.record;
            }


            // read (viewModel.record.age) + age suffix
            viewModelBAgeJavaLangObject = ((viewModelB != null) ? viewModelB.getAge() : 0) + "\u5c81";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, viewModelBAgeJavaLangObject);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
