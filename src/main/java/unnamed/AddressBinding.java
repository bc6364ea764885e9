/*
 * Abstract data-binding class for the activity_address layout. It exposes a Button and a
 * SwitchButton as public final fields and holds an AddressVM as its bindable model. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * end in ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a concrete subclass must
 * store the model and schedule the rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galnevik.zpzz.ui.setting.viewModel.AddressVM;
import com.galnevik.zpzz.R;

public abstract class AddressBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final SwitchButton switchButton;

  @Bindable
  protected AddressVM viewModel;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding before storing the two views.
   */
  protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, SwitchButton switchButton, IncludeToolbarBinding toolbar, TextView textView37,
      TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.switchButton = switchButton;
  }

  public abstract void setViewModel(@Nullable AddressVM viewModel);

  @Nullable
  public AddressVM getViewModel() {
    // Returns the field as it stands, which is null until a subclass has stored a model.
    return viewModel;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree, so the caller must add
    // getRoot() to a container itself.
    return ((AddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address, null, false, component));
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; a non-null root also supplies the
    // layout params either way.
    return ((AddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component));
  }

  public static AddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from
    // activity_address.
    return (AddressBinding)ViewDataBinding.bind(component, view, R.layout.activity_address);
  }
}
