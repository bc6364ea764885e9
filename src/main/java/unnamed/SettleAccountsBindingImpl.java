/*
 * Binds a settle-accounts view model to its layout: the settleAccounts response fills the phone,
 * total, address and detail texts, receiverName fills one text, items and itemBinding feed the
 * RecyclerView adapter, and two commands become click handlers. Each observable is registered in
 * its own slot, so a change marks only its own dirty bit. executeBindings then rereads and rebinds
 * just the groups whose mask meets the pending bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.SettleAccountsResponse;
import com.galnevik.zpzz.ui.customization.viewModel.SettleAccountsVM;

import java.math.BigDecimal;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding for the settle-accounts screen. Dirty bits: 0x1 for a settleAccounts value change, 0x2
 * for receiverName, 0x4 for the items list, 0x8 when viewModel is replaced, and 0x10 for a full
 * rebind. Each mask below is one data bit plus 0x8 and 0x10.
 */
public class SettleAccountsBindingImpl extends SettleAccountsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  private final TextView phoneView;
  private final RecyclerView itemsView;
  private final TextView totalView;
  @Nullable
  private final RelativeLayout rootLayout;
  private final RelativeLayout bottomLayout;
  // runtime
  private long dirtyFlags;

  static {
    includes = null;
    // Slots 9 and 10 are found by id; slots 0 to 8 come from tagged views, for 11 in all.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rl_bottom, 9);
    viewIdMap.put(R.id.layout_address, 10);
  }

  public SettleAccountsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private SettleAccountsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
                                 @NonNull Object[] bindings_) {
    // The 3 is the number of observable slots: 0 settleAccounts, 1 receiverName, 2 items.
    super(bindingComponent, root_, 3
            , (TextView) bindings_[8]
            , (RelativeLayout) bindings_[10]
            , bindings_[9] != null ? IncludeToolbarBinding.bind((View) (bindings_[9])) : null
            , (TextView) bindings_[3]
            , (TextView) bindings_[2]
            , (TextView) bindings_[4]
    );
    // The index 9 view handed to super is bound as an IncludeToolbarBinding only when present.
    // These all-ones flags are replaced by the full-rebind bit when invalidateAll runs at the end
    // of the constructor.
    dirtyFlags = -1L;
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.totalPrice.setTag(null);
    rootLayout = (RelativeLayout) bindings_[0];
    this.rootLayout.setTag(null);
    bottomLayout = (RelativeLayout) bindings_[1];
    this.bottomLayout.setTag(null);
    phoneView = (TextView) bindings_[5];
    this.phoneView.setTag(null);
    itemsView = (RecyclerView) bindings_[6];
    this.itemsView.setTag(null);
    totalView = (TextView) bindings_[7];
    this.totalView.setTag(null);
    this.discountText.setTag(null);
    this.freightText.setTag(null);
    this.couponText.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  private boolean onChangeViewModelResponseObservable(@Nullable ObservableField<SettleAccountsResponse> ViewModelResponseObservable,
                                                      int fieldId) {
    // A fieldId of 0 is what ObservableField and ObservableList listeners report for a change; any
    // other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAddressName(@Nullable ObservableField<String> ViewModelAddressName,
                                               int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelObservableList(@Nullable androidx.databinding.ObservableList<ProductItemViewModel> ViewModelObservableList,
                                                  int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The view model is read once, so the whole pass uses one instance even if setViewModel runs
    // meanwhile.
    @Nullable SettleAccountsVM viewModel = this.viewModel;
    final long dirtyFlags;
    // Copying and zeroing under the lock lets changes during this pass set bits for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    @Nullable String viewModelResponseObservableGetProvinceName = null;
    @Nullable String viewModelResponseObservableGetPhone = null;
    @Nullable String viewModelResponseObservableGetAreaName = null;
    @Nullable String viewModelResponseObservableGetCityName = null;
    int viewModelResponseObservableGetQuantity = 0;
    @Nullable BigDecimal viewModelResponseObservableGetOrderPrice = null;
    @Nullable String viewModelResponseObservableGetAddressDetail = null;
    @Nullable String viewModelResponseObservableGetOrderPrice2String = null;
    @Nullable String viewModelResponseObservableGetProvinceNameAndCityName = null;
    @Nullable String viewModelResponseObservableGetFullAddress = null;
    @Nullable String viewModelResponseObservableGetQuantityText = null;
    @Nullable String viewModelResponseObservableGetQuantityLabel = null;
    @Nullable String viewModelResponseObservableGetTotalText = null;
    @Nullable SettleAccountsResponse viewModelResponseObservable = null;
    @Nullable ObservableField<SettleAccountsResponse> viewModelResponseObservable1 = null;
    @Nullable ItemBinding viewModelItemBinding1 = null;
    @Nullable androidx.databinding.ObservableList<ProductItemViewModel> viewModelObservableList = null;
    @Nullable ObservableField<String> viewModelAddressName1 = null;
    @Nullable String viewModelAddressName = null;
    @Nullable BindingCommand viewModelGenerateCommand1 = null;
    @Nullable BindingCommand viewModelAddressCommand = null;

    // Example: a settleAccounts change alone sets 0x1, so this block and the texts below rerun
    // while the list, receiver name and command blocks are skipped.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        // read viewModel.settleAccounts
        viewModelResponseObservable1 = viewModel.settleAccounts;
      }
      // Re-registering slot 0 moves the listener to the current settleAccounts field; with a null
      // view model no field stays registered.
      updateRegistration(0, viewModelResponseObservable1);


      if ((viewModelResponseObservable1) != null) {
        // read viewModel.settleAccounts.get()
        viewModelResponseObservable = viewModelResponseObservable1.get();
      }


      // With no response the strings stay null, quantity stays 0, and the concatenations below
      // render each null as the text null.
      if ((viewModelResponseObservable) != null) {
        // read viewModel.settleAccounts.get().provinceName
        viewModelResponseObservableGetProvinceName = viewModelResponseObservable.getProvinceName();
        // read viewModel.settleAccounts.get().phone
        viewModelResponseObservableGetPhone = viewModelResponseObservable.getPhone();
        // read viewModel.settleAccounts.get().areaName
        viewModelResponseObservableGetAreaName = viewModelResponseObservable.getAreaName();
        // read viewModel.settleAccounts.get().cityName
        viewModelResponseObservableGetCityName = viewModelResponseObservable.getCityName();
        // read viewModel.settleAccounts.get().quantity
        viewModelResponseObservableGetQuantity = viewModelResponseObservable.getQuantity();
        // read viewModel.settleAccounts.get().orderPrice
        viewModelResponseObservableGetOrderPrice = viewModelResponseObservable.getOrderPrice();
        // read viewModel.settleAccounts.get().addressDetail
        viewModelResponseObservableGetAddressDetail = viewModelResponseObservable.getAddressDetail();
      }


      // The full address is built in two steps, province plus city, then plus area.
      viewModelResponseObservableGetProvinceNameAndCityName = ((viewModelResponseObservableGetProvinceName) + (viewModelResponseObservableGetCityName));
      // The total label grows in stages: a fixed prefix plus the quantity, then a fixed suffix,
      // then the price; with quantity 3 and price 12.50 it ends in 3, the suffix and 12.50.
      viewModelResponseObservableGetQuantityText = ("\u5171" + (viewModelResponseObservableGetQuantity));
      // BigDecimal.toString keeps the scale, so 12.50 stays 12.50 rather than 12.5.
      if ((viewModelResponseObservableGetOrderPrice) != null) {
        // read viewModel.settleAccounts.get().orderPrice.toString()
        viewModelResponseObservableGetOrderPrice2String = viewModelResponseObservableGetOrderPrice.toString();
      }
      viewModelResponseObservableGetFullAddress = ((viewModelResponseObservableGetProvinceNameAndCityName) + (viewModelResponseObservableGetAreaName));
      viewModelResponseObservableGetQuantityLabel = ((viewModelResponseObservableGetQuantityText) + "\u4ef6 \u5408\u8ba1\uff1a\uffe5");
      viewModelResponseObservableGetTotalText = ((viewModelResponseObservableGetQuantityLabel) + (viewModelResponseObservableGetOrderPrice2String));
    }
    // The adapter inputs are reread when the list changes, the view model is replaced or
    // everything is rebound.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItemBinding1 = viewModel.itemBinding;
        viewModelObservableList = viewModel.items;
      }
      // Slot 2 watches the list itself, so adding or removing items marks 0x4 and rebinds the
      // adapter.
      updateRegistration(2, viewModelObservableList);
    }
    // The receiver name is read only for 0x2, 0x8 or 0x10, so a settleAccounts change leaves
    // couponText untouched.
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.receiverName
        viewModelAddressName1 = viewModel.receiverName;
      }
      // Slot 1 follows the current receiverName field so that its later changes set 0x2.
      updateRegistration(1, viewModelAddressName1);


      if ((viewModelAddressName1) != null) {
        // read viewModel.receiverName.get()
        viewModelAddressName = viewModelAddressName1.get();
      }
    }
    // Commands have no observable of their own, so only a new view model or a full rebind rereads
    // them.
    if ((dirtyFlags & 0x18L) != 0) {
      if (viewModel != null) {
        // read viewModel.generateCommand
        viewModelGenerateCommand1 = viewModel.generateCommand;
        // read viewModel.addressCommand
        viewModelAddressCommand = viewModel.addressCommand;
      }
    }
    // totalPrice runs generateCommand and bottomLayout runs addressCommand when clicked.
    if ((dirtyFlags & 0x18L) != 0) {
      ViewBindingAdapter.onClickCommand(this.totalPrice, viewModelGenerateCommand1, false);
      ViewBindingAdapter.onClickCommand(this.bottomLayout, viewModelAddressCommand, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, viewModelResponseObservableGetPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, viewModelResponseObservableGetTotalText);
      // discountText shows the combined province, city and area, and freightText shows
      // addressDetail.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelResponseObservableGetFullAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freightText, viewModelResponseObservableGetAddressDetail);
    }
    // The layout manager does not depend on the view model, so it is set only on a full rebind,
    // such as the first pass.
    if ((dirtyFlags & 0x10L) != 0) {
      RecyclerViewBindingAdapter2.setLayoutManager(this.itemsView, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // With a null view model both the item binding and the list are null and are still passed to
      // the adapter call.
      RecyclerViewBindingAdapter.setAdapter(this.itemsView, viewModelItemBinding1, viewModelObservableList, null, null, null, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, viewModelAddressName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, as 0x10 falls inside every mask in executeBindings.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object field, int fieldId) {
    // Returns true only when the slot's handler marked a bit, which leads the framework to
    // schedule a rebind.
    switch (index) {
      case 0:
        return onChangeViewModelResponseObservable(
                (ObservableField) field
                , fieldId
        );
      case 1:
        return onChangeViewModelAddressName(
                (ObservableField) field
                , fieldId
        );
      case 2:
        return onChangeViewModelObservableList(
                (androidx.databinding.ObservableList) field
                , fieldId
        );
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the id this binding uses for viewModel, the same one setViewModel notifies; other ids
    // return false.
    if (1 == variableId) {
      setViewModel((SettleAccountsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettleAccountsVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 reaches every mask except the layout manager's, so the next pass rereads all
      // fields and re-registers all three slots.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
