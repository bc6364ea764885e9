/*
 * Binds a LoginViewModel to the login form. It registers eight observable view-model fields, and
 * each change sets a dirty bit that executeBindings uses to rewrite only the dependent views. Text
 * is copied both ways: view-model strings are pushed into four CustomEditText inputs, and four
 * InverseBindingListeners copy typed text back into matching ObservableFields. Commands are
 * attached as click and text-change handlers. The sendCodeEnabled flag drives the send-code
 * label's enabled state and colour, and registered drives the visibility of one RelativeLayout.
 * All view writes happen in executeBindings, which is reached through requestRebind after
 * setViewModel, invalidateAll or a field notification.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.login.viewModel.LoginViewModel;
import com.galnevik.zpzz.widget.CustomEditText;
import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Binds a LoginViewModel to the login layout with one dirty bit per source, so executeBindings
 * rewrites only the views whose source changed. Bits: 0x1 registered, 0x2 sendCodeEnabled, 0x4
 * smsCode, 0x8 phone, 0x10 captcha, 0x20 inviteCode, 0x40 sendCodeText, 0x80 imageCode,
 * 0x100 the viewModel variable, 0x200 full invalidation.
 */
public class LoginBinding extends LoginBindingBase  {

    /**
     * No included layouts are declared here, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views found by id fill slots 11 to 17 of the view array. Slots 0 to 10 are the tagged
        // views that carry expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.agreement_register, 11);
        viewsWithIds.put(R.id.check_box_btn, 12);
        viewsWithIds.put(R.id.iv_argument, 13);
        viewsWithIds.put(R.id.iv_back, 14);
        viewsWithIds.put(R.id.iv_phone, 15);
        viewsWithIds.put(R.id.iv_shield, 16);
        viewsWithIds.put(R.id.iv_user_name, 17);
    }
    
        private final RelativeLayout rootLayout;
        // inverse binding event handlers
        private InverseBindingListener accountListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String accountInputString = CustomEditText.getEditTextString(imageCodeInput);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelImageCodeJavaLangObjectNull = false;
                // Reads the binding's current viewModel at callback time, so a view model swapped
                // in later is written to without attaching the listener again.
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
                    ObservableField<String> viewModelImageCode = viewModel.imageCode;
    
                    viewModelImageCodeJavaLangObjectNull = (viewModelImageCode) != (null);
                    if (viewModelImageCodeJavaLangObjectNull) {
                        viewModelImageCode.set(accountInputString);
                    }
                }
            }
        };
        /**
         * Copies inviteCodeInput's text into viewModel.inviteCode, and does nothing when either
         * the view model or the field is null.
         */
        private InverseBindingListener passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordInputString = CustomEditText.getEditTextString(inviteCodeInput);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelInviteCodeJavaLangObjectNull = false;
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
                    ObservableField<String> viewModelInviteCode = viewModel.inviteCode;
    
                    viewModelInviteCodeJavaLangObjectNull = (viewModelInviteCode) != (null);
                    if (viewModelInviteCodeJavaLangObjectNull) {
                        viewModelInviteCode.set(passwordInputString);
                    }
                }
            }
        };
        /**
         * Copies smsCodeInput's text into viewModel.smsCode, with the same null checks as the
         * other listeners.
         */
        private InverseBindingListener phoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneInputString = CustomEditText.getEditTextString(smsCodeInput);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSmsCodeJavaLangObjectNull = false;
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
                    ObservableField<String> viewModelSmsCode = viewModel.smsCode;
    
                    viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                    if (viewModelSmsCodeJavaLangObjectNull) {
                        viewModelSmsCode.set(phoneInputString);
                    }
                }
            }
        };
        /**
         * Copies phoneInput's text into viewModel.phone. Setting that field notifies its
         * observers, which marks bit 0x8 and schedules a pass that writes the value back into
         * phoneInput.
         */
        private InverseBindingListener codeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String codeInputString = CustomEditText.getEditTextString(phoneInput);
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelPhoneJavaLangObjectNull = false;
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
    
                    ObservableField<String> viewModelPhone = viewModel.phone;
    
                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {
                        viewModelPhone.set(codeInputString);
                    }
                }
            }
        };
        /**
         * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
         * It is guarded by the lock on this.
         */
        private long dirtyFlags = -1;
        public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 18 is the size of the view array, covering slots 0 to 17.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, LoginBinding.includes, LoginBinding.viewsWithIds));
        }
        private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 8 is the count of local observable ids, 0 to 7, used by updateRegistration and
            // onFieldChange. Slot 11 is wrapped by IncludeToolbarBinding.bind when that view
            // exists, and null is passed otherwise.
            super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[12]
                , (android.widget.Button) bindings[10]
                , (com.galnevik.zpzz.widget.CustomEditText) bindings[3]
                , (com.galnevik.zpzz.widget.CustomEditText) bindings[8]
                , (com.galnevik.zpzz.widget.CustomEditText) bindings[5]
                , (com.galnevik.zpzz.widget.CustomEditText) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[13]
                , (com.galnevik.zpzz.widget.NonFocusingScrollView) bindings[0]
                , bindings[11] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[11]) : null
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                );
            // Clears the tags mapBindings used to find these views, so they are not mistaken for
            // binding roots later.
            this.bindButton.setTag(null);
            this.imageCodeInput.setTag(null);
            this.inviteCodeInput.setTag(null);
            this.smsCodeInput.setTag(null);
            this.phoneInput.setTag(null);
            this.imgArgument.setTag(null);
            this.linearArgument.setTag(null);
            // rootLayout is bindings[7] and is not held by the base class. Its visibility follows
            // registered.
            this.rootLayout = (android.widget.RelativeLayout) bindings[7];
            this.rootLayout.setTag(null);
            this.tvArgument.setTag(null);
            this.tvPrivacy.setTag(null);
            this.tvSendCode.setTag(null);
            setRootTag(root);
            // Makes the first executeBindings pass run every block, including attaching the
            // inverse listeners.
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x200 on its own passes every mask used in executeBindings, so assigning it
                    // is enough to rewrite every view.
                    dirtyFlags = 0x200L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any pending bit counts. The bits are cleared only when executeBindings takes
                    // its snapshot.
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local id to source and bit: 0 registered 0x1, 1 sendCodeEnabled 0x2, 2 smsCode 0x4,
            // 3 phone 0x8, 4 captcha 0x10, 5 inviteCode 0x20, 6 sendCodeText 0x40, 7 imageCode
            // 0x80.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelInvitationCodeShow((androidx.databinding.ObservableBoolean) object, fieldId);
                case 1 :
                    return onChangeViewModelCodeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
                case 2 :
                    return onChangeViewModelEtVerificationCode((ObservableField<String>) object, fieldId);
                case 3 :
                    return onChangeViewModelPhoneName((ObservableField<String>) object, fieldId);
                case 4 :
                    return onChangeViewModelImgUrl((ObservableField<String>) object, fieldId);
                case 5 :
                    return onChangeViewModelInvitationCode((ObservableField<String>) object, fieldId);
                case 6 :
                    return onChangeViewModelVerificationCode((ObservableField<String>) object, fieldId);
                case 7 :
                    return onChangeViewModelGraphicsValidation((ObservableField<String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelInvitationCodeShow(androidx.databinding.ObservableBoolean ViewModelInvitationCodeShow, int fieldId) {
            // Only BR._all notifications mark a bit. Returning true asks the base class to
            // schedule a rebind.
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelCodeEnabled(androidx.databinding.ObservableBoolean ViewModelCodeEnabled, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelEtVerificationCode(ObservableField<String> ViewModelEtVerificationCode, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelPhoneName(ObservableField<String> ViewModelPhoneName, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelImgUrl(ObservableField<String> ViewModelImgUrl, int fieldId) {
            // The captcha field is registered under local id 4, so its changes set 0x10.
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelInvitationCode(ObservableField<String> ViewModelInvitationCode, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelVerificationCode(ObservableField<String> ViewModelVerificationCode, int fieldId) {
            // The sendCodeText field is registered under local id 6, so its changes set 0x40.
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelGraphicsValidation(ObservableField<String> ViewModelGraphicsValidation, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
        }
        
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Id 1 is the viewModel variable. Any other id returns false, meaning this binding
            // does not hold it.
            if (1 == variableId) {
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
        
        @Override
        public void setViewModel(@Nullable LoginViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // Bit 0x100 is included in every mask below, so a new view model makes every
                // source be read and registered again.
                dirtyFlags |= 0x100L;
            }
            // Notifies observers of this binding that its viewModel property changed, before the
            // rebind is requested.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        @Override
        protected void executeBindings() {
            long regDirtyFlags = 0L;
            // Takes a snapshot of the bits and clears them under the lock. A change during this
            // pass sets new bits and causes another pass.
            synchronized(this) {
                regDirtyFlags = this.dirtyFlags;
                dirtyFlags = 0L;
            }
            LoginViewModel viewModel = this.viewModel;
            BindingCommand viewModelCaptchaClickCommand = null;
            BindingCommand<String> viewModelPhoneChangedCommand = null;
            BindingCommand viewModelSendCodeCommand = null;
            BindingCommand viewModelPrivacyCommand = null;
            BindingCommand viewModelBindCommand = null;
            int rootLayoutVisibility = 0;
            int tvSendCodeTextColor = 0;
            boolean viewModelCodeEnabledGetValue = false;
            String viewModelSmsCodeGetValue = null;
            String viewModelPhoneGetValue = null;
            String viewModelCaptchaGetValue = null;
            String viewModelInviteCodeGetValue = null;
            String viewModelSendCodeTextGetValue = null;
            String viewModelImageCodeGetValue = null;
    
            // 0x3ff is all ten source bits. With none set, nothing is read and every write block
            // below is skipped.
            if ((regDirtyFlags & 0x3ffL) != 0) {
                // Commands depend only on the viewModel reference. They are read again only when
                // it is replaced or on full invalidation, and stay null for a null viewModel.
                if ((regDirtyFlags & 0x300L) != 0 && viewModel != null) {
    
                        // read the view model's commands
                        viewModelCaptchaClickCommand = viewModel.identifyCommand;
                        viewModelPhoneChangedCommand = viewModel.phoneChangedCommand;
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        viewModelPrivacyCommand = viewModel.resetCommand;
                        viewModelBindCommand = viewModel.bindCommand;
                    }
                // Example: registered alone changes, so the snapshot is 0x1. 0x1 & 0x301 is
                // nonzero, while the masks 0x302 to 0x380 and 0x300 all give 0. Only rootLayout's
                // visibility is rewritten.
                if ((regDirtyFlags & 0x301L) != 0) {
    
                    // read viewModel.registered.get()
                    ObservableBoolean viewModelInvitationCodeShow = viewModel != null ? viewModel.registered : null;
                    // Registering null when viewModel is null drops the listener on the previous
                    // view model's field.
                    updateRegistration(0, viewModelInvitationCodeShow);
                    // A null field counts as false, which leaves rootLayout VISIBLE.
                    boolean viewModelInvitationCodeShowGetValue = viewModelInvitationCodeShow != null ? viewModelInvitationCodeShow.get() : false;
                    if((regDirtyFlags & 0x301L) != 0) {
                        if(viewModelInvitationCodeShowGetValue) {
                                regDirtyFlags |= 0x800L;
                        }
                        else {
                                regDirtyFlags |= 0x400L;
                        }
                    }
                    // True hides the layout with INVISIBLE, so it keeps its space in the parent,
                    // and false shows it.
                    rootLayoutVisibility = viewModelInvitationCodeShowGetValue ? View.INVISIBLE : View.VISIBLE;
                }
                if ((regDirtyFlags & 0x302L) != 0) {
    
                    // read viewModel.sendCodeEnabled.get()
                    ObservableBoolean viewModelCodeEnabled = viewModel != null ? viewModel.sendCodeEnabled : null;
                    updateRegistration(1, viewModelCodeEnabled);
                    viewModelCodeEnabledGetValue = viewModelCodeEnabled != null ? viewModelCodeEnabled.get() : false;
                    if((regDirtyFlags & 0x302L) != 0) {
                        if(viewModelCodeEnabledGetValue) {
                                regDirtyFlags |= 0x2000L;
                        }
                        else {
                                regDirtyFlags |= 0x1000L;
                        }
                    }
                    // Colour and enabled state come from the same value: theme_accent when sending
                    // is allowed, send_code_disabled otherwise. Both colours are resolved against
                    // tvSendCode's context.
                    tvSendCodeTextColor = viewModelCodeEnabledGetValue ? ViewDataBinding.getColorFromResource(tvSendCode, R.color.theme_accent) : ViewDataBinding.getColorFromResource(tvSendCode, R.color.send_code_disabled);
                }
                // Each string source below follows the same pattern: register the field under its
                // local id, then read its value, or null when the field or the view model is
                // missing.
                if ((regDirtyFlags & 0x304L) != 0) {
    
                        // read viewModel.smsCode.get()
                        ObservableField<String> viewModelSmsCode = viewModel != null ? viewModel.smsCode : null;
                        updateRegistration(2, viewModelSmsCode);
                        viewModelSmsCodeGetValue = viewModelSmsCode != null ? viewModelSmsCode.get() : null;
                    }
                if ((regDirtyFlags & 0x308L) != 0) {
    
                        // read viewModel.phone.get()
                        ObservableField<String> viewModelPhone = viewModel != null ? viewModel.phone : null;
                        updateRegistration(3, viewModelPhone);
                        viewModelPhoneGetValue = viewModelPhone != null ? viewModelPhone.get() : null;
                    }
                if ((regDirtyFlags & 0x310L) != 0) {
    
                        // read viewModel.captcha.get()
                        ObservableField<String> viewModelCaptcha = viewModel != null ? viewModel.captcha : null;
                        updateRegistration(4, viewModelCaptcha);
                        viewModelCaptchaGetValue = viewModelCaptcha != null ? viewModelCaptcha.get() : null;
                    }
                if ((regDirtyFlags & 0x320L) != 0) {
    
                        // read viewModel.inviteCode.get()
                        ObservableField<String> viewModelInviteCode = viewModel != null ? viewModel.inviteCode : null;
                        updateRegistration(5, viewModelInviteCode);
                        viewModelInviteCodeGetValue = viewModelInviteCode != null ? viewModelInviteCode.get() : null;
                    }
                if ((regDirtyFlags & 0x340L) != 0) {
    
                        // read viewModel.sendCodeText.get()
                        ObservableField<String> viewModelSendCodeText = viewModel != null ? viewModel.sendCodeText : null;
                        updateRegistration(6, viewModelSendCodeText);
                        viewModelSendCodeTextGetValue = viewModelSendCodeText != null ? viewModelSendCodeText.get() : null;
                    }
                if ((regDirtyFlags & 0x380L) != 0) {
    
                        // read viewModel.imageCode.get()
                        ObservableField<String> viewModelImageCode = viewModel != null ? viewModel.imageCode : null;
                        updateRegistration(7, viewModelImageCode);
                        viewModelImageCodeGetValue = viewModelImageCode != null ? viewModelImageCode.get() : null;
                    }
            }
            // Handlers are attached again with the new commands when the view model changes. A
            // null command is passed through to the adapter as it is.
            if ((regDirtyFlags & 0x300L) != 0) {
                ViewBindingAdapter.onClickCommand(this.bindButton, viewModelBindCommand, false);
                CustomEditText.addTextChangedListener(this.phoneInput, viewModelPhoneChangedCommand);
                ViewBindingAdapter.onClickCommand(this.imgArgument, viewModelCaptchaClickCommand, false);
                ViewBindingAdapter.onClickCommand(this.tvPrivacy, viewModelPrivacyCommand, false);
                ViewBindingAdapter.onClickCommand(this.tvSendCode, viewModelSendCodeCommand, false);
            }
            // Writes imageCode into its input. A null value is handed to
            // CustomEditText.setEditTextString unchanged.
            if ((regDirtyFlags & 0x380L) != 0) {
                CustomEditText.setEditTextString(this.imageCodeInput, viewModelImageCodeGetValue);
            }
            if ((regDirtyFlags & 0x200L) != 0) {
                // inverse bindings back into the view model
                CustomEditText.setChangeListener(this.imageCodeInput, accountListener);
                CustomEditText.setChangeListener(this.inviteCodeInput, passwordListener);
                CustomEditText.setChangeListener(this.smsCodeInput, phoneListener);
                CustomEditText.setChangeListener(this.phoneInput, codeListener);
            }
            // Writes inviteCode into its input whenever that field or the view model changes.
            if ((regDirtyFlags & 0x320L) != 0) {
                CustomEditText.setEditTextString(this.inviteCodeInput, viewModelInviteCodeGetValue);
            }
            if ((regDirtyFlags & 0x304L) != 0) {
                CustomEditText.setEditTextString(this.smsCodeInput, viewModelSmsCodeGetValue);
            }
            if ((regDirtyFlags & 0x308L) != 0) {
                CustomEditText.setEditTextString(this.phoneInput, viewModelPhoneGetValue);
            }
            if ((regDirtyFlags & 0x310L) != 0) {
                // Loads the captcha image from the captcha value, with ic_image_placeholder
                // supplied as the placeholder.
                ImageBindingAdapter.setImageBase(this.imgArgument, viewModelCaptchaGetValue, R.mipmap.ic_image_placeholder);
            }
            // The visibility computed from registered is applied here, after all values have been
            // read.
            if ((regDirtyFlags & 0x301L) != 0) {
                this.rootLayout.setVisibility(rootLayoutVisibility);
            }
            // Enabled state and colour are written together, so the label's look always matches
            // whether it can be clicked.
            if ((regDirtyFlags & 0x302L) != 0) {
                this.tvSendCode.setEnabled(viewModelCodeEnabledGetValue);
                this.tvSendCode.setTextColor(tvSendCodeTextColor);
            }
            // The label text follows sendCodeText. A null value is passed to
            // TextViewBindingAdapter.setText as it is.
            if ((regDirtyFlags & 0x340L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, viewModelSendCodeTextGetValue);
            }
        }
    }
