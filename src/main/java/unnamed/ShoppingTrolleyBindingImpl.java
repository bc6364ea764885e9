/*
 * Keeps the trolley screen's views in step with its view model. The model's four observables each
 * set a dirty bit, setViewModel and invalidateAll add their own bits, and executeBindings takes
 * and clears the bits before rewriting the views. Texts, the selection state and the button
 * command are rewritten on every pass. The layout manager, click listeners and adapter are only
 * rewired when the dirty bits call for it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.ShoppingTrolleyVM;

/**
 * Binds ShoppingTrolleyVM to activity_shopping_trolley: the edit toggle, the rows, "select all",
 * the selected count and the bottom button, which settles or, in edit mode, deletes.
 * Dirty bits: 0x1 allSelected, 0x2 editMode, 0x4 selectedNum, 0x8 editButtonText, 0x10 a new view
 * model, 0x20 full invalidation.
 */
public class ShoppingTrolleyBindingImpl extends ShoppingTrolleyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by its view id and stored in slot 7, where the constructor wraps it
        // as IncludeToolbarBinding.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    private final TextView editView;
    private final TextView selectedView;
    /**
     * The starting -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    public ShoppingTrolleyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has eight slots, numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShoppingTrolleyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that executeBindings registers, numbered 0 to 3.
        super(bindingComponent, root, 4, (Button) bindings[6], (ImageView) bindings[4], (RecyclerView) bindings[2],
                (RelativeLayout) bindings[3], bindings[7] != null ? IncludeToolbarBinding.bind((View) bindings[7]) : null);
        this.editView = (TextView) bindings[1];
        this.selectedView = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        this.editView.setTag(null);
        this.selectedView.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This runs last, so the first binding pass happens only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than OR-ing it. The 0x20 bit also satisfies the 0x30
            // mask, so a full pass resets the layout manager and the listeners.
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
        // Only variable id 1 is accepted. Any other id returns false, so the caller knows it was
        // not applied.
        if (1 != variableId) {
            return false;
        }
        setViewModel((ShoppingTrolleyVM) variable);
        return true;
    }

    @Override
    public void setViewModel(ShoppingTrolleyVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed. Local slot n sets bit 1 << n; for
        // example, editMode in slot 1 sets 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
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
            // The bits are read and cleared under the lock, so a change that arrives while binding
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingTrolleyVM viewModel = this.mViewModel;
        ObservableBoolean allSelected = viewModel != null ? viewModel.allSelected : null;
        ObservableBoolean editMode = viewModel != null ? viewModel.editMode : null;
        ObservableField<Integer> selectedNum = viewModel != null ? viewModel.selectedNum : null;
        ObservableField<String> editButtonText = viewModel != null ? viewModel.editButtonText : null;
        // Each slot is pointed at the current model's observable. With no view model every slot
        // gets null.
        updateRegistration(0, allSelected);
        updateRegistration(1, editMode);
        updateRegistration(2, selectedNum);
        updateRegistration(3, editButtonText);
        // Without a view model, editing is false and the count reads as 0.
        boolean editing = editMode != null && editMode.get();
        Integer num = selectedNum != null ? selectedNum.get() : null;

        imageView.setSelected(allSelected != null && allSelected.get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(editView, editButtonText != null ? editButtonText.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(selectedView, "已选" + (num != null ? num : 0) + "件");
        // In edit mode the button deletes the chosen rows (after a confirmation), else it settles them.
        button.setText(editing ? "删除" : "结算");
        // The command is chosen afresh on each pass, so toggling editMode swaps the button's
        // action together with its text.
        ViewBindingAdapter.onClickCommand(button, viewModel != null ? (editing ? viewModel.countCommand : viewModel.settleCommand) : null, false);
        // Only a full invalidation sets the layout manager. A new view model keeps the existing
        // one.
        if ((dirtyFlags & 0x20L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.linear());
        }
        // The 0x30 mask means a new view model or a full invalidation. With a null view model this
        // block is skipped.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            ViewBindingAdapter.onClickCommand(editView, viewModel.editCommand, false);
            imageView.setOnClickListener(viewModel.selectAllClickListener);
            RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel.itemBinding, viewModel.items, viewModel.adapter, null, null, null);
        }
    }
}
