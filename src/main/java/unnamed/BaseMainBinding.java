/*
 * Abstract data binding for the main screen that keeps the tab bar and page container handed in by
 * the subclass. The subclass implements setViewModel, and the protected @Bindable field holds the
 * MainViewModel for it.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.galnevik.zpzz.ui.main.adapter.NoScrollViewPager;
import com.galnevik.zpzz.ui.main.videModel.MainViewModel;

/**
 * Base of the main screen binding: the bottom tab bar and the page container.
 */
public abstract class BaseMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * This field is null until the subclass assigns it. No getter is declared here, so it can only
   * be read from the subclass or the same package.
   */
  @Bindable
  protected MainViewModel viewModel;

  protected BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
