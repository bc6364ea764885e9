/*
 * Holds the seven views of one shipping address row as final fields, which the constructor fills
 * once, together with a bindable row model. Concrete subclasses receive that model through
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import unnamed.ReceivingAddressViewModel;

/**
 * Base of one shipping address row: mboundViewN is the view tagged binding_N.
 */
public abstract class ReceivingAddressBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView mboundView6;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView buttonBig;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @Bindable
  protected ReceivingAddressViewModel viewModel;

  protected ReceivingAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mboundView6,
      ImageView check,
      ImageView editView,
      RelativeLayout layoutContent,
      TextView mboundView3,
      TextView buttonBig,
      TextView mboundView4,
      TextView mboundView5) {
    // The ViewDataBinding constructor has to run first. It records the binding component, root
    // view and observable slot count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView6 = mboundView6;
    this.check = check;
    this.editView = editView;
    this.mboundView3 = mboundView3;
    this.buttonBig = buttonBig;
    this.mboundView4 = mboundView4;
    this.mboundView5 = mboundView5;
  }

  /**
   * The argument may be null. A subclass decides how a new or null row model is written into the
   * views.
   */
  public abstract void setViewModel(@Nullable ReceivingAddressViewModel viewModel);
}
