/*
 * Abstract data-binding class for the activity_family_name_details layout. It exposes the included
 * toolbar binding and a title TextView, and holds a BaseViewModel as its bindable model. The
 * inflate overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate
 * to the ones that call ViewDataBinding.inflateInternal with that layout id. bind works the same
 * way through ViewDataBinding.bind. setViewModel is abstract, so storing the model and requesting
 * a rebind is left to a concrete subclass.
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

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.R;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected BaseViewModel viewModel;

  /**
   * The super call receives the component, the root and the number of observable local fields, and
   * then the two child references are kept for callers.
   */
  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns the field as it stands, which may be null.
    return viewModel;
  }

  @NonNull
  public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no root and attachToRoot false leaves the caller to attach getRoot()
    // somewhere.
    return ((BaseViewModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_name_details, null, false, component));
  }

  @NonNull
  public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout params, and with attachToRoot true it also receives the
    // inflated tree.
    return ((BaseViewModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_name_details, root, attachToRoot, component));
  }

  public static BaseViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_family_name_details for the cast to succeed.
    return (BaseViewModelBinding)ViewDataBinding.bind(component, view, R.layout.activity_family_name_details);
  }
}
