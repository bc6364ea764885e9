/*
 * Holds the template picker's views as final references that the subclass constructor supplies:
 * the submit button, the customize image and text, the template RecyclerView and the optional
 * toolbar include. It also holds the bindable view model. The subclass implements setViewModel,
 * stores the model and binds it, and getViewModel returns what was stored.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.family.viewModel.FamilyNextViewModel;

/**
 * Base binding of the template picker (activity_family_next); FamilyNextBinding fills it.
 */
public abstract class FamilyNextBindingBase extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView customizeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nullable, unlike the other views, so callers must check it before use.
   */
  @Nullable
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView customizeText;

  @Bindable
  protected FamilyNextViewModel viewModel;

  protected FamilyNextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView customizeView, RecyclerView recyclerView,
      IncludeToolbarBinding titleBar, TextView customizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.customizeView = customizeView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.customizeText = customizeText;
  }

  public abstract void setViewModel(@Nullable FamilyNextViewModel viewModel);

  @Nullable
  public FamilyNextViewModel getViewModel() {
    return viewModel;
  }
}
