/*
 * Base for a binding whose layout exposes no child views, only the root passed on to
 * ViewDataBinding. It also carries a bindable BaseViewModel that a subclass sets through
 * setViewModel.
 */
package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.mvvmhabit.base.BaseViewModel;

/**
 * Base of the splash binding: the layout holds only its root.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel viewModel;

  protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
