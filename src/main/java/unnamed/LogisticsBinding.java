/*
 * Data-binding class for the logistics layout. It keeps references to its recycler view, container
 * and two text views, and holds a LogisticsVM. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the activity_logistics resource. The overloads
 * without a component argument pass DataBindingUtil's default component. setViewModel is abstract
 * and left to a concrete subclass, and getViewModel returns mViewModel as it stands.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.customization.viewModel.LogisticsVM;
import com.galnevik.zpzz.R;

//物流
public abstract class LogisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected LogisticsVM mViewModel;

  /**
   * Receives every view located in the layout, but keeps only the recycler view, the container and
   * the two text views in fields. The other arguments are not reachable through this class
   * afterwards.
   */
  protected LogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView left, RecyclerView recyclerView, RelativeLayout relative,
      RelativeLayout relative2, RelativeLayout container, IncludeToolbarBinding toolbar,
      TextView address, TextView titleText, TextView subtitleText, View view, View view2,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable LogisticsVM viewModel);

  @Nullable
  public LogisticsVM getViewModel() {
    // Null until mViewModel has been assigned.
    return mViewModel;
  }

  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is non-null in this overload; attachToRoot controls whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, the layout is inflated without layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached and without a parent, so the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logistics, null, false, component);
  }

  public static LogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_logistics, the generic binding result is cast to
    // this type.
    return (LogisticsBinding)bind(component, view, R.layout.activity_logistics);
  }
}
