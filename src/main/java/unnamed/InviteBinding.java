/*
 * Binds layout R.layout.activity_invite to an InviteViewModel through AndroidX data binding. Each
 * static bind or inflate method ends in ViewDataBinding, which builds the concrete subclass for
 * the layout. The versions without a component argument pass DataBindingUtil's default component.
 * The subclass's setViewModel stores the model, and getViewModel reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.InviteViewModel;
import com.galnevik.zpzz.R;

/**
 * Abstract binding for layout R.layout.activity_invite. The button, layout and code text are exposed to callers
 * as fields; a concrete subclass supplies setViewModel.
 */
public abstract class InviteBinding extends ViewDataBinding {
   @NonNull
   public final Button inviteButton;
   @NonNull
   public final RelativeLayout inviteLayout;
   @NonNull
   public final TextView inviteCodeText;
   @Nullable
   protected InviteViewModel viewModel;

   protected InviteBinding(Object bindingComponent, View root, int localFieldCount, Button inviteButton, ImageView firstImage, ImageView secondImage, RelativeLayout inviteLayout, TextView inviteCodeText, TextView otherText) {
      // The superclass uses localFieldCount to size its table of observed fields for the subclass.
      super(bindingComponent, root, localFieldCount);
      this.inviteButton = inviteButton;
      this.inviteLayout = inviteLayout;
      this.inviteCodeText = inviteCodeText;
   }

   @Deprecated
   public static InviteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The result is cast to this type, so the view must come from layout R.layout.activity_invite.
      return (InviteBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_invite);
   }

   @NonNull
   @Deprecated
   public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      // With attachToRoot false the inflated view is not added to root, which then only supplies
      // layout parameters.
      return (InviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
   }

   @NonNull
   @Deprecated
   public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // Passing no parent and false inflates a detached view that gets no layout parameters from a
      // parent.
      return (InviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, (ViewGroup)null, false, bindingComponent);
   }

   @NonNull
   public static InviteBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public InviteViewModel getViewModel() {
      // Null until setViewModel has stored a model, or after null was set.
      return this.viewModel;
   }

   public abstract void setViewModel(@Nullable InviteViewModel viewModel);
}
