/*
 * Carries only the household page's bindable view model, with no view references. The subclass
 * implements setViewModel and stores the model, and getViewModel returns it, or null until one is
 * set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyViewModel;

/**
 * Base binding of the household page (fragment_my_family); MyFamilyFragmentBinding fills it.
 */
public abstract class FragmentFamilyMyBinding extends ViewDataBinding {
  @Bindable
  protected MyFamilyViewModel viewModel;

  protected FragmentFamilyMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MyFamilyViewModel viewModel);

  @Nullable
  public MyFamilyViewModel getViewModel() {
    return viewModel;
  }
}
