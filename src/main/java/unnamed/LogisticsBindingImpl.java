/*
 * Copies LogisticsVM data into the logistics screen's views. The view model's expressage
 * ObservableField is observed as local field 0. A change to that field, a new view model or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears those bits under the lock. Courier texts are rewritten on every pass. Click
 * commands and the trace adapter are attached only for a new view model or a full invalidation,
 * and the layout manager only for a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExpressageFindResponse;
import com.galnevik.zpzz.ui.customization.viewModel.LogisticsVM;

/**
 * Binds LogisticsVM to activity_logistics: courier and tracking code (with copy), the receiving
 * address, the traces, and the confirm-receipt bar (container, shown by the activity).
 * Dirty bits: 0x1 expressage, 0x2 a new view model, 0x4 full invalidation.
 */
public class LogisticsBindingImpl extends LogisticsBinding {
    /**
     * Maps the toolbar id to slot 15 of the bindings array; that view is wrapped by
     * IncludeToolbarBinding.bind in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 15);
    }

    private final TextView copyText;
    private final TextView receiveText;
    private final TextView addressText;
    private long mDirtyFlags = -1;

    public LogisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used for expressage.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[14], (RecyclerView) bindings[12],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[9], (RelativeLayout) bindings[6],
                bindings[15] != null ? IncludeToolbarBinding.bind((View) bindings[15]) : null, (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[8], (View) bindings[11], (View) bindings[13]);
        this.copyText = (TextView) bindings[5];
        this.receiveText = (TextView) bindings[7];
        this.addressText = (TextView) bindings[10];
        // Clears tags for slots 0 to 14 only; slot 15, the included toolbar, is left to its own
        // binding.
        for (int i = 0; i < 15; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Starts with the full-invalidation bit, so the first pass also sets the layout manager.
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
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller knows it was not set.
        if (1 != variableId) {
            return false;
        }
        setViewModel((LogisticsVM) variable);
        return true;
    }

    @Override
    public void setViewModel(LogisticsVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is expressage; a change with fieldId 0 marks bit 0x1, and returning true
        // requests a rebind.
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
            // Copying and resetting under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticsVM viewModel = this.mViewModel;
        ObservableField<ExpressageFindResponse> expressage = viewModel != null ? viewModel.expressage : null;
        // Re-registering on every pass keeps observation on the current view model's field;
        // passing null drops the registration in slot 0.
        updateRegistration(0, expressage);
        ExpressageFindResponse express = expressage != null ? expressage.get() : null;
        titleText.setText(express != null ? express.getKdCompanyName() : null);
        // For example, a logistic code of ABC shows 运单号：ABC. With no data, all three texts are set
        // to null.
        subtitleText.setText(express != null ? "运单号：" + express.getLogisticCode() : null);
        addressText.setText(express != null ? "收货地址：" + express.getReceivingAddress() : null);
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.linear());
        }
        // 0x6 matches 0x2 or 0x4, so an expressage change alone (0x1) does not re-attach the
        // commands or the adapter.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            ViewBindingAdapter.onClickCommand(copyText, viewModel.copyCommand, false);
            ViewBindingAdapter.onClickCommand(receiveText, viewModel.receiveCommand, false);
            RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel.itemBinding, viewModel.traceItems, null, null, null, null);
        }
    }
}
