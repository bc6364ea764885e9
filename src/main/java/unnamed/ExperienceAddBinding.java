/*
 * Gives two-way binding between the add-experience form and its view model. Setting the view model
 * or a change in one of its three observable fields sets a dirty bit. executeBindings then
 * re-registers that field and rewrites only the matching view. The text watchers attached on the
 * first full pass carry edits back into the age and content fields. Each write-back fires
 * onFieldChange and another rebind that sets the same text again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceAddViewModel;

/**
 * Binds ExperienceAddViewModel to activity_experience_add: the picked picture (a tap picks one),
 * age and text both ways, and the submit button. Dirty bits: 0x1 image, 0x2 age, 0x4
 * experienceContent, 0x8 a new view model, 0x10 full invalidation.
 */
public class ExperienceAddBinding extends MessageDetailFormBinding {
    /**
     * Views without binding expressions get fixed slots, 5 and 6, so mapBindings can place them in
     * the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    private final ImageView imageView;
    private final EditText ageEdit;
    private final EditText contentEdit;
    private final Button submitButton;
    private long mDirtyFlags = -1;

    public ExperienceAddBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, bound views 1 to 4, layout 5, toolbar 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ExperienceAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: image, age and experienceContent. The toolbar slot is an included
        // layout, bound into its own binding only when present.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[5],
                bindings[6] != null ? IncludeToolbarBinding.bind((View) bindings[6]) : null);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.ageEdit = (EditText) bindings[2];
        this.ageEdit.setTag(null);
        this.contentEdit = (EditText) bindings[3];
        this.contentEdit.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x10 alone makes every branch of executeBindings run.
            mDirtyFlags = 0x10L;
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
        setViewModel((ExperienceAddViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ExperienceAddViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 become bits by shifting; an age change (id 1) sets 1 << 1 = 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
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
        ExperienceAddViewModel viewModel = this.viewModel;
        // 0x19 = image 0x1, new view model 0x8 or full 0x10; with no bitmap the add-image
        // placeholder is passed.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<Bitmap> image = viewModel != null ? viewModel.image : null;
            updateRegistration(0, image);
            ImageBindingAdapter.setBitmapUrl(imageView, image != null ? image.get() : null, R.mipmap.ic_add_image);
        }
        // 0x1a = age 0x2, new view model or full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> age = viewModel != null ? viewModel.age : null;
            updateRegistration(1, age);
            TextViewBindingAdapter.setText(ageEdit, age != null ? age.get() : null);
        }
        // 0x1c = experienceContent 0x4, new view model or full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.experienceContent : null;
            updateRegistration(2, content);
            TextViewBindingAdapter.setText(contentEdit, content != null ? content.get() : null);
        }
        // 0x18: commands only change with the view model itself.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.onClickCommand(imageView, viewModel != null ? viewModel.closeCommand : null, false);
            ViewBindingAdapter.onClickCommand(submitButton, viewModel != null ? viewModel.submitCommand : null, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Added only on full invalidation, which the constructor requests, so the first pass
            // gives each field its watcher.
            ageEdit.addTextChangedListener(new Watcher(ageEdit, 1));
            contentEdit.addTextChangedListener(new Watcher(contentEdit, 2));
        }
    }

    /**
     * Writes each edit back into age (1) or experienceContent (2).
     */
    private class Watcher implements TextWatcher {
        private final EditText editText;
        /**
         * 1 selects age; any other value selects experienceContent.
         */
        private final int field;

        Watcher(EditText editText, int field) {
            this.editText = editText;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The view model is read at edit time, so a watcher follows later setViewModel calls;
            // with none set, the edit stays in the view.
            ExperienceAddViewModel viewModel = ExperienceAddBinding.this.viewModel;
            if (viewModel != null) {
                (field == 1 ? viewModel.age : viewModel.experienceContent).set(editText.getText().toString());
            }
        }
    }
}
