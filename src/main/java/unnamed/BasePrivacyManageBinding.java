/*
 * Holds the five privacy switches of one screen and the PrivacyManageViewModel bound to them, for
 * a concrete data binding subclass to fill in. The constructor hands the binding component, root
 * and local field count to ViewDataBinding before storing each switch it is given. setViewModel is
 * abstract, so the subclass decides how the model reaches the switches.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.setting.viewModel.PrivacyManageViewModel;
import com.suke.widget.SwitchButton;

/**
 * Base of the privacy screen binding: one switch per privacy setting.
 */
public abstract class BasePrivacyManageBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton posterSwitch;

  @NonNull
  public final SwitchButton modifyDataSwitch;

  @NonNull
  public final SwitchButton autobiographySwitch;

  @NonNull
  public final SwitchButton experienceSwitch;

  @NonNull
  public final SwitchButton homeSwitch;

  @Bindable
  protected PrivacyManageViewModel viewModel;

  protected BasePrivacyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton posterSwitch,
      SwitchButton modifyDataSwitch,
      SwitchButton autobiographySwitch,
      SwitchButton experienceSwitch,
      SwitchButton homeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterSwitch = posterSwitch;
    this.modifyDataSwitch = modifyDataSwitch;
    this.autobiographySwitch = autobiographySwitch;
    this.experienceSwitch = experienceSwitch;
    this.homeSwitch = homeSwitch;
  }

  public abstract void setViewModel(@Nullable PrivacyManageViewModel viewModel);
}
