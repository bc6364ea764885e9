/*
 * Holds the two views of the family list, a pull-to-refresh layout and the RecyclerView inside it,
 * plus the bindable view model. The subclass passes the views through the constructor, implements
 * setViewModel and does the binding, while getViewModel returns whatever model was last stored.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.main.videModel.FamilyViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base binding of the family tree list (fragment_family); FamilyFragmentBinding fills it.
 */
public abstract class FamilyBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FamilyViewModel viewModel;

  protected FamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation must store the model in viewModel, since getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable FamilyViewModel viewModel);

  @Nullable
  public FamilyViewModel getViewModel() {
    return viewModel;
  }
}
