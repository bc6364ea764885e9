/*
 * Invitation screen that can save the invite card as an image and copy the invite code. On the
 * view model's back event it hides the invite button, asks for storage permissions and, if they
 * are granted, saves the invite layout to the gallery. The button is shown again whether or not
 * permission was granted. The rule event copies the invite code text to the clipboard and shows a
 * toast.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.InviteViewModel;
import com.galnevik.zpzz.util.PhotoUtil;

import unnamed.InviteBinding;
import androidx.lifecycle.Observer;
import io.reactivex.functions.Consumer;
import unnamed.ToastUtil;

/**
 * 邀请有礼
 */
public class InviteActivity extends BaseActivity<InviteBinding, InviteViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // 截图保存前先隐藏按钮
                binding.inviteButton.setVisibility(View.GONE);
                // RxPermissions emits one Boolean for the combined request, true only when both
                // storage permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(InviteActivity.this);
                rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE"
                        , "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The image is taken while the button is still hidden, so the
                                    // button is left out of the saved picture; it is shown again
                                    // only afterwards.
                                    PhotoUtil.saveToGallery(InviteActivity.this, binding.inviteLayout);
                                    binding.inviteButton.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtil.showShort("权限被拒绝");
                                    binding.inviteButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        });
        viewModel.ruleEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is a fixed string; the copied text is whatever the invite code
                // view shows at that moment.
                ClipData mClipData = ClipData.newPlainText("invitationCode", binding.inviteCodeText.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("已复制到粘贴板");
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
