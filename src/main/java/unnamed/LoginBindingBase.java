/*
 * Declares the views of the phone binding form and the LoginViewModel field that a subclass stores
 * in setViewModel. The views are the phone, SMS, image-code and invite-code inputs, the send-code
 * text, the bind button, the agreement area, the privacy text and an included toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.login.viewModel.LoginViewModel;
import com.galnevik.zpzz.widget.CustomEditText;
import com.galnevik.zpzz.widget.NonFocusingScrollView;

/**
 * Base of the phone binding screen (LoginBinding). BindActivity reads the content column as
 * contentLayout and the tip row as mandatoryTip.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final Button bindButton;

  @NonNull
  public final CustomEditText imageCodeInput;

  @NonNull
  public final CustomEditText inviteCodeInput;

  @NonNull
  public final CustomEditText smsCodeInput;

  @NonNull
  public final CustomEditText phoneInput;

  @NonNull
  public final ImageView imgArgument;

  @NonNull
  public final LinearLayout linearArgument;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout mandatoryTip;

  @NonNull
  public final NonFocusingScrollView tvArgument;

  /**
   * Binding of the included toolbar layout, reached through this object rather than as a plain
   * view.
   */
  @NonNull
  public final IncludeToolbarBinding optionalBindLayout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Bindable so the subclass can notify listeners when setViewModel replaces it; this base class
   * only declares it.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkBoxBtn,
      Button bindButton,
      CustomEditText imageCodeInput,
      CustomEditText inviteCodeInput,
      CustomEditText smsCodeInput,
      CustomEditText phoneInput,
      ImageView ivBack,
      ImageView ivPhone,
      ImageView imgArgument,
      ImageView ivUserName,
      ImageView ivShield,
      LinearLayout linearArgument,
      RelativeLayout ivArgument,
      NonFocusingScrollView tvArgument,
      IncludeToolbarBinding optionalBindLayout,
      TextView tvPrivacy,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = bindButton;
    this.imageCodeInput = imageCodeInput;
    this.inviteCodeInput = inviteCodeInput;
    this.smsCodeInput = smsCodeInput;
    this.phoneInput = phoneInput;
    this.imgArgument = imgArgument;
    this.linearArgument = linearArgument;
    // contentLayout is not a separate view: it refers to the same LinearLayout as linearArgument,
    // so a change made through one name shows through the other.
    this.contentLayout = linearArgument;
    // mandatoryTip is the RelativeLayout passed in as ivArgument; that parameter gets no field of
    // its own.
    this.mandatoryTip = ivArgument;
    this.tvArgument = tvArgument;
    this.optionalBindLayout = optionalBindLayout;
    this.tvPrivacy = tvPrivacy;
    this.tvSendCode = tvSendCode;
  }

  /**
   * The subclass implements this; callers use it to attach the LoginViewModel before bindings run.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
