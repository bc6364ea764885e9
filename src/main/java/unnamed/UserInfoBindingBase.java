/*
 * Holds the profile layout's avatar image, married switch and birthdayView as final view
 * references, together with the bound UserInfoViewModel. A subclass implements setViewModel and
 * the binding itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.setting.viewModel.UserInfoViewModel;
import com.suke.widget.SwitchButton;

/**
 * Base of the profile screen binding. birthdayView is the cover over the married switch.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView headView;

  @NonNull
  public final SwitchButton marriedCheckBox;

  @NonNull
  public final View birthdayView;

  @Bindable
  protected UserInfoViewModel viewModel;

  /**
   * The views arrive already looked up; the constructor stores them and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headView,
      SwitchButton marriedCheckBox,
      View birthdayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.marriedCheckBox = marriedCheckBox;
    this.birthdayView = birthdayView;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
}
