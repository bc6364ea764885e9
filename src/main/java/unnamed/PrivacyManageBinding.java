/*
 * Attaches five click commands from a PrivacyManageViewModel to five row views of a privacy
 * settings screen. Nothing on the view model is observed here, so onFieldChange always returns
 * false. Only setViewModel (bit 1) and invalidateAll (bit 2) mark the binding dirty.
 * executeBindings rebinds all five commands whenever either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.PrivacyManageViewModel;
import androidx.databinding.DataBindingComponent;

public class PrivacyManageBinding extends BasePrivacyManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by these ids fill slots 7-11 of the 12-slot bindings array, and the
        // constructor passes those five up as SwitchButtons.
        sViewsWithIds.put(R.id.switchPrimary, 7);
        sViewsWithIds.put(R.id.switchQuinary, 8);
        sViewsWithIds.put(R.id.switchQuaternary, 9);
        sViewsWithIds.put(R.id.switchSecondary, 10);
        sViewsWithIds.put(R.id.switchTertiary, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View switchPrimary;
    @NonNull
    private final View switchSecondary;
    @NonNull
    private final View switchTertiary;
    @NonNull
    private final View switchQuaternary;
    @NonNull
    private final View switchQuinary;
    /**
     * Starts with every bit set until the constructor's invalidateAll stores 2. Bit 1 means a new
     * view model and bit 2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public PrivacyManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PrivacyManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observable slots, consistent with onFieldChange never requesting a rebind.
        super(bindingComponent, root, 0, (SwitchButton) bindings[10], (SwitchButton) bindings[7], (SwitchButton) bindings[9], (SwitchButton) bindings[11], (SwitchButton) bindings[8]);
        // The included toolbar is bound only when its slot was filled by mapBindings.
        if (bindings[6] != null) {
            IncludeToolbarBinding.bind((View) bindings[6]);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // The click targets are slots 1-5, which are separate from the SwitchButtons in slots
        // 7-11.
        this.switchPrimary = (View) bindings[1];
        this.switchPrimary.setTag((Object) null);
        this.switchSecondary = (View) bindings[2];
        this.switchSecondary.setTag((Object) null);
        this.switchTertiary = (View) bindings[3];
        this.switchTertiary.setTag((Object) null);
        this.switchQuaternary = (View) bindings[4];
        this.switchQuaternary.setTag((Object) null);
        this.switchQuinary = (View) bindings[5];
        this.switchQuinary.setTag((Object) null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 2 alone triggers the full pass.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        BindingCommand viewModelSecondItemCommand;
        BindingCommand viewModelThirdItemCommand;
        BindingCommand viewModelFourthItemCommand;
        BindingCommand viewModelFifthItemCommand;
        long DIRTY;
        synchronized (this) {
            DIRTY = this.mDirtyFlags;
            // Snapshot and clear happen under one lock, so a setViewModel during the pass sets bit
            // 1 again and causes another pass.
            this.mDirtyFlags = 0L;
        }

        PrivacyManageViewModel viewModel = this.viewModel;
        // With no view model, every command stays null and each row gets a null command.
        BindingCommand viewModelFirstItemCommand = null;
        if ((DIRTY & 3L) != 0L && viewModel != null) {
            viewModelFirstItemCommand = viewModel.firstItemCommand;
            viewModelThirdItemCommand = viewModel.thirdItemCommand;
            viewModelFourthItemCommand = viewModel.fourthItemCommand;
            viewModelFifthItemCommand = viewModel.fifthItemCommand;
            viewModelSecondItemCommand = viewModel.secondItemCommand;
        } else {
            viewModelSecondItemCommand = null;
            viewModelThirdItemCommand = null;
            viewModelFourthItemCommand = null;
            viewModelFifthItemCommand = null;
        }

        // 3 covers both bits, so any new view model, including null, rebinds all five rows in one
        // pass.
        if ((DIRTY & 3L) != 0L) {
            ViewBindingAdapter.onClickCommand(this.switchPrimary, viewModelFirstItemCommand, false);
            ViewBindingAdapter.onClickCommand(this.switchSecondary, viewModelSecondItemCommand, false);
            ViewBindingAdapter.onClickCommand(this.switchTertiary, viewModelThirdItemCommand, false);
            ViewBindingAdapter.onClickCommand(this.switchQuaternary, viewModelFourthItemCommand, false);
            ViewBindingAdapter.onClickCommand(this.switchQuinary, viewModelFifthItemCommand, false);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((PrivacyManageViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable PrivacyManageViewModel viewModel) {
        // Stored before bit 1 is set, so the next executeBindings reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
