/*
 * Keeps a withdraw screen in step with a WithdrawViewModel, in both directions for the amount
 * field. setViewModel, invalidateAll and the three observed fields only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and
 * re-registers listeners. It then writes whichever dirty sections apply: amount text, balance
 * text, error-driven button state and click commands. Text typed into the amount field flows back
 * through the inverse listener into amountInput. Its change notification sets bit 1 and sends the
 * text back through executeBindings.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.WithdrawViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Binds the withdraw screen. Dirty bits: 1 amountInput, 2 showFlag, 4 balanceDisplay, 8 new view model, 16
 * full invalidate.
 */
public class WithdrawBinding extends BaseWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7-12 of the 13-slot bindings array come from these ids, and the constructor passes
        // all six to the superclass.
        sViewsWithIds.put(R.id.rl_currency_type, 7);
        sViewsWithIds.put(R.id.iv_bank_logo, 8);
        sViewsWithIds.put(R.id.tv_bank_class, 9);
        sViewsWithIds.put(R.id.tv_bank_card_tail, 10);
        sViewsWithIds.put(R.id.tv_bank_card_desc, 11);
        sViewsWithIds.put(R.id.tv_set_money, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView moneyTextView;
    @NonNull
    private final Button withdrawButton;
    /**
     * Every bit is set until the constructor's invalidateAll stores 16. It is read and written
     * only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 observable slots, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3, (EditText) bindings[4], (ImageView) bindings[8], (LinearLayout) bindings[12], (RelativeLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[9]);
        this.amountEditText.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.moneyTextView = (TextView) bindings[3];
        this.moneyTextView.setTag((Object) null);
        this.withdrawButton = (Button) bindings[6];
        this.withdrawButton.setTag((Object) null);
        this.ruleView.setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.balanceDisplayView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 reaches every section, because masks 24, 25, 26 and 28 all include it. It is
            // also the only bit that installs the hint and the text watcher.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 amountInput, 1 showFlag, 2 balanceDisplay.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelEtMoney((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelIsErrorShow((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelTvMoney((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEtMoney(ObservableField<String> viewModelEtMoney, int fieldId) {
        // Only a BR._all notification, as sent by ObservableField.set, sets bit 1. The other two
        // handlers below work the same way for bits 2 and 4.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelIsErrorShow(ObservableField<Boolean> viewModelIsErrorShow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelTvMoney(ObservableField<String> viewModelTvMoney, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        synchronized (this) {
            // Snapshot and clear under one lock, so an edit arriving during the pass sets bit 1
            // again and causes another pass.
            DIRTY = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WithdrawViewModel viewModel = this.viewModel;
        String viewModelEtMoneyGet;
        Drawable withdrawButtonBackground;
        int errorTextVisibility;
        boolean withdrawButtonClickable;
        BindingCommand viewModelWithdrawCommand;
        BindingCommand viewModelRuleCommand;
        BindingCommand viewModelMoneyClickCommand;
        String viewModelTvMoneyGet;
        // 31 covers all five bits. With none set, no view is written.
        if ((DIRTY & 31L) != 0L) {
            if ((DIRTY & 25L) != 0L) {
                ObservableField<String> viewModelEtMoney = null;
                if (viewModel != null) {
                    viewModelEtMoney = viewModel.amountInput;
                }

                // Slot 0 now watches the current amountInput, so after a view-model swap the old
                // field no longer triggers rebinds.
                this.updateRegistration(0, viewModelEtMoney);
                if (viewModelEtMoney != null) {
                    viewModelEtMoneyGet = viewModelEtMoney.get();
                } else {
                    viewModelEtMoneyGet = null;
                }
            } else {
                viewModelEtMoneyGet = null;
            }

            // 是否显示错误信息
            long DIRTY_FIELD = DIRTY & 26L;
            if (DIRTY_FIELD != 0L) {
                ObservableField<Boolean> viewModelIsErrorShow = null;
                if (viewModel != null) {
                    viewModelIsErrorShow = viewModel.showFlag;
                }

                this.updateRegistration(1, viewModelIsErrorShow);
                // A null or false showFlag counts as no error: the button is clickable with the
                // normal background and the error text is GONE. True gives the disabled
                // background, VISIBLE error text and a button that cannot be clicked.
                boolean viewModelIsErrorShowGet = ViewDataBinding.safeUnbox(viewModelIsErrorShow != null ? viewModelIsErrorShow.get() : null);
                if (DIRTY_FIELD != 0L) {
                    if (viewModelIsErrorShowGet) {
                        DIRTY |= 64L | 256L;
                    } else {
                        DIRTY |= 32L | 128L;
                    }
                }

                // The drawable is looked up from the button's own context on each pass where
                // showFlag or the view model changed.
                withdrawButtonBackground = androidx.core.content.ContextCompat.getDrawable(this.withdrawButton.getContext(), viewModelIsErrorShowGet ? R.drawable.withdraw_btn_bg_disabled : R.drawable.withdraw_btn_bg);
                errorTextVisibility = viewModelIsErrorShowGet ? View.VISIBLE : View.GONE;
                withdrawButtonClickable = ViewDataBinding.safeUnbox(!viewModelIsErrorShowGet);
            } else {
                errorTextVisibility = View.VISIBLE;
                withdrawButtonBackground = null;
                withdrawButtonClickable = false;
            }

            // Commands are plain fields read only for a new view model or a full invalidate, and
            // are null when there is no view model.
            if ((DIRTY & 24L) != 0L && viewModel != null) {
                viewModelWithdrawCommand = viewModel.withdrawCommand;
                viewModelRuleCommand = viewModel.ruleCommand;
                viewModelMoneyClickCommand = viewModel.fillAmountCommand;
            } else {
                viewModelWithdrawCommand = null;
                viewModelRuleCommand = null;
                viewModelMoneyClickCommand = null;
            }

            // 可提现金额
            if ((DIRTY & 28L) != 0L) {
                ObservableField<String> viewModelTvMoney = null;
                if (viewModel != null) {
                    viewModelTvMoney = viewModel.balanceDisplay;
                }

                // Slot 2 is re-registered the same way as slot 0, on the current balanceDisplay.
                this.updateRegistration(2, viewModelTvMoney);
                if (viewModelTvMoney != null) {
                    viewModelTvMoneyGet = viewModelTvMoney.get();
                } else {
                    viewModelTvMoneyGet = null;
                }
            } else {
                viewModelTvMoneyGet = null;
            }
        } else {
            viewModelTvMoneyGet = null;
            viewModelEtMoneyGet = null;
            errorTextVisibility = View.VISIBLE;
            viewModelWithdrawCommand = null;
            viewModelRuleCommand = null;
            viewModelMoneyClickCommand = null;
            withdrawButtonBackground = null;
            withdrawButtonClickable = false;
        }

        // 25 covers bit 1, a new view model or a full invalidate. The adapter leaves the field
        // untouched when its text already matches, which ends the round trip started by the
        // watcher.
        if ((DIRTY & 25L) != 0L) {
            // Writes the model's amount into the field. Because the watcher feeds edits back into
            // amountInput, each edit returns here on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountEditText, viewModelEtMoneyGet);
        }

        if ((DIRTY & 16L) != 0L) {
            // Set only on the full-invalidate pass; a new view model alone (bit 8) does not repeat
            // it.
            HintBindingAdapters.setHintString(this.amountEditText, "提现金额不能少于0.3元", 12);
            // Installs amountEditTextJavaLangObjectNull as the only callback, with the before, on
            // and after text hooks left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, this.amountEditTextJavaLangObjectNull);
        }

        // Click commands are rebound together whenever the view model changes, including to null.
        if ((DIRTY & 24L) != 0L) {
            ViewBindingAdapter.onClickCommand(this.moneyTextView, viewModelMoneyClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.withdrawButton, viewModelWithdrawCommand, false);
            ViewBindingAdapter.onClickCommand(ruleView, viewModelRuleCommand, false);
        }

        if ((DIRTY & 26L) != 0L) {
            // Clickability, background and error text all follow showFlag and change in the
            // same pass.
            this.withdrawButton.setClickable(withdrawButtonClickable);
            ImageBindingAdapter.setDrawableBg(this.withdrawButton, withdrawButtonBackground, null);
            this.errorText.setVisibility(errorTextVisibility);
        }

        if ((DIRTY & 28L) != 0L) {
            // Runs for a balanceDisplay change, a new view model or a full invalidate, and shows
            // null text when no value is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceDisplayView, viewModelTvMoneyGet);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.setViewModel((WithdrawViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable WithdrawViewModel viewModel) {
        // Stored before bit 8 is set, so the following pass reads every section from the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Inverse side of the two-way amount binding. It copies the field's current text into
     * amountInput, whose notification sets bit 1 and schedules the rebind.
     */
    private InverseBindingListener amountEditTextJavaLangObjectNull = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WithdrawBinding.this.amountEditText);

            WithdrawViewModel viewModel = WithdrawBinding.this.viewModel;
            boolean hasVariable = viewModel != null;
            // Without a view model or an amountInput field, the edit is not stored anywhere.
            if (hasVariable) {
                ObservableField<String> etMoney = viewModel.amountInput;
                boolean hasEtMoney = etMoney != null;
                if (hasEtMoney) {
                    etMoney.set(amountEditText);
                }
            }

        }
    };
}
