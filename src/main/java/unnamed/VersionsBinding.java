/*
 * Keeps the versions screen's label and button in step with a VersionsViewModel. setViewModel and
 * changes to versionText set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the bits and updates only the parts those bits touch.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.VersionsViewModel;

/**
 * Binds VersionsViewModel: versionText to the label, versionClickCommand to the check button.
 * Bits: 0x1 versionText, 0x2 view model, 0x4 full rebind.
 */
public class VersionsBinding extends ViewDataBinding {
    private final TextView versionView;
    private final Button checkButton;
    protected VersionsViewModel viewModel;
    private long mDirtyFlags = -1L;

    public VersionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private VersionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, which holds versionText.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        versionView = (TextView) bindings[1];
        versionView.setTag(null);
        checkButton = (Button) bindings[2];
        checkButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        setViewModel((VersionsViewModel) variable);
        return true;
    }

    public void setViewModel(VersionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of slot 0 counts, and it sets bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VersionsViewModel viewModel = this.viewModel;
        // Any bit causes the text to be read. For example, a versionText change sets 0x1 and
        // refreshes only the label.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> versionText = viewModel != null ? viewModel.versionText : null;
            updateRegistration(0, versionText);
            // A null view model or a null field clears the label.
            versionView.setText(versionText != null ? versionText.get() : null);
        }
        // Only a new view model or a full rebind sets the click command. With no view model,
        // onClickCommand returns early and the earlier listener stays.
        if ((dirtyFlags & 0x6L) != 0) {
            // Not throttled, so each tap runs the command.
            ViewBindingAdapter.onClickCommand(checkButton, viewModel != null ? viewModel.versionClickCommand : null, false);
        }
    }
}
