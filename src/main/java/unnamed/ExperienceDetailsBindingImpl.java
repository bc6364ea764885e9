/*
 * Gives two-way binding between the experience details form and its view model. Four observable
 * fields are each registered under a local id: record, experienceContent, image and age. A change
 * to any of them sets that id's bit, and executeBindings rewrites only the views that depend on
 * it. The picture depends on both record and image, so a change to either redraws it. The
 * watchers, attached on the first full pass, write edits in the age and content fields back to the
 * view model.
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
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceDetailsViewModel;

/**
 * Binds ExperienceDetailsViewModel to activity_experience_details: the picture (a newly picked one,
 * else the record's; a tap picks another), age and text both ways, delete and save. Dirty bits:
 * 0x1 record, 0x2 experienceContent, 0x4 image, 0x8 age, 0x10 a new view model, 0x20 full
 * invalidation.
 */
public class ExperienceDetailsBindingImpl extends ExperienceDetailsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar has no binding expressions and sits in slot 7.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    private final ImageView imageView;
    private final EditText ageEdit;
    private final TextView deleteView;
    private long mDirtyFlags = -1;

    public ExperienceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, container 1, picture 2, age 3, content 4, delete 5, button 6,
        // toolbar 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ExperienceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are registered. Slots 6, 4 and 1 become the base class's button,
        // editText and container, and the toolbar is an included layout, bound when present.
        super(bindingComponent, root, 4, (Button) bindings[6], (EditText) bindings[4], (RelativeLayout) bindings[1],
                bindings[7] != null ? IncludeToolbarBinding.bind((View) bindings[7]) : null);
        ((View) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.ageEdit = (EditText) bindings[3];
        this.ageEdit.setTag(null);
        this.editText.setTag(null);
        this.deleteView = (TextView) bindings[5];
        this.deleteView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x20 alone makes every branch of executeBindings run.
            mDirtyFlags = 0x20L;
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
        setViewModel((ExperienceDetailsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ExperienceDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local ids 0 to 3 shift into bits: record 0x1, experienceContent 0x2, image 0x4, age
            // 0x8. An image change (id 2) sets 1 << 2 = 0x4.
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
        ExperienceDetailsViewModel viewModel = this.mViewModel;
        // 0x35 = record 0x1, image 0x4, new view model 0x10 or full 0x20; both are registered here
        // because either can decide the picture.
        if ((dirtyFlags & 0x35L) != 0) {
            ObservableField<ExperienceResponse.RecordsDTO> record = viewModel != null ? viewModel.record : null;
            ObservableField<Bitmap> image = viewModel != null ? viewModel.image : null;
            updateRegistration(0, record);
            updateRegistration(2, image);
            Bitmap bitmap = image != null ? image.get() : null;
            // A picked bitmap wins over the record; the record's URL is used only while image
            // holds null.
            if (bitmap != null) {
                ImageBindingAdapter.setBitmapUrl(imageView, bitmap, R.mipmap.dj_nh_nbitmap2);
            } else {
                ExperienceResponse.RecordsDTO recordGet = record != null ? record.get() : null;
                ImageBindingAdapter.setImageUri(imageView, recordGet != null ? recordGet.getImgUrl() : null, R.mipmap.dj_nh_nbitmap2, 5);
            }
        }
        // 0x32 = experienceContent, new view model or full invalidation.
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.experienceContent : null;
            updateRegistration(1, content);
            TextViewBindingAdapter.setText(editText, content != null ? content.get() : null);
        }
        // 0x38 = age, new view model or full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> age = viewModel != null ? viewModel.age : null;
            updateRegistration(3, age);
            TextViewBindingAdapter.setText(ageEdit, age != null ? age.get() : null);
        }
        // 0x30: the three commands change only with the view model.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.onClickCommand(imageView, viewModel != null ? viewModel.closeCommand : null, false);
            ViewBindingAdapter.onClickCommand(deleteView, viewModel != null ? viewModel.requestIdCommand : null, false);
            ViewBindingAdapter.onClickCommand(button, viewModel != null ? viewModel.saveCommand : null, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // false routes edits to age, true to experienceContent.
            ageEdit.addTextChangedListener(new Watcher(ageEdit, false));
            editText.addTextChangedListener(new Watcher(editText, true));
        }
    }

    /**
     * Writes each edit back into experienceContent or age.
     */
    private class Watcher implements TextWatcher {
        private final EditText edit;
        private final boolean content;

        Watcher(EditText edit, boolean content) {
            this.edit = edit;
            this.content = content;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current view model at edit time; with none set, the edit is not stored.
            ExperienceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                (content ? viewModel.experienceContent : viewModel.age).set(edit.getText().toString());
            }
        }
    }
}
