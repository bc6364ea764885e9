/*
 * Binds layout R.layout.activity_settle_accounts to a SettleAccountsVM through AndroidX data
 * binding. Four text views are kept as public final fields, so callers can set them directly. The
 * static factories either attach to an existing view or inflate the layout, and each casts
 * ViewDataBinding's result to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.customization.viewModel.SettleAccountsVM;
import com.galnevik.zpzz.R;

/**
 * Abstract binding for layout R.layout.activity_settle_accounts. The price, discount, freight and coupon texts are
 * exposed to callers as fields; a concrete subclass supplies setViewModel.
 */
public abstract class SettleAccountsBinding extends ViewDataBinding {
   @NonNull
   public final TextView totalPrice;
   @NonNull
   public final TextView discountText;
   @NonNull
   public final TextView freightText;
   @NonNull
   public final TextView couponText;
   @Nullable
   protected SettleAccountsVM viewModel;

   protected SettleAccountsBinding(Object bindingComponent, View root, int localFieldCount, TextView totalPrice, RelativeLayout layout, IncludeToolbarBinding toolbar, TextView discountText, TextView freightText, TextView couponText) {
      // localFieldCount tells the superclass how many observed fields the subclass will register.
      super(bindingComponent, root, localFieldCount);
      // Stored once here; being final, these views cannot be replaced for the life of the binding.
      this.totalPrice = totalPrice;
      this.discountText = discountText;
      this.freightText = freightText;
      this.couponText = couponText;
   }

   @Deprecated
   public static SettleAccountsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The result is cast to this type, so the view must come from layout R.layout.activity_settle_accounts.
      return (SettleAccountsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_settle_accounts);
   }

   @NonNull
   @Deprecated
   public static SettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      // With attachToRoot false, root only supplies layout parameters and the view is returned
      // unattached.
      return (SettleAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settle_accounts, root, attachToRoot, bindingComponent);
   }

   @NonNull
   @Deprecated
   public static SettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // A null parent with attachToRoot false yields a detached view with no parent layout
      // parameters.
      return (SettleAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settle_accounts, (ViewGroup)null, false, bindingComponent);
   }

   @NonNull
   public static SettleAccountsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SettleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SettleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as the deprecated four-argument form, with the default component filled in.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public SettleAccountsVM getViewModel() {
      // Null until a model is set, or after null was set.
      return this.viewModel;
   }

   public abstract void setViewModel(@Nullable SettleAccountsVM viewModel);
}
