/*
 * Holds the row's top LinearLayout and a bindable FamilySearchItemViewModel; the subclass
 * implements setViewModel, and getViewModel only reads back the stored field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one member row of the family search (item_family_search); RecordItemBinding
 * fills it.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout top;

  /**
   * Stored by the subclass's setViewModel and null until then, so getViewModel can return null.
   */
  @Bindable
  protected FamilySearchItemViewModel viewModel;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
  }

  public abstract void setViewModel(@Nullable FamilySearchItemViewModel viewModel);

  @Nullable
  public FamilySearchItemViewModel getViewModel() {
    return viewModel;
  }
}
