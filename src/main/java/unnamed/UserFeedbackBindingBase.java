/*
 * Holds the feedback layout's submit button, mobile field and content field as final view
 * references, together with the bound UserFeedbackViewModel. A subclass implements setViewModel
 * and the binding itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.setting.viewModel.UserFeedbackViewModel;

/**
 * Base of the feedback screen binding.
 */
public abstract class UserFeedbackBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etContent;

  @Bindable
  protected UserFeedbackViewModel mViewModel;

  /**
   * The views come in already looked up, so this constructor only stores them and passes
   * _localFieldCount on unchanged.
   */
  protected UserFeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etMobile,
      EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etContent = etContent;
  }

  public abstract void setViewModel(@Nullable UserFeedbackViewModel viewModel);
}
