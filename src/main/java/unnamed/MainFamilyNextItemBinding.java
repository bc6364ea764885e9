/*
 * Shows one template choice from FamilyNextItemViewModel. Glide loads the template picture, a tap
 * runs the row's clickCommand, and the check mark follows the view model's selected
 * ObservableBoolean. selected is observed as local field 0, so a change to it sets bit 0x1 and
 * triggers a pass that touches only the check mark. A new view model or a full rebind also reloads
 * the picture and resets the click listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.galnevik.zpzz.R;

/**
 * Binds one FamilyNextItemViewModel to item_main_family_next: the template picture and the check
 * mark of the selected template. Dirty bits: 0x1 selected, 0x2 view model, 0x4 full rebind.
 */
public class MainFamilyNextItemBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;
    private final ImageView templateImage;
    private final ImageView checkedImage;
    private FamilyNextItemViewModel viewModel;
    private long mDirtyFlags = -1L;

    public MainFamilyNextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MainFamilyNextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the selected flag.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.templateImage = (ImageView) bindings[1];
        this.templateImage.setTag(null);
        this.checkedImage = (ImageView) bindings[2];
        this.checkedImage.setTag(null);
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
        if (1 == variableId) {
            setViewModel((FamilyNextItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FamilyNextItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is selected; bit 0x1 marks its change, and returning true requests a rebind.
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
        FamilyNextItemViewModel viewModel = this.viewModel;
        // Any bit runs this block. Re-registering moves observation from an old view model's
        // selected flag to the new one's when view models are swapped.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
            updateRegistration(0, selected);
            // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift
            // when the selection changes.
            this.checkedImage.setVisibility(selected != null && selected.get() ? View.VISIBLE : View.INVISIBLE);
        }
        // For example, a selected change alone gives bits 0x1, and 0x1 & 0x6 is 0, so the picture
        // is not reloaded.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            String url = viewModel.entity != null ? viewModel.entity.getTemplateUrl() : null;
            Glide.with(this.templateImage).load(url).placeholder(R.mipmap.ic_image_placeholder).into(this.templateImage);
            this.rootLayout.setOnClickListener(v -> viewModel.clickCommand.execute());
        }
    }
}
