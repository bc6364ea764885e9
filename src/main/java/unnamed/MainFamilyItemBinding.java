/*
 * Fills one family row from FamilyItemViewModel.entity. Glide loads the head picture with a
 * default placeholder, the texts come from the entity, and the delete button runs the row's
 * deleteCommand. Nothing is observed, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2)
 * schedule a pass. executeBindings copies and clears the bits under the lock and rebinds when
 * either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.QueryResponse;

/**
 * Binds one FamilyItemViewModel to item_main_family: head picture, name, introduction, creation
 * date with the member count, and the delete button. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class MainFamilyItemBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;
    private final ImageView headView;
    private final TextView nameView;
    private final TextView descView;
    private final TextView infoView;
    private final TextView deleteView;
    private FamilyItemViewModel viewModel;
    private long mDirtyFlags = -1L;

    public MainFamilyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private MainFamilyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout; each mapped view's tag is cleared once it has been read.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headView = (ImageView) bindings[1];
        this.headView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.deleteView = (TextView) bindings[5];
        this.deleteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Variable id 1 is the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((FamilyItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FamilyItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyItemViewModel viewModel = this.viewModel;
        // A null view model or entity leaves the row as it was, including any delete listener set
        // earlier.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null && viewModel.entity != null) {
            QueryResponse entity = viewModel.entity;
            Glide.with(this.headView).load(entity.getFamilyHeadUrl())
                    .placeholder(R.mipmap.ic_family_head_default).into(this.headView);
            this.nameView.setText(entity.getFamilyName());
            this.descView.setText(entity.getFamilyDesc());
            // For example, a create time of T and a total of 12 give "T  共12人"; with no create
            // time the text is just "共12人".
            String created = entity.getCreateTime() != null ? entity.getCreateTime() + "  " : "";
            this.infoView.setText(created + "共" + entity.getTotal() + "人");
            // The lambda captures this pass's view model, so a later setViewModel needs a new pass
            // to point the button at the new one.
            this.deleteView.setOnClickListener(v -> viewModel.deleteCommand.execute());
        }
    }
}
