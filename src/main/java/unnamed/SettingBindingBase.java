/*
 * Declares the settings screen binding: a cancel-account button and two CommonSelectionView rows
 * as final fields, plus a bindable SettingViewModel that subclasses apply in setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.setting.viewModel.SettingViewModel;
import com.galnevik.zpzz.widget.CommonSelectionView;

/**
 * Base of the settings screen binding.
 */
public abstract class SettingBindingBase extends ViewDataBinding {
  @NonNull
  public final Button cancelAccountButton;

  @NonNull
  public final CommonSelectionView mobileView;

  @NonNull
  public final CommonSelectionView item2View;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The ViewDataBinding constructor runs first with the root view and observable slot count. After
   * that, each view is stored in its final field and never reassigned.
   */
  protected SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelAccountButton,
      CommonSelectionView mobileView,
      CommonSelectionView item2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccountButton = cancelAccountButton;
    this.mobileView = mobileView;
    this.item2View = item2View;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
