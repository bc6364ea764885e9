/*
 * Keeps the invite and system message rows of a screen in step with an InformationViewModel.
 * setVariable or setViewModel attaches the view model, and changes to its observable fields arrive
 * through onFieldChange. Both paths only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and re-registers listeners on
 * the four observed fields. It reads each dirty section and writes only that section's views: body
 * and time texts, unread-count buttons and their visibility, and click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MessageResponse;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the invite ("activity") and system message rows. Dirty bits: 1 hasInviteUnread, 2 inviteMessage, 4
 * hasSystemUnread, 8 systemMessage, 16 new view model, 32 full invalidate. Each section's mask combines 16
 * and 32 with one field bit, so either of those two refreshes everything.
 */
public class InformationItemBinding extends InformationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_entry_notice, 10);
        sViewsWithIds.put(R.id.tv_entry_activity, 11);
        sViewsWithIds.put(R.id.view_activity, 12);
        sViewsWithIds.put(R.id.view_notice, 13);
    }

    @Nullable
    private final TextView activityBodyView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout systemEntryLayout;
    @NonNull
    private final TextView activityEntryView;
    @NonNull
    private final TextView systemBodyView;
    @NonNull
    private final Button systemCountButton;
    @NonNull
    private final Button activityCountButton;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 32. Every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public InformationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 14 slots, indexed as the private constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private InformationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 passed up is the number of observable slots, matching the four cases of
        // onFieldChange.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[2], (RelativeLayout) bindings[11], bindings[10] != null ? IncludeToolbarBinding.bind((View) bindings[10]) : null, (TextView) bindings[7], (TextView) bindings[3], (View) bindings[12], (View) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view found by mapBindings has its binding tag cleared once it is stored.
        this.rootLayout.setTag((Object) null);
        this.activityEntryView = (TextView) bindings[1];
        this.activityEntryView.setTag((Object) null);
        this.systemBodyView = (TextView) bindings[4];
        this.systemBodyView.setTag((Object) null);
        this.systemCountButton = (Button) bindings[5];
        this.systemCountButton.setTag((Object) null);
        this.systemEntryLayout = (RelativeLayout) bindings[6];
        this.systemEntryLayout.setTag((Object) null);
        this.activityBodyView = (TextView) bindings[8];
        this.activityBodyView.setTag((Object) null);
        this.activityCountButton = (Button) bindings[9];
        this.activityCountButton.setTag((Object) null);
        this.systemTitleView.setTag((Object) null);
        this.activityTimeView.setTag((Object) null);
        this.systemTimeView.setTag((Object) null);
        // Ties this binding to root, so the binding can be looked up from the view.
        this.setRootTag(root);
        // Schedules the first pass, which binds every section.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 alone is enough, because every section mask includes
            // it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags. A change that arrives mid-pass
            // sets a bit again and keeps this true.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // hasInviteUnread, 1 inviteMessage, 2 hasSystemUnread, 3 systemMessage. Returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsActivityShow((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelActivityEntity((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelIsShow((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelSystemEntity((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // 是否显示
    private boolean onChangeViewModelIsActivityShow(ObservableField<Boolean> viewModelIsActivityShow, int fieldId) {
        // ObservableField.set reports its change as BR._all. Any other field id is ignored and
        // returns false, so no rebind follows. The three handlers below work the same way.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelActivityEntity(ObservableField<MessageResponse> viewModelActivityEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelIsShow(ObservableField<Boolean> viewModelIsShow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelSystemEntity(ObservableField<MessageResponse> viewModelSystemEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A change during the rest of the
            // pass then sets fresh bits and leads to another pass instead of being lost.
            DIRTY = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InformationViewModel viewModel = this.viewModel;
        int activityCountVisibility;
        BindingCommand viewModelInviteListCommand;
        String activityBody;
        String systemCount;
        String activityCount;
        int systemCountVisibility;
        String systemTime;
        BindingCommand viewModelReadCommand;
        BindingCommand viewModelSystemListCommand;
        String activityTime;
        String systemBody;
        // 63 covers all six bits. With none set, no view below is written.
        if ((DIRTY & 63L) != 0L) {
            long DIRTY1 = DIRTY & 49L;
            // GONE here is replaced only when the system-unread section is dirty and its flag is
            // true.
            systemCountVisibility = View.GONE;
            // 活动消息未读数是否显示
            if (DIRTY1 != 0L) {
                ObservableField<Boolean> viewModelIsActivityShow = null;
                if (viewModel != null) {
                    viewModelIsActivityShow = viewModel.hasInviteUnread;
                }

                // Moves listener slot 0 onto the current view model's field, so an old field from
                // a replaced view model stops triggering rebinds. A null field leaves the slot
                // unwatched.
                this.updateRegistration(0, viewModelIsActivityShow);
                // safeUnbox turns a null Boolean into false. For example, hasInviteUnread holding
                // null, or no view model at all, gives GONE for the invite count.
                boolean viewModelIsActivityShowGet = ViewDataBinding.safeUnbox(viewModelIsActivityShow != null ? viewModelIsActivityShow.get() : null);
                if (DIRTY1 != 0L) {
                    if (viewModelIsActivityShowGet) {
                        DIRTY |= 512L;
                    } else {
                        DIRTY |= 256L;
                    }
                }

                activityCountVisibility = viewModelIsActivityShowGet ? View.VISIBLE : View.GONE;
            } else {
                activityCountVisibility = View.VISIBLE;
            }

            // Commands are read only when the view model changes or on a full invalidate; they are
            // plain fields and are not observed.
            if ((DIRTY & 48L) != 0L && viewModel != null) {
                viewModelInviteListCommand = viewModel.inviteListCommand;
                viewModelReadCommand = viewModel.readCommand;
                viewModelSystemListCommand = viewModel.systemListCommand;
            } else {
                viewModelInviteListCommand = null;
                viewModelReadCommand = null;
                viewModelSystemListCommand = null;
            }

            // 活动消息内容和未读数
            if ((DIRTY & 50L) != 0L) {
                ObservableField<MessageResponse> viewModelActivityEntity = null;
                if (viewModel != null) {
                    viewModelActivityEntity = viewModel.inviteMessage;
                }

                this.updateRegistration(1, viewModelActivityEntity);
                MessageResponse activityMessage = null;
                if (viewModelActivityEntity != null) {
                    activityMessage = viewModelActivityEntity.get();
                }

                int activityUnreadCount;
                if (activityMessage != null) {
                    activityUnreadCount = activityMessage.getUnreadCount();
                    activityBody = activityMessage.getBody();
                    activityTime = activityMessage.getLastModifyTime();
                } else {
                    activityTime = null;
                    activityUnreadCount = 0;
                    activityBody = null;
                }

                // For example, getUnreadCount() returning 3 gives "3". A null message gives "0"
                // with a null body and time.
                activityCount = String.valueOf(activityUnreadCount);
            } else {
                activityTime = null;
                activityCount = null;
                activityBody = null;
            }

            // 系统消息未读数是否显示
            long DIRTY2 = DIRTY & 52L;
            if (DIRTY2 != 0L) {
                ObservableField<Boolean> viewModelIsShow = null;
                if (viewModel != null) {
                    viewModelIsShow = viewModel.hasSystemUnread;
                }

                this.updateRegistration(2, viewModelIsShow);
                boolean viewModelIsShowGet = ViewDataBinding.safeUnbox(viewModelIsShow != null ? viewModelIsShow.get() : null);
                if (DIRTY2 != 0L) {
                    if (viewModelIsShowGet) {
                        DIRTY |= 128L;
                    } else {
                        DIRTY |= 64L;
                    }
                }

                // Only true switches the count to VISIBLE; false or null keeps the GONE set above.
                if (viewModelIsShowGet) {
                    systemCountVisibility = View.VISIBLE;
                }
            } else {
                systemCountVisibility = View.VISIBLE;
            }

            // 系统消息内容和未读数
            if ((DIRTY & 56L) != 0L) {
                ObservableField<MessageResponse> viewModelSystemEntity = null;
                if (viewModel != null) {
                    viewModelSystemEntity = viewModel.systemMessage;
                }

                this.updateRegistration(3, viewModelSystemEntity);
                MessageResponse systemMessage = null;
                if (viewModelSystemEntity != null) {
                    systemMessage = viewModelSystemEntity.get();
                }

                int systemUnreadCount;
                if (systemMessage != null) {
                    systemBody = systemMessage.getBody();
                    systemUnreadCount = systemMessage.getUnreadCount();
                    systemTime = systemMessage.getLastModifyTime();
                } else {
                    systemTime = null;
                    systemUnreadCount = 0;
                    systemBody = null;
                }

                systemCount = String.valueOf(systemUnreadCount);
            } else {
                systemTime = null;
                systemCount = null;
                systemBody = null;
            }
        } else {
            viewModelReadCommand = null;
            activityCountVisibility = View.VISIBLE;
            viewModelInviteListCommand = null;
            systemBody = null;
            systemTime = null;
            systemCount = null;
            activityCount = null;
            viewModelSystemListCommand = null;
            activityTime = null;
            activityBody = null;
            systemCountVisibility = View.VISIBLE;
        }

        // Each command is attached to the view it is paired with below. When no view model is set,
        // each command is null and is handed to the adapter as such.
        if ((DIRTY & 48L) != 0L) {
            ViewBindingAdapter.onClickCommand(this.activityEntryView, viewModelReadCommand, false);
            ViewBindingAdapter.onClickCommand(this.systemEntryLayout, viewModelInviteListCommand, false);
            ViewBindingAdapter.onClickCommand(this.systemTitleView, viewModelSystemListCommand, false);
        }

        // Each group of views is written only under its own section mask. A change to
        // systemMessage (bit 8) rewrites the system texts but leaves the invite row and both
        // visibilities alone.
        if ((DIRTY & 56L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemBodyView, systemBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemCountButton, systemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemTimeView, systemTime);
        }

        if ((DIRTY & 52L) != 0L) {
            // Visibility follows only the hasSystemUnread section, so new message content does not
            // reset it.
            this.systemCountButton.setVisibility(systemCountVisibility);
        }

        if ((DIRTY & 50L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityBodyView, activityBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityCountButton, activityCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTimeView, activityTime);
        }

        if ((DIRTY & 49L) != 0L) {
            this.activityCountButton.setVisibility(activityCountVisibility);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((InformationViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable InformationViewModel viewModel) {
        // Stored before the view model bit is set, so the pass that follows reads the new view
        // model and, through bit 16, re-reads every section.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
