/*
 * Abstract data-binding class for the activity_vip layout, with a VipViewModel as its bindable
 * model. It exposes a confirm Button, an icon ImageView and four TextViews as public final fields.
 * The inflate and bind overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * setViewModel is abstract, so a concrete subclass must store the model and schedule the rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.VipViewModel;
import com.galnevik.zpzz.R;

public abstract class VipBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected VipViewModel viewModel;

  /**
   * Six of the view arguments are stored as fields. Java lets a final field be assigned here even
   * though its declaration comes later in the class body, so all six are set before the
   * constructor returns.
   */
  protected VipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView iconView, ImageView imageView27, LinearLayout linearLayout28,
      TextView qrCodeTimesText, TextView vipNameText, TextView familyTimesText, TextView billTimesText,
      TextView includeToolbarBinding22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.qrCodeTimesText = qrCodeTimesText;
    this.vipNameText = vipNameText;
    this.familyTimesText = familyTimesText;
    this.billTimesText = billTimesText;
  }

  @NonNull
  public final TextView qrCodeTimesText;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView familyTimesText;

  @NonNull
  public final TextView billTimesText;

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    // Returns the field as it stands, which may be null.
    return viewModel;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root and attachToRoot false leave the inflated tree detached until the caller adds
    // getRoot() to a container.
    return ((VipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, null, false, component));
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and with attachToRoot true it also receives the
    // inflated tree.
    return ((VipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component));
  }

  public static VipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_vip.
    return (VipBinding)ViewDataBinding.bind(component, view, R.layout.activity_vip);
  }
}
