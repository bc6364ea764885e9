/*
 * Binds one record row to a FamilySearchItemViewModel. setViewModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * record and click command, and writes name, gender, age, info text, avatar and click handler in
 * one pass. Bit 0x1 means a new view model and 0x2 a full invalidation; no observable fields are
 * tracked, so only those two paths trigger work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.QueryPageResponse;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

public class RecordItemBinding extends ItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The top view has no binding expression; this map puts it in slot 6 of the bindings array
        // so it can be handed to the base class.
        sViewsWithIds.put(R.id.top, 6);
    }

    private final RelativeLayout container;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView genderView;
    private final TextView ageView;
    private final TextView infoView;

    public RecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 for the views written below and 6 for the top view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecordItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
        );
        this.container = (RelativeLayout) bindings[0];
        // Clearing each view's tag removes the binding marker the layout used to locate it.
        this.container.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.genderView = (TextView) bindings[3];
        this.genderView.setTag(null);
        this.ageView = (TextView) bindings[4];
        this.ageView.setTag(null);
        this.infoView = (TextView) bindings[5];
        this.infoView.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((FamilySearchItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FamilySearchItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks the view-model bit; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone is enough because every write in executeBindings
            // is guarded by mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel call that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilySearchItemViewModel viewModel = this.viewModel;
        BindingCommand viewModelClickCommand = null;
        String viewModelRecordChildsInfo = null;
        String viewModelRecordAgeText = null;
        String viewModelRecordName = null;
        String viewModelRecordImgUrl = null;
        String viewModelRecordGenderMaleFemale = null;

        if ((dirtyFlags & 0x3L) != 0) {
            QueryPageResponse.RecordsDTO viewModelRecord = null;
            int viewModelRecordAge = 0;
            int viewModelRecordGender1 = 0;

            // With no view model the record stays null, giving age 0, gender 0 and null strings,
            // and the click command is null too.
            if (viewModel != null) {
                // read viewModel.record
                viewModelRecord = viewModel.record;
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.clickCommand;
            }

            if (viewModelRecord != null) {
                viewModelRecordAge = viewModelRecord.getAge();
                viewModelRecordGender1 = viewModelRecord.getGender();
                viewModelRecordChildsInfo = viewModelRecord.getChildsInfo();
                viewModelRecordName = viewModelRecord.getName();
                viewModelRecordImgUrl = viewModelRecord.getImgUrl();
            }
            // age followed by the "years old" suffix
            viewModelRecordAgeText = viewModelRecordAge + "\u5c81";
            // Only gender 1 picks the first text; gender 2, gender 0 or a missing record all take
            // the other.
            boolean viewModelRecordGender = viewModelRecordGender1 == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRecordGender) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // gender 1 is shown as male, anything else as female
            viewModelRecordGenderMaleFemale = viewModelRecordGender ? "\u7537" : "\u5973";
        }
        // Either bit rewrites all six views together, since every value comes from the single
        // record object.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.onClickCommand(this.container, viewModelClickCommand, false);
            ImageBindingAdapter.setImagecircl(this.avatarView, viewModelRecordImgUrl, R.mipmap.ic_avatar_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelRecordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, viewModelRecordGenderMaleFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, viewModelRecordAgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelRecordChildsInfo);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
