/*
 * Data binding for one home-page example card. The constructor maps three views, setViewModel or
 * invalidateAll sets dirty bits and schedules a rebind, and executeBindings clears the bits under
 * the lock and pushes the item's entity into the views. Glide loads the person's picture
 * circle-cropped with the default avatar as placeholder, the name goes into the text view, and a
 * tap on the root runs the item's clickCommand. No observable fields are registered, so only
 * setViewModel or invalidateAll starts a new pass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.HomeResponse;

/**
 * Binds one HomeListItem to item_home_case: the person's picture and name; a tap opens the
 * example. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class HomeCaseItemBinding extends ImageViewBinding {
    private final LinearLayout rootLayout;
    private final TextView nameView;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public HomeCaseItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array: slot 0 is the root layout, 1 the image and 2
        // the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeCaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x2 alone passes the 0x3 mask in executeBindings.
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
        // Id 1 is the only variable this layout takes; any other id returns false so the caller
        // knows it was not applied.
        if (1 == variableId) {
            setViewModel((HomeListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeListItem viewModel = this.viewModel;
        // Either bit triggers the pass; with a null view model, the views keep what they showed
        // before.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            HomeResponse.ExampleViewListDTO entity = viewModel.entity;
            Glide.with(this.imageView).load(entity != null ? entity.getPersonImgUrl() : null)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_avatar_default))
                    .into(this.imageView);
            this.nameView.setText(entity != null ? entity.getPersonName() : null);
            // The lambda captures this pass's view model, so clicks go to a new item only after
            // setViewModel rebinds.
            this.rootLayout.setOnClickListener(v -> viewModel.clickCommand.execute());
        }
    }
}
