/*
 * Data-binding class for the shopping-trolley layout. It exposes a button, an image view and a
 * recycler view, and holds a ShoppingTrolleyVM. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_shopping_trolley resource. The
 * overloads without a component pass DataBindingUtil's default component. setViewModel is
 * abstract, and getViewModel returns mViewModel as it stands.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.customization.viewModel.ShoppingTrolleyVM;
import com.galnevik.zpzz.R;

//购物车
public abstract class ShoppingTrolleyBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ShoppingTrolleyVM mViewModel;

  /**
   * Views come in already found in the inflated layout. Only the button, the image view and the
   * recycler view are kept in fields.
   */
  protected ShoppingTrolleyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, RecyclerView recyclerView, RelativeLayout relative,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ShoppingTrolleyVM viewModel);

  @Nullable
  public ShoppingTrolleyVM getViewModel() {
    // Null until mViewModel has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null in this overload; attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root inflates the layout without layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_trolley, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, leaving placement of the root view to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_trolley, null, false, component);
  }

  public static ShoppingTrolleyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingTrolleyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_shopping_trolley, and casts the generic
    // binding result to this type.
    return (ShoppingTrolleyBinding)bind(component, view, R.layout.activity_shopping_trolley);
  }
}
