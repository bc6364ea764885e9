/*
 * Exposes the web screen's WebView and its included toolbar binding, plus a bindable WebViewModel.
 * The constructor stores the views the concrete subclass found in the layout. Applying the model
 * to them is left to the subclass's setViewModel.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.ui.main.videModel.WebViewModel;

/**
 * Base of the web page screen binding.
 */
public abstract class BaseWebViewBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel viewModel;

  protected BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
