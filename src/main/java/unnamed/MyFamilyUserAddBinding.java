/*
 * Abstract data-binding class for the activity_my_family_user_add layout. It exposes a TextView as
 * nameText and the included toolbar binding as imageView, and holds a MyFamilyUserAddVM as its
 * bindable model. The inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. setViewModel is
 * abstract, so a concrete subclass must keep the model and request the rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyUserAddVM;
import com.galnevik.zpzz.R;

public abstract class MyFamilyUserAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final IncludeToolbarBinding imageView;

  @Bindable
  protected MyFamilyUserAddVM viewModel;

  /**
   * The component, root and observable field count go to ViewDataBinding, and then both child
   * references are stored.
   */
  protected MyFamilyUserAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, IncludeToolbarBinding imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable MyFamilyUserAddVM viewModel);

  @Nullable
  public MyFamilyUserAddVM getViewModel() {
    // Returns the field as it stands, which may be null.
    return viewModel;
  }

  @NonNull
  public static MyFamilyUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFamilyUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and attachToRoot false means the caller attaches getRoot() itself.
    return ((MyFamilyUserAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_family_user_add, null, false, component));
  }

  @NonNull
  public static MyFamilyUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFamilyUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and with attachToRoot true it also receives the
    // inflated views.
    return ((MyFamilyUserAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_family_user_add, root, attachToRoot, component));
  }

  public static MyFamilyUserAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFamilyUserAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_family_user_add.
    return (MyFamilyUserAddBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_family_user_add);
  }
}
