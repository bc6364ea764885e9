/*
 * Abstract data binding for the home fragment layout. It holds six views found by the subclass: a
 * cover image, a JzvdStdRound video player, a recycler list, the content container and two text
 * views, plus the bindable HomeFragmentVM. The subclass passes the views into the constructor and
 * implements setViewModel, while getViewModel returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.autobiography.viewModel.HomeFragmentVM;
import com.galnevik.zpzz.widget.JzvdStdRound;

/**
 * Base binding of the home page (fragment_home); HomeFragmentBinding fills it. slogan is the
 * heading that shows the title.
 */
public abstract class HomeFragmentBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView homeCover;

  @NonNull
  public final JzvdStdRound videoPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView customizeText;

  @Bindable
  protected HomeFragmentVM viewModel;

  protected HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeCover, JzvdStdRound videoPlayer, RecyclerView recyclerView,
      RelativeLayout layoutContent, TextView slogan, TextView customizeText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCover = homeCover;
    this.videoPlayer = videoPlayer;
    this.recyclerView = recyclerView;
    this.layoutContent = layoutContent;
    this.slogan = slogan;
    this.customizeText = customizeText;
  }

  public abstract void setViewModel(@Nullable HomeFragmentVM viewModel);

  @Nullable
  public HomeFragmentVM getViewModel() {
    return viewModel;
  }
}
