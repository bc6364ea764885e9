/*
 * Abstract data binding for a family-add form. It keeps the introduction field, head image and
 * submit view that the subclass hands in. It also holds a FamilyAddViewModel, which getViewModel
 * reads and the subclass's setViewModel is left to assign.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel;

/**
 * Base binding of activity_family_add; FamilyAddBinding fills it.
 */
public abstract class BaseFamilyAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final TextView submitView;

  @Bindable
  protected FamilyAddViewModel viewModel;

  protected BaseFamilyAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText introduceEdit, ImageView headImageView, TextView submitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introduceEdit = introduceEdit;
    this.headImageView = headImageView;
    this.submitView = submitView;
  }

  public abstract void setViewModel(@Nullable FamilyAddViewModel viewModel);

  @Nullable
  public FamilyAddViewModel getViewModel() {
    // The result may be null when no view model has been assigned yet, hence the @Nullable
    // annotation.
    return viewModel;
  }
}
