/*
 * Keeps the views of the family tree screen as public final references that the subclass
 * constructor supplies, together with the bindable view model that the subclass sets and binds.
 * Callers reach the tree, the book and cover layouts, the cover image, the name text and the
 * toolbar include directly through these fields, and getViewModel only returns the stored model.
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

import com.galnevik.treemap.GysoTreeView;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsViewModel;

/**
 * Base binding of the family tree screen (activity_family_details): the tree view, and the book
 * (bookLayout) whose cover (coverLayout) shows the family picture and name; FamilyDetailsBinding
 * fills it.
 */
public abstract class FamilyDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final GysoTreeView treeView;

  @NonNull
  public final ImageView familyImage;

  @NonNull
  public final ImageView moveRightView;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * The toolbar include is the only nullable view here, so callers must check it before use.
   */
  @Nullable
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView familyNameText;

  @Bindable
  protected FamilyDetailsViewModel viewModel;

  protected FamilyDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GysoTreeView treeView, ImageView familyImage, ImageView moveRightView,
      RelativeLayout bookLayout, RelativeLayout coverLayout, IncludeToolbarBinding titleBar,
      TextView familyNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.treeView = treeView;
    this.familyImage = familyImage;
    this.moveRightView = moveRightView;
    this.bookLayout = bookLayout;
    this.coverLayout = coverLayout;
    this.titleBar = titleBar;
    this.familyNameText = familyNameText;
  }

  /**
   * Implemented by the subclass, which also writes viewModel; this base only reads it back.
   */
  public abstract void setViewModel(@Nullable FamilyDetailsViewModel viewModel);

  @Nullable
  public FamilyDetailsViewModel getViewModel() {
    return viewModel;
  }
}
