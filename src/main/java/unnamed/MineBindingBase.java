/*
 * Keeps the Me page views as public final fields for a subclass to bind and for callers to reach
 * directly. It also holds a MineViewModel behind the abstract setViewModel, which takes null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.main.videModel.MineViewModel;

/**
 * Base of the Me page binding (MineBinding).
 */
public abstract class MineBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView informationView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final RelativeLayout userInfoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tvVip;

  @Bindable
  protected MineViewModel viewModel;

  protected MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRed,
      ImageView avatarView,
      ImageView informationView,
      ImageView settingView,
      ImageView qrCodeView,
      RelativeLayout btnImg,
      RelativeLayout userInfoView,
      TextView nameView,
      TextView tvVip) {
    // _localFieldCount sets how many observable registration slots ViewDataBinding reserves for
    // the subclass's registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.informationView = informationView;
    this.settingView = settingView;
    this.qrCodeView = qrCodeView;
    this.userInfoView = userInfoView;
    this.nameView = nameView;
    this.tvVip = tvVip;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
