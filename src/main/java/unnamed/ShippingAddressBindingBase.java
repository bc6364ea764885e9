/*
 * Declares the shipping address screen binding: the add button, the address RecyclerView and the
 * included toolbar binding as final fields, plus a bindable ShippingAddressVM that subclasses
 * apply in setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galnevik.zpzz.ui.setting.viewModel.ShippingAddressVM;

/**
 * Base of the shipping address list binding.
 */
public abstract class ShippingAddressBindingBase extends ViewDataBinding {
  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * This is the binding of an included toolbar layout, not a plain view. Its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @Bindable
  protected ShippingAddressVM viewModel;

  /**
   * The ViewDataBinding constructor runs first. The three view references are then stored once and
   * never reassigned.
   */
  protected ShippingAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAddressButton,
      RecyclerView addressRecyclerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressButton = addAddressButton;
    this.addressRecyclerView = addressRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ShippingAddressVM viewModel);
}
