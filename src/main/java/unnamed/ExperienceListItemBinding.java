/*
 * Fills one experience row from its ExperienceItemViewModel. Nothing is observed, so setting a
 * view model forces a full rebind. Each pass redraws the picture, the age label and the row's
 * click command.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExperienceResponse;

/**
 * Binds an ExperienceItemViewModel to item_experience: the picture and "<age>岁"; a tap on the row
 * runs its clickCommand.
 */
public class ExperienceListItemBinding extends ViewDataBinding {
    private final View rootLayout;
    private final ImageView imageView;
    private final TextView ageText;
    private ExperienceItemViewModel viewModel;
    private long mDirtyFlags = -1;

    public ExperienceListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExperienceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, so only setViewModel or invalidateAll
        // trigger a rebind.
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.ageText = (TextView) bindings[2];
        this.ageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since every pass rebinds everything.
            mDirtyFlags = 1L;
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
        setViewModel((ExperienceItemViewModel) variable);
        return true;
    }

    public void setViewModel(ExperienceItemViewModel viewModel) {
        this.viewModel = viewModel;
        // Any new view model, including null, marks the row dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are only cleared, not tested, because every pass rebinds all three views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ExperienceResponse.RecordsDTO record = viewModel != null ? viewModel.record : null;
        ImageBindingAdapter.setImageUri(imageView, record != null ? record.getImgUrl() : null, R.mipmap.dj_nh_nbitmap2, 5);
        // An age of 25 shows as "25岁"; without a record the label is "0岁".
        TextViewBindingAdapter.setText(ageText, (record != null ? record.getAge() : 0) + "岁");
        // The whole row is the click target; a null view model binds a null command.
        ViewBindingAdapter.onClickCommand(rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
    }
}
