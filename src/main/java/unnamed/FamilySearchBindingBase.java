/*
 * Holds the member search screen's views and its bindable view model as final references that the
 * subclass constructor supplies; the subclass implements setViewModel and the binding itself. The
 * constructor takes eight views but fills ten fields, because two of the fields are second names
 * for views already passed in.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base binding of the member search (activity_family_search); FamilySearchBinding fills it. The
 * activity calls the search field searchEditText and the refresh layout refreshLayout.
 */
public abstract class FamilySearchBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditText search;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchLine;

  @NonNull
  public final TwinklingRefreshLayout tkRefresh;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @Bindable
  protected FamilySearchViewModel viewModel;

  protected FamilySearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, ImageView closeButton, LinearLayout layoutTips,
      RecyclerView rvList, EditText search, ImageView searchLine, TwinklingRefreshLayout tkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.closeButton = closeButton;
    this.layoutTips = layoutTips;
    this.rvList = rvList;
    this.search = search;
    // searchEditText and search are the same EditText, so a listener or text set through either
    // name affects one view.
    this.searchEditText = search;
    this.searchLine = searchLine;
    this.tkRefresh = tkRefresh;
    // refreshLayout and tkRefresh likewise refer to the one TwinklingRefreshLayout passed in.
    this.refreshLayout = tkRefresh;
  }

  public abstract void setViewModel(@Nullable FamilySearchViewModel viewModel);

  @Nullable
  public FamilySearchViewModel getViewModel() {
    return viewModel;
  }
}
