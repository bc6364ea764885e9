/*
 * Abstract binding for the item_order_center layout, exposing six of its views as public final
 * fields and holding a protected list view model. The static bind and inflate helpers pass either
 * the default binding component or a supplied one to ViewDataBinding and cast the result to this
 * type. Subclasses implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galnevik.zpzz.R;

public abstract class ListPageBinding extends ViewDataBinding {

  public final TextView footerView;
  public final RecyclerView recyclerView;
  public final TextView subtitleView;
  public final TextView titleView;
  public final RelativeLayout container;
  public final TextView valueView;

  protected ListViewModel viewModel;

  /**
   * The views arrive already resolved from the layout. The local field count is passed straight
   * through to ViewDataBinding.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout container, TextView titleView, TextView subtitleView, TextView valueView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /**
   * Uses whatever component was set as the default through DataBindingUtil. The two-argument bind
   * overload does the actual work.
   */
  public static ListPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public ListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(ListViewModel viewModel);

  @Deprecated
  public static ListPageBinding bind(View view, Object component) {
    // The cast only holds when the view was inflated from item_order_center with a binding class
    // of this type.
    return (ListPageBinding)ViewDataBinding.bind(component, view, R.layout.item_order_center);
  }

  @Deprecated
  public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params from it.
    return (ListPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_center, root, attachToRoot, component);
  }

  public static ListPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // new view.
    return (ListPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_center, null, false, component);
  }
}
