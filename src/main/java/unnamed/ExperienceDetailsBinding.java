/*
 * Data-binding class for the experience-details layout. It exposes the layout's button, edit text
 * and container views and holds an ExperienceDetailsViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the same layout resource. The
 * shorter overloads only fill in DataBindingUtil's default component. setViewModel is left
 * abstract for a concrete subclass, while getViewModel only reads mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.mine.viewModel.ExperienceDetailsViewModel;
import com.galnevik.zpzz.R;

//经历详情
public abstract class ExperienceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected ExperienceDetailsViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy. They are stored in final fields so
   * callers reach them directly instead of through findViewById.
   */
  protected ExperienceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, RelativeLayout container,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable ExperienceDetailsViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which stays null unless it has been assigned.
   */
  @Nullable
  public ExperienceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is non-null in this form; attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed here. In that case the layout is inflated without parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_details, root, attachToRoot, component);
  }

  @NonNull
  public static ExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_details, null, false, component);
  }

  public static ExperienceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExperienceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_experience_details and casts the
    // generic result to this type.
    return (ExperienceDetailsBinding)bind(component, view, R.layout.activity_experience_details);
  }
}
