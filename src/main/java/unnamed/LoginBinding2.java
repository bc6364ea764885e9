/*
 * Keeps a login screen's views in step with a LoginViewModel through data binding. A change to any
 * of eight observed view-model fields, a new view model or a full invalidation sets a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under the lock, reads only the
 * fields whose bits are set and writes them into the views. Four InverseBindingListener fields
 * carry text typed into the edit fields back into the matching view-model fields. The view model's
 * BindingCommand objects become click and text-change handlers, and the constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.login.viewModel.LoginViewModel;
import com.galnevik.zpzz.widget.CustomEditText;
import com.galnevik.zpzz.widget.NonFocusingScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class LoginBinding2 extends ViewDataBindingBase {
    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that are reached only by id, mapped to slots 12 to 20 of the bindings array; the views
     * in lower slots are the ones this class and its base bind directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_top_view         , 12);
        sViewsWithIds.put(R.id.layout               , 13);
        sViewsWithIds.put(R.id.layout_welcome       , 14);
        sViewsWithIds.put(R.id.img_wechat           , 15);
        sViewsWithIds.put(R.id.img_qq               , 16);
        sViewsWithIds.put(R.id.img_sina             , 17);
        sViewsWithIds.put(R.id.iv_composite_welcome , 18);
        sViewsWithIds.put(R.id.iv_composite_other   , 19);
        sViewsWithIds.put(R.id.layout_other         , 20);
    }

    /**
     * Bound views held by this class rather than the base: the invitation row, whose visibility
     * follows viewModel.registered, and two text views used as click targets.
     */
    private final RelativeLayout layoutInvitation;
    private final TextView tvAgreement;
    private final TextView tvSendCode;

    /**
     * Pending-update bits: 1, 2, 4 up to 128 mark the observed fields with local ids 0 to 7 (see
     * onFieldChange), 256 marks a new view model and 512 a full invalidation. The starting -1 is
     * replaced by 512 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Pushes the text of imageCodeEdit into viewModel.imageCode whenever the edit field changes;
     * nothing is written if the view model or its field is null. The view model is read at change
     * time, so the listener follows whichever view model is current.
     */
    private InverseBindingListener listenerPhone    = new InverseBindingListener(){@Override public void onChange() {String graphicsValidation  = CustomEditText.getEditTextString(imageCodeEdit);     LoginViewModel viewModel = LoginBinding2.this.viewModel;     if (viewModel != null)     {ObservableField<String> imageCodeField = viewModel.imageCode; if (imageCodeField != null) {imageCodeField.set(graphicsValidation);}}}};
    /**
     * Same pattern, copying inviteCodeEdit into viewModel.inviteCode.
     */
    private InverseBindingListener listenerCode     = new InverseBindingListener(){@Override public void onChange() {String invitationCode      = CustomEditText.getEditTextString(inviteCodeEdit);   LoginViewModel viewModel = LoginBinding2.this.viewModel;     if (viewModel != null)     {ObservableField<String> inviteCodeField = viewModel.inviteCode; if (inviteCodeField != null) {inviteCodeField.set(invitationCode);}}}};
    /**
     * Same pattern, copying smsCodeEdit into viewModel.smsCode.
     */
    private InverseBindingListener listenerPassword = new InverseBindingListener(){@Override public void onChange() {String verificationCode   = CustomEditText.getEditTextString(smsCodeEdit);      LoginViewModel viewModel = LoginBinding2.this.viewModel;     if (viewModel != null)     {ObservableField<String> smsCodeField = viewModel.smsCode; if (smsCodeField != null) {smsCodeField.set(verificationCode);}}}};
    /**
     * Same pattern, copying phoneEdit into viewModel.phone.
     */
    private InverseBindingListener listenerInvitation= new InverseBindingListener(){@Override public void onChange() {String phone                = CustomEditText.getEditTextString(phoneEdit);        LoginViewModel viewModel = LoginBinding2.this.viewModel;     if (viewModel != null)     {ObservableField<String> phoneField = viewModel.phone; if (phoneField != null) {phoneField.set(phone);}}}};


    public LoginBinding2(DataBindingComponent component, View root) {
        // Collects 21 views from the inflated layout into an array, then hands it to the private
        // constructor, which picks views out by slot.
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String captcha, sendCodeText;
        String phone, smsCode, inviteCode, imageCode;
        BindingCommand loginCommand, weChatLoginCommand, phoneChangedCommand, identifyCommand, 
        		userAgreementCommand, privacyPolicyCommand, sendCodeCommand;
        int layoutInvitationVisibility;
        boolean codeEnabled;
        int codeEnabledColor;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // while this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // 1023 covers bits 0 to 9, and every later mask lies inside it, so with none of those bits
        // set nothing is written to the views.
        if ((dirtyFlags & 1023) != 0) {
            // 768 = 256 + 512: the commands are read again only for a new view model or a full
            // invalidation, never for a change to a single field.
            if ((dirtyFlags & 768) != 0){
                loginCommand        = null;     weChatLoginCommand  = null;     phoneChangedCommand = null;     identifyCommand = null; 
                userAgreementCommand= null;     privacyPolicyCommand= null;     sendCodeCommand      = null;
                if (viewModel!=null){
                    loginCommand        = viewModel.loginCommand;               weChatLoginCommand  = viewModel.weChatLoginCommand;
                    userAgreementCommand= viewModel.userAgreementCommand;       privacyPolicyCommand= viewModel.privacyPolicyCommand;
                    phoneChangedCommand = viewModel.phoneChangedCommand;        identifyCommand     = viewModel.identifyCommand;
                    sendCodeCommand      = viewModel.sendCodeCommand;
                }
            } else {
                loginCommand        = null;     weChatLoginCommand  = null;     phoneChangedCommand = null;     identifyCommand = null; 
                userAgreementCommand= null;     privacyPolicyCommand= null;     sendCodeCommand      = null;
            }

            // 769 = 1 + 256 + 512, so the invitation row is recomputed when registered changes or
            // when the view model is replaced or invalidated.
            if ((dirtyFlags & 769) != 0) {
                layoutInvitationVisibility = 0;
                ObservableBoolean invitationCodeShow = null;
                // updateRegistration runs even without a view model, passing null, so the observer
                // under local id 0 is set to match the current view model.
                if (viewModel != null) invitationCodeShow   = viewModel.registered;    updateRegistration(0, invitationCodeShow);
                // An absent view model or field counts as false.
                boolean registerType = invitationCodeShow != null ? invitationCodeShow.get() : false;
                if ((dirtyFlags & 769) != 0) {
                    dirtyFlags |= registerType ? 2048L : 1024L;
                }
                // When registered is true the row is hidden but keeps its space; otherwise the
                // value stays 0, which is View.VISIBLE.
                if (registerType) layoutInvitationVisibility = View.INVISIBLE;
            } else layoutInvitationVisibility = 0;

            if ((dirtyFlags & 770) != 0) {
                ObservableBoolean viewModelCodeEnabled = null;
                // Same registration pattern, under local id 1, for sendCodeEnabled.
                if (viewModel != null) viewModelCodeEnabled = viewModel.sendCodeEnabled;    updateRegistration(1, viewModelCodeEnabled);
                codeEnabled = viewModelCodeEnabled != null ? viewModelCodeEnabled.get() : false;
                if ((dirtyFlags & 770) != 0) {
                    dirtyFlags |= codeEnabled ?  8192L : 4096L;
                }
                // The text color is resolved from sendCodeButton's resources: theme_accent when
                // sending is enabled, send_code_disabled otherwise; a null field counts as
                // disabled.
                codeEnabledColor = codeEnabled ? getColorFromResource( sendCodeButton , R.color.theme_accent)     : getColorFromResource( sendCodeButton , R.color.send_code_disabled);
            }else{codeEnabled = false;codeEnabledColor = 0; }

            if ((dirtyFlags & 772) != 0) {
                ObservableField<String> smsCodeField = null;
                // Each text field below follows the same pattern with its own bit and local id: 4
                // and id 2 for smsCode, 8 and 3 for phone, 16 and 4 for captcha, 32 and 5 for
                // inviteCode, 64 and 6 for sendCodeText, 128 and 7 for imageCode; a missing view
                // model or field gives null.
                if (viewModel != null) smsCodeField = viewModel.smsCode;            updateRegistration(2, smsCodeField);
                smsCode = smsCodeField != null ? smsCodeField.get() : null;
            } else smsCode = null;

            if ((dirtyFlags & 776) != 0) {
                ObservableField<String> phoneField = null;
                if (viewModel != null) phoneField = viewModel.phone;                updateRegistration(3, phoneField);
                phone = phoneField != null ? phoneField.get() : null;
            } else phone = null;

            if ((dirtyFlags & 784) != 0) {
                ObservableField<String> captchaField = null;
                if (viewModel != null) captchaField = viewModel.captcha;            updateRegistration(4, captchaField);
                captcha = captchaField != null ? captchaField.get() : null;
            } else captcha = null;

            if ((dirtyFlags & 800) != 0) {
                ObservableField<String> invitationCodeField = null;
                if (viewModel != null) invitationCodeField = viewModel.inviteCode;  updateRegistration(5, invitationCodeField);
                inviteCode = invitationCodeField != null ? invitationCodeField.get() : null;
            } else inviteCode = null;

            if ((dirtyFlags & 832) != 0) {
                ObservableField<String> verificationCodeField = null;
                if (viewModel != null) verificationCodeField = viewModel.sendCodeText; updateRegistration(6, verificationCodeField);
                sendCodeText = verificationCodeField != null ? verificationCodeField.get() : null;
            }else sendCodeText = null;

            if ((dirtyFlags & 896) != 0) {
                ObservableField<String> graphicsValidationField = null;
                if (viewModel != null) graphicsValidationField = viewModel.imageCode;updateRegistration(7, graphicsValidationField);
                imageCode = graphicsValidationField != null ? graphicsValidationField.get() : null;
            } else imageCode = null;
        }else{  loginCommand = null;    weChatLoginCommand = null;  layoutInvitationVisibility = 0;     imageCode = null; 
        captcha = null; inviteCode = null; codeEnabledColor = 0;   codeEnabled = false; sendCodeText = null; smsCode = null;   phone = null; phoneChangedCommand= null;     identifyCommand = null; 
        userAgreementCommand= null;     privacyPolicyCommand= null;     sendCodeCommand      = null;}
        
        // Wires each view's click to a command from the view model, or to null when there is no
        // view model; tvSendCode receives privacyPolicyCommand, and phoneEdit also gets
        // phoneChangedCommand as its text-change handler.
        if ((dirtyFlags & 768) != 0) {
            // loginButton
            ViewBindingAdapter.onClickCommand(this.loginButton, loginCommand, false);
            // weChatLoginButton
            ViewBindingAdapter.onClickCommand(this.weChatLoginButton, weChatLoginCommand, false);
            // phoneEdit
            CustomEditText.addTextChangedListener(phoneEdit, phoneChangedCommand);
            // captchaImage
            ViewBindingAdapter.onClickCommand(this.captchaImage, identifyCommand, false);
            // tvAgreement
            ViewBindingAdapter.onClickCommand(this.tvAgreement, userAgreementCommand, false);
            // tvSendCode
            ViewBindingAdapter.onClickCommand(this.tvSendCode, privacyPolicyCommand, false);
            // sendCodeButton
            ViewBindingAdapter.onClickCommand(sendCodeButton, sendCodeCommand, false);
        }
        
        // Writes view-model text into the edit field; the opposite direction is handled by the
        // listeners attached below.
        if ((dirtyFlags & 896) != 0) {
            // imageCodeEdit
            CustomEditText.setEditTextString(imageCodeEdit, imageCode);
        }
        
        // The four inverse listeners are attached only when bit 512 is set, that is at
        // construction and on invalidateAll, not when setViewModel sets only 256; they read the
        // current view model themselves and so need no reattaching.
        if ((dirtyFlags & 512) != 0) {
            // imageCodeEdit
            CustomEditText.setChangeListener(imageCodeEdit, listenerPhone);
            // inviteCodeEdit
            CustomEditText.setChangeListener(inviteCodeEdit, listenerCode);
            // smsCodeEdit
            CustomEditText.setChangeListener(smsCodeEdit, listenerPassword);
            // phoneEdit
            CustomEditText.setChangeListener(phoneEdit, listenerInvitation);
        }
        
        if ((dirtyFlags & 800) != 0) {
            // inviteCodeEdit
            CustomEditText.setEditTextString(inviteCodeEdit, inviteCode);
        }
        if ((dirtyFlags & 772) != 0) {
            // smsCodeEdit
            CustomEditText.setEditTextString(smsCodeEdit, smsCode);
        }
        if ((dirtyFlags & 776) != 0) {
            // phoneEdit
            CustomEditText.setEditTextString(phoneEdit, phone);
        }
        
        // Loads the captcha string into captchaImage, passing ic_image_placeholder as the
        // placeholder.
        if ((dirtyFlags & 784) != 0) {
            // captchaImage
            ImageBindingAdapter.setImageBase(captchaImage, captcha, R.mipmap.ic_image_placeholder);
        }
        if ((dirtyFlags & 769) != 0) {
            this.layoutInvitation.setVisibility(layoutInvitationVisibility);
        }
        if ((dirtyFlags & 770) != 0) {
            // Enabled state and text color are updated together, so a disabled button also looks
            // disabled.
            this.sendCodeButton.setEnabled(codeEnabled);
            this.sendCodeButton.setTextColor(codeEnabledColor);
        }
        // The button's label is taken from sendCodeText.
        if ((dirtyFlags & 832) != 0) {
            // sendCodeButton
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
        
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 512 is part of every mask in executeBindings, so any other
            // pending bits are covered. For example, 512 & 776 = 512, so the phone field is still
            // rebound.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including just after invalidateAll or setViewModel.
        synchronized (this) {if (mDirtyFlags != 0) {return true;}}
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the view model, and a value of another type there throws ClassCastException; any
        // other id is reported as not handled by returning false.
        switch(variableId) {
            case 1:     setViewModel((LoginViewModel) variable);
                break;
            default:return false;
        }
        return true;
    }
    
    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 256 alone makes executeBindings re-read the commands and all eight fields, since
        // each mask includes 256, and move the observers to the new view model's fields; it does
        // not reattach the edit listeners.
        synchronized(this) { mDirtyFlags |= 256; }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here match the first argument of each updateRegistration call in
        // executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 : return onChangeViewModelInvitationCodeShow((ObservableBoolean) object, fieldId);
            case 1 : return onChangeViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            case 2 : return onChangeViewModelEtVerificationCode((ObservableField<String>) object, fieldId);
            case 3 : return onChangeViewModelPhoneName((ObservableField<String>) object, fieldId);
            case 4 : return onChangeViewModelImgUrl((ObservableField<String>) object, fieldId);
            case 5 : return onChangeViewModelInvitationCode((ObservableField<String>) object, fieldId);
            case 6 : return onChangeViewModelVerificationCode((ObservableField<String>) object, fieldId);
            case 7 : return onChangeViewModelGraphicsValidation((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInvitationCodeShow(ObservableBoolean viewModelInvitationCodeShow, int fieldId) {
        // Only a change reported for the whole object sets bit 1; other field ids return false and
        // cause no rebind. The handlers below follow the same rule for bits 2 to 128.
        if (fieldId == BR._all    ) {
            synchronized(this) { mDirtyFlags |= 0x1; }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelCodeEnabled(ObservableBoolean viewModelCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x2;     }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelEtVerificationCode(ObservableField<String> viewModelEtVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x4;  }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelPhoneName(ObservableField<String> viewModelPhoneName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x8;   }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelImgUrl(ObservableField<String> viewModelImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x10;   }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelInvitationCode(ObservableField<String> viewModelInvitationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x20;}
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelVerificationCode(ObservableField<String> viewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x40; }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGraphicsValidation(ObservableField<String> viewModelGraphicsValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x80;  }
            return true;
        }
        return false;
    }
    
    private LoginBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0 to 7, used with updateRegistration; the
        // remaining arguments are views taken from the bindings slots and passed to the base
        // class.
        super(component, root, 8
                ,(TextView) bindings[13]        //layout
                ,(Button)        bindings[8]    //loginButton
                ,(ImageView)     bindings[9]    //weChatLoginButton
                ,(CustomEditText)bindings[2]    //imageCodeEdit
                ,(CustomEditText)bindings[7]    //inviteCodeEdit
                ,(CustomEditText)bindings[4]    //smsCodeEdit
                ,(CustomEditText)bindings[1]    //phoneEdit
                ,(ImageView)     bindings[15]   //imgWechat
                ,(ImageView)     bindings[16]   //imgQq
                ,(ImageView)     bindings[3]    //captchaImage
                ,(ImageView)     bindings[18]   //ivCompositeWelcome
                ,(ImageView)     bindings[17]   //imgSina
                ,(LinearLayout)  bindings[20]   //layoutOther
                ,(LinearLayout)  bindings[12]   //idTopView
                ,(RelativeLayout)bindings[14]   //layoutWelcome
                ,(NonFocusingScrollView) bindings[0]   //root scroll view
                ,(TextView)      bindings[5]    //sendCodeButton
                ,(TextView)      bindings[19]);   //ivCompositeOther
        // Clears the binding markers the layout put on these views, now that mapBindings has used
        // them.
        this.loginButton.setTag(null);
        this.weChatLoginButton.setTag(null);
        this.imageCodeEdit.setTag(null);
        this.inviteCodeEdit.setTag(null);
        this.smsCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.captchaImage.setTag(null);
        this.tvAgreement = (TextView) bindings[10];
        this.tvAgreement.setTag(null);
        this.tvSendCode = (TextView) bindings[11];
        this.tvSendCode.setTag(null);
        this.layoutInvitation = (RelativeLayout) bindings[6];
        this.layoutInvitation.setTag(null);
        this.imgClose.setTag(null);
        this.sendCodeButton.setTag(null);
        // Tags the root view with this binding, then marks everything dirty and requests the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }
}
