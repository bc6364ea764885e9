/*
 * Binds layout R.layout.activity_experience_add to an ExperienceAddViewModel through AndroidX data
 * binding. Every static factory casts the result of ViewDataBinding's bind or inflateInternal to
 * this type. Those without a component argument delegate to the deprecated overloads, passing
 * DataBindingUtil's default component. The model field is set by the subclass's setViewModel and
 * read back by getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.mine.viewModel.ExperienceAddViewModel;
import com.galnevik.zpzz.R;

/**
 * Abstract binding for layout R.layout.activity_experience_add. A concrete subclass supplies setViewModel and the work
 * of applying the view model to the views.
 */
public abstract class MessageDetailFormBinding extends ViewDataBinding {
   @Nullable
   protected ExperienceAddViewModel viewModel;

   protected MessageDetailFormBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layout, IncludeToolbarBinding toolbar) {
      // localFieldCount sizes the superclass's table of observed fields.
      super(bindingComponent, root, localFieldCount);
   }

   @Deprecated
   public static MessageDetailFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The result is cast to this type, so the view must come from layout R.layout.activity_experience_add.
      return (MessageDetailFormBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_experience_add);
   }

   @NonNull
   @Deprecated
   public static MessageDetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      // When attachToRoot is true the inflated layout is also added to root, and the view is still
      // returned wrapped in its binding.
      return (MessageDetailFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_add, root, attachToRoot, bindingComponent);
   }

   @NonNull
   @Deprecated
   public static MessageDetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // No parent is given, so the inflated view is detached and gets no layout parameters from a
      // parent.
      return (MessageDetailFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_add, (ViewGroup)null, false, bindingComponent);
   }

   @NonNull
   public static MessageDetailFormBinding bind(@NonNull View view) {
      // Uses the default binding component, which is null unless the application registered one
      // with DataBindingUtil.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static MessageDetailFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static MessageDetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public ExperienceAddViewModel getViewModel() {
      // Returns null until a model is set, or after null was set.
      return this.viewModel;
   }

   public abstract void setViewModel(@Nullable ExperienceAddViewModel viewModel);
}
