/*
 * Binds a shipping-address screen to a ShippingAddressVM: a RecyclerView of address items, an
 * add-address button, a save button and an included toolbar. A change to the view model's empty
 * flag or address list, a new view model and a full invalidation set bits 1, 2, 4 and 8 in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and updates only the
 * views whose masks match. The empty flag decides which of the two buttons is shown.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.ShippingAddressVM;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ShippingAddressBinding extends ShippingAddressBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes        = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static { sViewsWithIds.put(R.id.layout_root, 4); }
    private final RelativeLayout layoutRoot;
    private final Button btnSave;
    /**
     * Starts at -1 and is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ShippingAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views into slots that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int addButtonVisibility, btnSaveVisibility;
        BindingCommand addressCommand, addAddressCommand;
        ItemBinding addressItemBinding;
        androidx.databinding.ObservableList<ReceivingAddressViewModel> addressItems;
        AddressListAdapter addressListAdapter;
        // Snapshot and clear in one locked step, so changes made during the pass set new bits for
        // the next one.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        ShippingAddressVM viewModel = this.viewModel;
        // 15 covers all four bits. The masks below are 14 = 2 + 4 + 8 for the list, 13 = 1 + 4 + 8
        // for the empty flag, 12 = 4 + 8 for the commands, and 8 for invalidation alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    addressListAdapter  = viewModel.addressList;
                    addressItems        = viewModel.addressItems;
                    addressItemBinding  = viewModel.itemBinding;
                } else {
                    addressListAdapter  = null;
                    addressItems        = null;
                    addressItemBinding  = null;
                }
                // The item list is observed under local id 1; the call runs with null when there
                // is no view model.
                updateRegistration(1, addressItems);
            } else {
                addressListAdapter  = null;
                addressItems        = null;
                addressItemBinding  = null;
            }

            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean ifChioseField = null;
                if (viewModel != null) ifChioseField    = viewModel.empty;                updateRegistration(0, ifChioseField);
                // A missing view model or flag counts as false.
                boolean ifChiose                        = ifChioseField != null ? ifChioseField.get() : false;
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= ifChiose ?  0x20L : 0x10L;
                    dirtyFlags |= ifChiose ?  0x80L : 0x40L;
                }
                // When empty is true, the save button is shown and the add button is removed from
                // the layout; when it is false, the reverse.
                addButtonVisibility = ifChiose ? View.GONE : View.VISIBLE;
                btnSaveVisibility   = ifChiose ? View.VISIBLE : View.GONE;
            } else {
                addButtonVisibility = 0;
                btnSaveVisibility   = 0;
            }

            // The commands are taken only when a view model exists and bit 4 or 8 is set;
            // otherwise both are null.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                addressCommand    = viewModel.finishCommand;
                addAddressCommand = viewModel.addAddressCommand;
            } else {
                addressCommand    = null;
                addAddressCommand = null;
            }
        } else {
            addButtonVisibility = 0;
            btnSaveVisibility   = 0;
            addressCommand      = null;
            addAddressCommand   = null;
            addressItemBinding  = null;
            addressItems        = null;
            addressListAdapter  = null;
        }
        
        if ((dirtyFlags & 13) != 0) {
            this.addAddressButton.setVisibility(addButtonVisibility);
            this.btnSave.setVisibility(btnSaveVisibility);
        }
        
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.onClickCommand(this.addAddressButton, addAddressCommand, false);
            // btnSave runs the view model's finishCommand, and addAddressButton runs its
            // addAddressCommand.
            ViewBindingAdapter.onClickCommand(this.btnSave, addressCommand, false);
        }
        
        // The linear layout manager is installed only on full invalidation, not on each list or
        // view-model change.
        if ((dirtyFlags & 8) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(addressRecyclerView, LayoutManagers.linear());
        }
        
        if ((dirtyFlags & 14) != 0) {
            // The adapter call gets the item binding, the item list and the view model's adapter;
            // the three remaining arguments are passed as null.
            RecyclerViewBindingAdapter.setAdapter(addressRecyclerView, addressItemBinding, addressItems, addressListAdapter, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 8 lies inside every mask, so the next pass rebuilds all
        // views.
        synchronized (this) { mDirtyFlags = 0x8L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the view model; other ids return false.
        switch(variableId) { case 1: { setViewModel((ShippingAddressVM) variable); break; } default: return false; }
        return true;
    }
    
    @Override
    public void setViewModel(ShippingAddressVM viewModel) {
        this.viewModel = viewModel;
        // Bit 4 re-reads every view-model value; only the layout manager, which needs bit 8, is
        // left as it is.
        synchronized(this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration calls for the empty flag and the item
        // list.
        switch (localFieldId) {
            case 0 : return onChangeViewModelIfChiose((ObservableBoolean) object, fieldId);
            case 1 : return onChangeViewModelObservableList((androidx.databinding.ObservableList<ReceivingAddressViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIfChiose(ObservableBoolean viewModelIfChiose, int fieldId) {
        // Only a whole-object change sets bit 1; other field ids return false, and the list
        // handler below follows the same rule for bit 2.
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<ReceivingAddressViewModel> viewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }
    
    private ShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable ids. Slot 2 is the add button and slot 1 the
        // RecyclerView; slot 4 is bound as an included toolbar when present, else the base gets
        // null.
        super(bindingComponent, root, 2, (Button) bindings[2] ,(RecyclerView) bindings[1], (bindings[4] != null) ? IncludeToolbarBinding.bind((View) bindings[4]) : null);
        this.addAddressButton.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnSave    = (Button) bindings[3];
        this.btnSave.setTag(null);
        this.addressRecyclerView.setTag(null);
        // Tags the root with this binding, then requests the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }
}
