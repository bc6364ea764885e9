/*
 * Concrete data binding for a message detail layout that shows one InformationItem. Setting the
 * view model, or a change to its informationType field, sets bits in dirtyFlags and requests a
 * rebind; executeBindings then takes and clears those bits and decides what to refresh. The
 * record's title, body and time and the two click commands are bound only when the model was
 * replaced or everything was invalidated. The type drives the action area's visibility, the reject
 * text's visibility, and the button's text and background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.MessageListResponse;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class MessageDetailBinding extends MessageDetailBindingBase {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewIdMap;
   /**
    * Bit 1 means the type field changed, bit 2 means the model was replaced and bit 4 means
    * invalidateAll; higher bits are set inside executeBindings to record which branch was taken.
    */
   private long dirtyFlags;
   private final TextView titleView;
   private final RelativeLayout actionLayout;
   private final TextView rejectText;
   private final RelativeLayout rootLayout;

   public MessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects ten views: those tagged by data binding, and those listed in
      // viewIdMap at indexes 7 to 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
   }

   private MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (RelativeLayout)bindings[7], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[1], (View)bindings[8], (View)bindings[9]);
      this.dirtyFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      // Clearing the tag removes the marker mapBindings used to find the view; the same applies to
      // each setTag(null) below.
      this.rootLayout.setTag((Object)null);
      this.titleView = (TextView)bindings[2];
      this.titleView.setTag((Object)null);
      this.actionLayout = (RelativeLayout)bindings[4];
      this.actionLayout.setTag((Object)null);
      this.rejectText = (TextView)bindings[5];
      this.rejectText.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      this.contentText.setTag((Object)null);
      this.timeText.setTag((Object)null);
      this.setRootTag(root);
      // Sets the full-rebind bit and schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long flags;
      // Taking and zeroing the flags under the lock means a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      InformationItem item = this.viewModel;
      // Mask 7 is nonzero when any of the three change bits is set.
      long viewModelFlags = flags & 7L;
      int informationType;
      boolean isPending;
      Drawable actionBackground;
      int actionLayoutVisibility;
      BindingCommand rejectCommand;
      BindingCommand agreeCommand;
      String lastModifyTime;
      int rejectVisibility;
      String title;
      String body;
      if (viewModelFlags != 0L) {
         ObservableField<Integer> typeField;
         if (item != null) {
            typeField = item.informationType;
         } else {
            typeField = null;
         }

         // Registering slot 0 makes later changes to the type field reach onFieldChange with
         // localFieldId 0; passing null drops an earlier registration.
         this.updateRegistration(0, typeField);
         // A missing field or a null value unboxes to 0.
         informationType = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null);
         // Example: type 1 makes isPending and hasType true, so the action layout and the reject
         // text are visible (0) with the pending background. Type 0 hides both (8). Type 2 shows
         // the action layout but hides the reject text.
         isPending = informationType == 1;
         boolean hasType = informationType != 0;
         if (viewModelFlags != 0L) {
            if (isPending) {
               flags = flags | 0x10L | 0x400L | 0x1000L;
            } else {
               flags = flags | 8L | 0x200L | 0x800L;
            }
         }

         if ((flags & 7L) != 0L) {
            if (hasType) {
               flags |= 64L;
            } else {
               flags |= 32L;
            }
         }

         actionBackground = androidx.core.content.ContextCompat.getDrawable(this.actionButton.getContext(), isPending ? R.drawable.btn_action_pending_bg : R.drawable.btn_action_done_bg);
         actionLayoutVisibility = 8;
         if (isPending) {
            rejectVisibility = 0;
         } else {
            rejectVisibility = 8;
         }

         if (hasType) {
            actionLayoutVisibility = 0;
         }

         // Mask 6 excludes bit 1, so a type change alone leaves the texts and commands as they
         // were; the block at 464 then does not run.
         if ((flags & 6L) != 0L) {
            MessageListResponse.RecordsDTO record;
            if (item != null) {
               rejectCommand = item.rejectCommand;
               record = item.record;
               agreeCommand = item.agreeCommand;
            } else {
               agreeCommand = null;
               record = null;
               rejectCommand = null;
            }

            if (record != null) {
               title = record.getTitle();
               body = record.getBody();
               lastModifyTime = record.getLastModifyTime();
            } else {
               lastModifyTime = null;
               title = null;
               body = null;
            }
         } else {
            agreeCommand = null;
            lastModifyTime = null;
            rejectCommand = null;
            title = null;
            body = null;
         }
      } else {
         agreeCommand = null;
         actionBackground = null;
         actionLayoutVisibility = 0;
         lastModifyTime = null;
         informationType = 0;
         rejectCommand = null;
         title = null;
         isPending = false;
         rejectVisibility = 0;
         body = null;
      }

      // Bit 0x800 is set only in the non-pending branch, so this status text is picked only when
      // the type is not 1. Type 2 gives one string and any other type gives the other.
      long statusFlags = 0x800L & flags;
      String actionText;
      if (statusFlags != 0L) {
         boolean agreed = informationType == 2;
         if (statusFlags != 0L) {
            if (agreed) {
               flags |= 256L;
            } else {
               flags |= 128L;
            }
         }

         if (agreed) {
            actionText = "已同意";
         } else {
            actionText = "已拒绝";
         }
      } else {
         actionText = null;
      }

      // For a pending item the button text is replaced here; otherwise the status text chosen
      // above stays.
      long visibilityFlags = 7L & flags;
      if (visibilityFlags != 0L) {
         if (isPending) {
            actionText = "同意";
         }
      } else {
         actionText = null;
      }

      if ((flags & 6L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
         ViewBindingAdapter.onClickCommand(this.rejectText, rejectCommand, false);
         ViewBindingAdapter.onClickCommand(this.actionButton, agreeCommand, false);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, body);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, lastModifyTime);
      }

      if (visibilityFlags != 0L) {
         this.actionLayout.setVisibility(actionLayoutVisibility);
         this.rejectText.setVisibility(rejectVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
         ImageBindingAdapter.setDrawableBg(this.actionButton, actionBackground, null);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 alone satisfies both mask 7 and mask 6, so the next pass refreshes every view.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelInformationType((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelInformationType(ObservableField<Integer> informationType, int fieldId) {
      // Field id 0 is the whole-object change id; only that id sets bit 1 and reports the change
      // as handled.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Variable id 1 is the only one accepted; any other returns false, so the caller knows
      // nothing was applied.
      if (1 == variableId) {
         this.setViewModel((InformationItem)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable InformationItem viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 2 makes the next pass reread the type field and rebind the texts and commands.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   static {
      viewIdMap = new SparseIntArray();
      // These views get fixed indexes 7 to 9, so mapBindings finds them by id rather than by tag.
      viewIdMap.put(R.id.layout_action, 7);
      viewIdMap.put(R.id.view_line, 8);
      viewIdMap.put(R.id.view_line2, 9);
   }
}
