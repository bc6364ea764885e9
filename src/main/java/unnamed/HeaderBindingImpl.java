/*
 * Binds a header layout, holding a toolbar include and a more_text view, to a base view model, but
 * binds no values. It watches no observable fields, setViewModel only stores the model without
 * scheduling a rebind, and executeBindings merely clears the dirty flags. The constructor maps
 * three views, and only the root layout is kept in this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

public class HeaderBindingImpl extends BaseViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot 0 is the root, so toolbar and more_text take slots 1 and 2 of the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.more_text, 2);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public HeaderBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Zero observable fields, so no local field ids exist and onFieldChange always returns
        // false.
        super(bindings, root, 0
            , bindingComponent[1] != null ? IncludeToolbarBinding.bind((View) bindingComponent[1]) : null
            , (TextView) bindingComponent[2]
        );
        this.rootLayout = (LinearLayout) bindingComponent[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, and nothing here tests it. It only keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.galnevik.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnevik.mvvmhabit.base.BaseViewModel ViewModel) {
        // No dirty bit or rebind follows, because no view here reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
