/*
 * Fills one surname row from its FamilyNameItemViewModel: the entity's surname and description
 * texts, its image loaded by Glide with a placeholder, and a row click that runs clickCommand.
 * With no observable fields, only setViewModel and invalidateAll mark the binding dirty, and
 * executeBindings then clears the bits and rewrites everything at once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.FamilyNameResponse;

/**
 * Binds one FamilyNameItemViewModel to item_family_name: picture, surname and the start of its
 * origin. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class FamilyNameItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView surnameView;
    private final TextView descView;
    private FamilyNameItemViewModel viewModel;
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public FamilyNameItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FamilyNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.surnameView = (TextView) bindings[2];
        this.surnameView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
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
        // Only id 1, the item view model, is handled; other ids return false.
        if (1 == variableId) {
            setViewModel((FamilyNameItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FamilyNameItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the superclass is given a count of 0, and this returns
        // false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyNameItemViewModel viewModel = this.viewModel;
        // Both bits lead to the same full rewrite, but nothing happens while the model is null, so
        // the row keeps its previous contents until a model arrives. A null entity sets both texts
        // to null and gives Glide a null model.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            FamilyNameResponse.FamilyNameDTO entity = viewModel.entity;
            this.surnameView.setText(entity != null ? entity.getSurname() : null);
            this.descView.setText(entity != null ? entity.getNameDesc() : null);
            Glide.with(this.imageView).load(entity != null ? entity.getImgUrl() : null)
                    .placeholder(R.mipmap.ic_image_placeholder).into(this.imageView);
            this.rootLayout.setOnClickListener(v -> viewModel.clickCommand.execute());
        }
    }
}
