/*
 * Fills one address row from a ReceivingAddressViewModel: the joined region text, detailed
 * address, receiver and phone go into four labels, and two image views are shown or hidden.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both under the
 * instance lock and, if either was set, rereads the record and the checked state. No fields inside
 * the view model are observed, so edits to the record appear only after the view model is set
 * again or the binding is invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class ReceivingAddressBinding extends ReceivingAddressBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootView;

    public ReceivingAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: slots 7 and 8 are filled from the id table in the static block and the rest
        // from binding tags, and the constructor casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ReceivingAddressBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (TextView) os[6], (ImageView) os[1], (ImageView) os[8], (RelativeLayout) os[7], (TextView) os[3], (TextView) os[2], (TextView) os[4], (TextView) os[5]);
        buttonBig.setTag(null);
        check.setTag(null);
        mRootView = (RelativeLayout) os[0];
        mRootView.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        mboundView6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 satisfies the 0x3 mask, so a full refresh runs the same path as a new view
            // model.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1 is accepted; any other id returns false so the caller can tell the
            // variable was not set.
            setViewModel((ReceivingAddressViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceivingAddressViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setViewModel arriving
            // mid-bind sets a fresh bit and schedules its own pass.
            this.mDirtyFlags = 0;
        }
        ReceivingSelectResponse.RecordsDTO viewModelB = null;
        java.lang.String viewModelBCityName = null;
        int viewModelBIfDefault = 0;
        java.lang.String viewModelBProvinceName = null;
        ReceivingAddressViewModel viewModel = this.viewModel;
        java.lang.String viewModelBPhone = null;
        java.lang.String viewModelBReceiver = null;
        java.lang.String viewModelBDetailedAddress = null;
        int viewModelCViewVisibility = 0;
        boolean viewModelCJavaLangBoolean = false;
        java.lang.String stringValueOfViewModelBProvinceNameJavaLangObjectViewModelBProvinceCityNameJavaLangObject = null;
        java.lang.String viewModelBProvinceCityName = null;
        java.lang.String viewModelBAreaName = null;
        boolean viewModelBIfDefaultEqual0x1 = false;
        int viewModelBIfDefaultViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, record stays null and checked stays false, so the check view
            // ends up hidden.
            if (viewModel != null) {
                // read viewModel.record
                viewModelB = viewModel.record;
                // read viewModel.checked
                viewModelCJavaLangBoolean = viewModel.checked;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCJavaLangBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // A null record leaves every text part null and ifDefault at 0, so buttonBig is
            // hidden.
            if (viewModelB != null) {
                // read viewModel.record.ifDefault
                viewModelBIfDefault = viewModelB.getIfDefault();
                // read viewModel.record.cityName
                viewModelBCityName = viewModelB.getCityName();
                // read viewModel.record.phone
                viewModelBPhone = viewModelB.getPhone();
                // read viewModel.record.receiver
                viewModelBReceiver = viewModelB.getReceiver();
                // read viewModel.record.detailedAddress
                viewModelBDetailedAddress = viewModelB.getDetailedAddress();
                // read viewModel.record.areaName
                viewModelBAreaName = viewModelB.getAreaName();
                // read viewModel.record.provinceName
                viewModelBProvinceName = viewModelB.getProvinceName();
            }


            // read viewModel.checked ? 0 : 8
            viewModelCViewVisibility = (viewModelCJavaLangBoolean) ? 0 : 8;


            // read (viewModel.record.ifDefault) == (0x1)
            viewModelBIfDefaultEqual0x1 = (viewModelBIfDefault) == (0x1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelBIfDefaultEqual0x1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read (viewModel.record.ifDefault) == (0x1) ? 0 : 8
            viewModelBIfDefaultViewVisibility = (viewModelBIfDefaultEqual0x1) ? 0 : 8;
            // read (viewModel.record.provinceName + "-") + viewModel.record.cityName
            viewModelBProvinceCityName = viewModelBProvinceName + "-" + viewModelBCityName;
            // read ((provinceName + "-") + cityName + "-") + areaName
            stringValueOfViewModelBProvinceNameJavaLangObjectViewModelBProvinceCityNameJavaLangObject = viewModelBProvinceCityName + "-" + viewModelBAreaName;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility 0 is View.VISIBLE and 8 is View.GONE: check shows only when checked is
            // true, and buttonBig only when ifDefault equals 1; for example, ifDefault 2 hides it.
            this.buttonBig.setVisibility(viewModelBIfDefaultViewVisibility);
            this.check.setVisibility(viewModelCViewVisibility);
            // The region text is province, city and area joined by hyphens, as in A-B-C; string
            // concatenation writes a null part as the word null, so a null record shows
            // null-null-null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfViewModelBProvinceNameJavaLangObjectViewModelBProvinceCityNameJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBDetailedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBReceiver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBPhone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are reached by id rather than by binding tag, at slots 7 and 8.
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.address_item_edit, 8);
    }
}
