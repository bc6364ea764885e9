package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.suke.widget.SwitchButton;

/**
 * Base binding of the member form (activity_family_details_add), shared by the add, view and edit
 * screens; FamilyDetailsAddBinding fills it. The alive switch is livingCheckBox to the add screen
 * and ifAliveCheckBox to the edit screen.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SwitchButton livingCheckBox;

  @NonNull
  public final SwitchButton ifAliveCheckBox;

  @NonNull
  public final View backView;

  @Bindable
  protected FamilyDetailsAddViewModel viewModel;

  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, SwitchButton livingCheckBox, View backView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.livingCheckBox = livingCheckBox;
    this.ifAliveCheckBox = livingCheckBox;
    this.backView = backView;
  }

  public abstract void setViewModel(@Nullable FamilyDetailsAddViewModel viewModel);

  @Nullable
  public FamilyDetailsAddViewModel getViewModel() {
    return viewModel;
  }
}
