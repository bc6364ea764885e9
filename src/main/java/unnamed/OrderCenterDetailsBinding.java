/*
 * Keeps an order-detail screen in step with its view model. Observable fields and the item list on
 * the view model report changes into a bitmask of dirty flags, and each change requests a rebind.
 * executeBindings later reads the flags, reloads only the affected values and pushes them into the
 * views. Slots 0 to 3 hold listeners on the order response, price text, time text and item list,
 * while setViewModel and invalidateAll mark the whole screen stale. Flag reads and writes go
 * through synchronized blocks on the binding, and views are changed only in executeBindings after
 * the flags are taken and cleared.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.OrderCenterDetailsResponse;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterDetailsVM;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderCenterDetailsBinding extends BaseOrderCenterDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots in the bindings array, so
     * mapBindings can still find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 response, 0x2 order price, 0x4 pay time, 0x8 item list, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;
    /**
     * The root and the four text views below are held only by this class and are written only from
     * executeBindings.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView expressNoText;
    private final android.widget.TextView orderCodeText;
    private final android.widget.TextView phoneText;
    private final android.widget.TextView detailText;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 18 to 24 fill the top of the 25-entry array. Index 18 is the included toolbar,
        // which the constructor binds only when that view exists.
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.time_layout, 19);
        sViewsWithIds.put(R.id.chronometer, 20);
        sViewsWithIds.put(R.id.view_line, 21);
        sViewsWithIds.put(R.id.tv_status_tip, 22);
        sViewsWithIds.put(R.id.layout_refund, 23);
        sViewsWithIds.put(R.id.layout_status, 24);
    }

    public OrderCenterDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns an array of 25 entries, which the
        // private constructor then casts to concrete view types by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private OrderCenterDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration and onFieldChange (0 to
        // 3). Each cast relies on its index holding that view class; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[17]
                , (android.widget.Chronometer) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[24]
                , bindings[18] != null ? IncludeToolbarBinding.bind((View) bindings[18]) : null
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[21]
        );
        // Clearing each tag drops the layout tag that mapBindings used to locate the view.
        this.addressText.setTag(null);
        this.deliveryTimeText.setTag(null);
        this.detailedAddressText.setTag(null);
        this.expressTypeText.setTag(null);
        this.orderPriceText.setTag(null);
        this.orderStatusUpdateView.setTag(null);
        this.orderStatusView.setTag(null);
        this.receiveTimeText.setTag(null);
        this.receiverText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settleAccountsView.setTag(null);
        this.timeText.setTag(null);
        this.expressNoText = (android.widget.TextView) bindings[12];
        this.expressNoText.setTag(null);
        this.orderCodeText = (android.widget.TextView) bindings[10];
        this.orderCodeText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[13];
        this.detailText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[4];
        this.phoneText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the initial
        // all-ones flags with the full-rebind bit, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable. Any other id is rejected with false, so the
        // caller knows nothing was stored.
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.customization.viewModel.OrderCenterDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.galnevik.zpzz.ui.customization.viewModel.OrderCenterDetailsVM ViewModel) {
        // The field is assigned before the flag so the next executeBindings reads the new model.
        // Bit 0x10 reloads every value taken from the view model, but the layout-manager step
        // stays tied to the full-rebind bit only.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that variable 1 changed, then schedules a rebind
        // instead of updating views immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: the full-rebind bit alone matches every mask in executeBindings,
            // so the other bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 orderDetail,
        // 1 priceText, 2 timeText, 3 items. The return value tells the framework whether a rebind
        // is needed; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResponseObservable((androidx.databinding.ObservableField<com.galnevik.zpzz.bean.OrderCenterDetailsResponse>) object, fieldId);
            case 1:
                return onChangeViewModelOrderPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<OrderItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResponseObservable(androidx.databinding.ObservableField<com.galnevik.zpzz.bean.OrderCenterDetailsResponse> ViewModelResponseObservable, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks the response dirty. Other property
        // ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayTime(androidx.databinding.ObservableField<java.lang.String> ViewModelPayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<OrderItemViewModel> ViewModelObservableList, int fieldId) {
        // List change callbacks arrive with fieldId 0, so adds, removes and replacements all set
        // bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model. Every value below stays null
        // when no view model is set.
        OrderCenterDetailsVM viewModel = this.viewModel;
        java.lang.String viewModelResponsePhone = null;
        java.lang.String addressString = null;
        BindingCommand viewModelOrderStatusCommand = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelSettleAccountsCommand = null;
        BindingCommand viewModelDetailCommand = null;
        java.lang.String viewModelPayTimeGet = null;
        java.lang.String viewModelOrderPriceGet = null;
        java.lang.String deliveryTimeString = null;
        java.lang.String receiveTimeString = null;
        java.lang.String viewModelResponseDetailedAddress = null;
        java.lang.String orderCodeString = null;
        BindingCommand viewModelOrderStatusUpdateCommand = null;
        ItemBinding viewModelItemBinding = null;
        java.lang.String expressNoString = null;
        ObservableList<OrderItemViewModel> viewModelObservableList = null;
        java.lang.String viewModelResponseReceiver = null;
        java.lang.String expressTypeString = null;

        // Each inner mask is the field's own bit plus 0x10 and 0x20. A new view model or a full
        // rebind therefore reloads everything, while a field change reloads only its own group.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<OrderCenterDetailsResponse> viewModelResponseObservable = null;
                OrderCenterDetailsResponse viewModelResponseObservableGet = null;
                java.lang.String viewModelResponseProvinceName = null;
                java.lang.String viewModelResponseOrderCode = null;
                java.lang.String viewModelResponseExpressNo = null;
                java.lang.String viewModelResponseExpressType = null;
                java.lang.String viewModelResponseAreaName = null;
                java.lang.String viewModelResponseCityName = null;
                java.lang.String viewModelResponseDeliveryTime = null;
                java.lang.String viewModelResponseReceiveTime = null;

                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelResponseObservable = viewModel.orderDetail;
                }
                // Registration runs even when the field is null, which drops any listener left on
                // a previous view model's field.
                updateRegistration(0, viewModelResponseObservable);

                if (viewModelResponseObservable != null) {
                    // read viewModel.orderDetail.get()
                    viewModelResponseObservableGet = viewModelResponseObservable.get();
                }

                if (viewModelResponseObservableGet != null) {
                    viewModelResponseProvinceName = viewModelResponseObservableGet.getProvinceName();
                    viewModelResponseOrderCode = viewModelResponseObservableGet.getOrderCode();
                    viewModelResponseExpressNo = viewModelResponseObservableGet.getExpressNo();
                    viewModelResponsePhone = viewModelResponseObservableGet.getPhone();
                    viewModelResponseExpressType = viewModelResponseObservableGet.getExpressType();
                    viewModelResponseAreaName = viewModelResponseObservableGet.getAreaName();
                    viewModelResponseReceiver = viewModelResponseObservableGet.getReceiver();
                    viewModelResponseDetailedAddress = viewModelResponseObservableGet.getDetailedAddress();
                    viewModelResponseCityName = viewModelResponseObservableGet.getCityName();
                    viewModelResponseDeliveryTime = viewModelResponseObservableGet.getDeliveryTime();
                    viewModelResponseReceiveTime = viewModelResponseObservableGet.getReceiveTime();
                }
                // Java concatenation turns a missing value into the text null. With no response,
                // each label is followed by null and the address becomes nullnullnull.
                orderCodeString = "订单编号:" + viewModelResponseOrderCode;
                expressNoString = "快递单号:" + viewModelResponseExpressNo;
                expressTypeString = "物流公司:" + viewModelResponseExpressType;
                deliveryTimeString = "发货时间:" + viewModelResponseDeliveryTime;
                receiveTimeString = "收货时间:" + viewModelResponseReceiveTime;
                addressString = viewModelResponseProvinceName + viewModelResponseCityName + viewModelResponseAreaName;
            }
            // Commands are plain fields, not observables, so they are reread only when the view
            // model itself changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelOrderStatusCommand = viewModel.orderStatusCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelSettleAccountsCommand = viewModel.settleAccountsCommand;
                // The detail view's click handler comes from copyExpressCommand.
                viewModelDetailCommand = viewModel.copyExpressCommand;
                viewModelOrderStatusUpdateCommand = viewModel.orderStatusUpdateCommand;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding and viewModel.items
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelObservableList = viewModel.items;
                }
                // Slot 3 listens on the list itself, so list edits set bit 0x8 and rerun
                // setAdapter with the same item binding.
                updateRegistration(3, viewModelObservableList);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> viewModelOrderPrice = null;
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelOrderPrice = viewModel.priceText;
                }
                updateRegistration(1, viewModelOrderPrice);
                if (viewModelOrderPrice != null) {
                    viewModelOrderPriceGet = viewModelOrderPrice.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> viewModelPayTime = null;
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelPayTime = viewModel.timeText;
                }
                updateRegistration(2, viewModelPayTime);
                if (viewModelPayTime != null) {
                    viewModelPayTimeGet = viewModelPayTime.get();
                }
            }
        }
        // Click commands are attached only on the view-model or full-rebind bits. A null command
        // is passed through when there is no view model.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.onClickCommand(this.orderStatusUpdateView, viewModelOrderStatusUpdateCommand, false);
            ViewBindingAdapter.onClickCommand(this.detailText, viewModelDetailCommand, false);
            ViewBindingAdapter.onClickCommand(this.orderStatusView, viewModelOrderStatusCommand, false);
            ViewBindingAdapter.onClickCommand(this.refreshView, viewModelRefreshCommand, false);
            ViewBindingAdapter.onClickCommand(this.settleAccountsView, viewModelSettleAccountsCommand, false);
        }
        // Writes all nine response-derived texts together, since any of bits 0x1, 0x10 or 0x20
        // recomputed all of them above.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCodeText, orderCodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressNoText, expressNoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelResponsePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailedAddressText, viewModelResponseDetailedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeText, deliveryTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressTypeText, expressTypeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverText, viewModelResponseReceiver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveTimeText, receiveTimeString);
        }
        // The layout manager is set only on a full rebind, so a setViewModel (bit 0x10) or a list
        // change does not replace it.
        if ((dirtyFlags & 0x20L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs for list changes, view model changes and full rebinds. The item binding and
            // list are null when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Time and price texts are written under separate masks, so a change to one field leaves
        // the other view untouched.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelPayTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPriceText, viewModelOrderPriceGet);
        }
    }
}
