/*
 * Exposes the household editor's pictures and containers as public final fields that callers can
 * reach directly, and holds the MyFamilyAddVM that getViewModel returns. A subclass supplies every
 * view through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyAddVM;

/**
 * Base binding of the household editor (activity_my_family_add): the pictures of the parents,
 * self, spouse and the ten children slots; MyFamilyAddBinding fills it.
 */
public abstract class MyFamilyAddBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ownerLayout;
  @NonNull
  public final ImageView family0Image;
  /**
   * family9Image is declared and passed between family0Image and family1Image. A subclass must
   * pass arguments in exactly this constructor order, because all fifteen ImageView parameters
   * share one type and a swap would still compile.
   */
  @NonNull
  public final ImageView family9Image;
  @NonNull
  public final ImageView family1Image;
  @NonNull
  public final ImageView family2Image;
  @NonNull
  public final ImageView family3Image;
  @NonNull
  public final ImageView family4Image;
  @NonNull
  public final ImageView family5Image;
  @NonNull
  public final ImageView family6Image;
  @NonNull
  public final ImageView family7Image;
  @NonNull
  public final ImageView family8Image;
  @NonNull
  public final ImageView parents1Image;
  @NonNull
  public final ImageView parents2Image;
  @NonNull
  public final ImageView ourself1Image;
  @NonNull
  public final ImageView ourself2Image;
  @NonNull
  public final LinearLayout scroll;
  @NonNull
  public final RelativeLayout parents1Layout;
  @NonNull
  public final RelativeLayout ourself1Layout;

  @Bindable
  protected MyFamilyAddVM mViewModel;

  protected MyFamilyAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ownerLayout, ImageView family0Image, ImageView family9Image,
      ImageView family1Image, ImageView family2Image, ImageView family3Image,
      ImageView family4Image, ImageView family5Image, ImageView family6Image,
      ImageView family7Image, ImageView family8Image, ImageView parents1Image,
      ImageView parents2Image, ImageView ourself1Image, ImageView ourself2Image,
      LinearLayout scroll, RelativeLayout parents1Layout, RelativeLayout ourself1Layout) {
    // _localFieldCount reserves that many observable registration slots in ViewDataBinding for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerLayout = ownerLayout;
    this.family0Image = family0Image;
    this.family9Image = family9Image;
    this.family1Image = family1Image;
    this.family2Image = family2Image;
    this.family3Image = family3Image;
    this.family4Image = family4Image;
    this.family5Image = family5Image;
    this.family6Image = family6Image;
    this.family7Image = family7Image;
    this.family8Image = family8Image;
    this.parents1Image = parents1Image;
    this.parents2Image = parents2Image;
    this.ourself1Image = ourself1Image;
    this.ourself2Image = ourself2Image;
    this.scroll = scroll;
    this.parents1Layout = parents1Layout;
    this.ourself1Layout = ourself1Layout;
  }

  public abstract void setViewModel(@Nullable MyFamilyAddVM viewModel);

  /**
   * Returns null while no view model has been stored.
   */
  @Nullable
  public MyFamilyAddVM getViewModel() {
    return mViewModel;
  }
}
