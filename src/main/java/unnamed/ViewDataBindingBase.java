/*
 * Holds the login screen's views for a data binding. A subclass passes every view of the inflated
 * layout to the protected constructor, which keeps the views the screen uses in public final
 * fields. The subclass also implements setViewModel for the bindable LoginViewModel. The view
 * fields are set once at construction and never change, and viewModel is the only state that can
 * be replaced afterwards.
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
 * Base of the login screen binding (LoginBinding2). The root scroll view is kept as scrollView and
 * imgClose, the content layout as rootLayout and the form as keyboardAnchor, as LoginActivity reads them.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView weChatLoginButton;

  @NonNull
  public final CustomEditText imageCodeEdit;

  @NonNull
  public final CustomEditText inviteCodeEdit;

  @NonNull
  public final CustomEditText smsCodeEdit;

  @NonNull
  public final CustomEditText smsCodeInput;

  @NonNull
  public final CustomEditText phoneEdit;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final LinearLayout keyboardAnchor;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NonFocusingScrollView scrollView;

  @NonNull
  public final NonFocusingScrollView imgClose;

  @NonNull
  public final TextView sendCodeButton;

  /**
   * Bindable, so the subclass can report a replaced model to the binding runtime. It starts as
   * null.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layout,
      Button loginButton,
      ImageView weChatLoginButton,
      CustomEditText imageCodeEdit,
      CustomEditText inviteCodeEdit,
      CustomEditText smsCodeEdit,
      CustomEditText phoneEdit,
      ImageView imgWechat,
      ImageView imgQq,
      ImageView captchaImage,
      ImageView ivCompositeWelcome,
      ImageView imgSina,
      LinearLayout layoutOther,
      LinearLayout keyboardAnchor,
      RelativeLayout rootLayout,
      NonFocusingScrollView scrollView,
      TextView sendCodeButton,
      TextView ivCompositeOther) {
    // The super call hands the root view and the number of observed local fields to the binding
    // runtime. Java requires it to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.weChatLoginButton = weChatLoginButton;
    this.imageCodeEdit = imageCodeEdit;
    this.inviteCodeEdit = inviteCodeEdit;
    this.smsCodeEdit = smsCodeEdit;
    // smsCodeInput receives the same view as smsCodeEdit, so both fields name one input box.
    this.smsCodeInput = smsCodeEdit;
    this.phoneEdit = phoneEdit;
    this.captchaImage = captchaImage;
    this.keyboardAnchor = keyboardAnchor;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.imgClose = scrollView;
    this.sendCodeButton = sendCodeButton;
  }

  /**
   * The subclass decides how a new model reaches the views. The annotation permits a null
   * argument.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
