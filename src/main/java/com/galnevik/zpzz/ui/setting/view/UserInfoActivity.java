/*
 * Turns view model events into user-info editing: dialogs for free-text fields, view-model pickers
 * for choice fields, and a photo flow for the avatar. Every edit ends in getUserUpdate with a
 * one-entry map whose key names the field being changed. The four text fields share a single
 * dialog field, which is dismissed and replaced each time a new one opens. The avatar result comes
 * back through onActivityResult, where the bitmap and the file path are handed to separate view
 * model calls.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.content.Intent;
import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.UserInfoViewModel;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.CommonInputDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.ThrowingBiConsumer;
import unnamed.UserInfoBindingBase;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

/**
 * @desc 用户信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoBindingBase, UserInfoViewModel> {


    /**
     * Holds the one input dialog currently open. The name, ID-card, slogan and job observers all
     * replace it, so at most one of these dialogs is referenced at a time.
     */
    private CommonInputDialog commonInputDialog;


    /**
     * Dismisses and clears the field only while the dialog is showing. A dialog that was already
     * closed keeps its reference until the next observer overwrites it.
     */
    private void dismissInputDialog() {
        if (commonInputDialog != null && commonInputDialog.isShowing()) {
            commonInputDialog.dismiss();
            commonInputDialog = null;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Sends the opposite of the current checkbox state: checked sends "0", unchecked sends
        // "1". The box itself changes only through marriedStatus.
        viewModel.sloganEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (binding.marriedCheckBox.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifMarried", "0");
                    viewModel.getUserUpdate(map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifMarried", "1");
                    viewModel.getUserUpdate(map);
                }
            }
        });

        viewModel.marriedStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 0 unchecks the box and any other value checks it, so a status of 2
                // also shows as checked.
                if (integer == 0) {
                    binding.marriedCheckBox.setChecked(false);
                } else {
                    binding.marriedCheckBox.setChecked(true);
                }
            }
        });
        viewModel.headEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Opens the photo picker. Its result returns in onActivityResult below, which
                // passes the request code on to PhotoUtil.
                PhotoUtil.Photo(UserInfoActivity.this, 100);
            }
        });
        viewModel.nameText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The old dialog is closed before the new one is built, so two input dialogs are
                // never left stacked.
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(UserInfoActivity.this, 10, false,
                        "设置姓名", s, v -> {
                    // The click callback reads the field, not a local variable, so it uses
                    // whichever dialog is stored when the button is pressed. The null check covers
                    // the case where the field has already been cleared.
                    if (commonInputDialog != null) {
                        // Only the name refuses empty text. The ID-card, slogan and job dialogs
                        // below send whatever is typed, including an empty string.
                        if (!StringUtils.isEmpty(commonInputDialog.getEtContent())) {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", commonInputDialog.getEtContent());
                            viewModel.getUserUpdate(map);
                        }
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.genderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The gender picker is built and shown by the view model and needs this activity
                // as its context. The birthday and education pickers below work the same way.
                viewModel.initGenderPicker(UserInfoActivity.this);
            }
        });
        viewModel.birthdayEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.initTimePicker(UserInfoActivity.this);
            }
        });
        viewModel.cardNoText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(UserInfoActivity.this, true, "身份证号", s, v -> {
                    if (commonInputDialog != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("cardNo", commonInputDialog.getEtContent());
                        viewModel.getUserUpdate(map);
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.sloganText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(UserInfoActivity.this, 19, false, "个人留言", s, v -> {
                    if (commonInputDialog != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("slogan", commonInputDialog.getEtContent());
                        viewModel.getUserUpdate(map);
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.jobText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(UserInfoActivity.this, "职业", s, v -> {
                    if (commonInputDialog != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("job", commonInputDialog.getEtContent());
                        viewModel.getUserUpdate(map);
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.educationEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.initeducationPicker(UserInfoActivity.this);
            }
        });

        viewModel.addressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // showPickerView serves two fields, told apart by its second argument: 1 here for
                // the address event, and 2 in the job observer below.
                viewModel.showPickerView(UserInfoActivity.this, 1);
            }
        });
        viewModel.jobEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.showPickerView(UserInfoActivity.this, 2);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil decides whether this result belongs to the photo flow and, if so, calls back
        // with the saved path and the bitmap. The cast picks the functional type for the lambda.
        PhotoUtil.onActivityResult(1, this, requestCode, resultCode, data, (ThrowingBiConsumer<String, android.graphics.Bitmap>) (photoPath, bit) -> {
            //上传头像
            viewModel.handImage(bit);
            // handImage receives the bitmap and uploadImage receives the file path, so the two
            // steps get different forms of the same photo.
            viewModel.uploadImage(photoPath);
        });
    }
}
