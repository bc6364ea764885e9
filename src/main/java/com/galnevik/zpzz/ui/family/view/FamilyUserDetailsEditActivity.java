/*
 * Edits one family member's details on a single screen. `initData` copies the family and member
 * ids from the launching intent into `FamilyDetailsAddViewModel`, loads the existing record when a
 * member id is present, and then subscribes to the view model's events. Name, ID number, mobile
 * and job are edited through one `CommonInputDialog`, whose typed content goes back to the
 * matching view-model setter. Birthday, education, living and address choices are handed to
 * view-model pickers. A picked photo comes back through `onActivityResult` as a path and bitmap,
 * which are shown and then uploaded, and the alive checkbox is kept in step with the view model in
 * both directions.
 */
package com.galnevik.zpzz.ui.family.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.CommonInputDialog;

import unnamed.BaseDataBinding;
import androidx.lifecycle.Observer;
import unnamed.ThrowingBiConsumer;

public class FamilyUserDetailsEditActivity extends BaseActivity<BaseDataBinding, FamilyDetailsAddViewModel> {

    private String familyId;
    private String familyRelationUserId;

    private CommonInputDialog commonInputDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_details_add;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // Either extra may be absent; a missing `familyRelationUserId` is stored as null and skips
        // the load below.
        familyId = getIntent().getStringExtra("familyId");
        familyRelationUserId = getIntent().getStringExtra("familyRelationUserId");
        viewModel.familyUserId.set(familyRelationUserId);
        viewModel.familyId.set(familyId);
        viewModel.setIsShow(false);
        viewModel.setSaveShow(true);
        if(familyRelationUserId != null) {
            // The id arrives as a string but the query takes an int, so "42" becomes 42; a
            // non-numeric string makes `parseInt` throw `NumberFormatException`.
            viewModel.getQueryOne(Integer.parseInt(familyRelationUserId));
        }
        viewModel.clickImageEvent.observe(this, (Observer<Void>) unused -> PhotoUtil.Photo(FamilyUserDetailsEditActivity.this, 100));
        viewModel.nameEvent.observe(this, (Observer<String>) s -> {
            // Any dialog still showing is closed first, so at most one input dialog is on screen;
            // `s`, the value sent with the event, is passed to the new dialog.
            dismissInputDialog();
            commonInputDialog = new CommonInputDialog(FamilyUserDetailsEditActivity.this, 10, false, "设置姓名", s, view -> {
                // The field is read when the button is clicked, not when the dialog is built, so
                // this uses whichever dialog the field then holds and does nothing if it has been
                // cleared.
                if (commonInputDialog != null) {
                    viewModel.setName(true, commonInputDialog.getEtContent());
                }
            });
            commonInputDialog.show();
        });
        viewModel.birthdayEvent.observe(this, (Observer<Void>) unused -> viewModel.initTimePicker(true, FamilyUserDetailsEditActivity.this));
        viewModel.cardNoEvent.observe(this, (Observer<String>) s -> {
            dismissInputDialog();
            commonInputDialog = new CommonInputDialog(FamilyUserDetailsEditActivity.this, true, "身份证号", s, view -> {
                if (commonInputDialog != null) {
                    viewModel.setCardNo(true, commonInputDialog.getEtContent());
                }
            });
            commonInputDialog.show();
        });
        viewModel.educationEvent.observe(this, (Observer<Void>) unused -> viewModel.showPickerView(true, FamilyUserDetailsEditActivity.this, 1));
        viewModel.livingEvent.observe(this, (Observer<Void>) unused -> viewModel.showPickerView(true, FamilyUserDetailsEditActivity.this, 2));
        viewModel.mobileEvent.observe(this, (Observer<String>) s -> {
            dismissInputDialog();
            commonInputDialog = new CommonInputDialog(FamilyUserDetailsEditActivity.this, 11, true, "手机号", s, view -> {
                if (commonInputDialog != null) {
                    viewModel.setMobile(true, commonInputDialog.getEtContent());
                }
            });
            commonInputDialog.show();
        });
        viewModel.jobEvent.observe(this, (Observer<String>) s -> {
            dismissInputDialog();
            commonInputDialog = new CommonInputDialog(FamilyUserDetailsEditActivity.this, "职业", s, view -> {
                if (commonInputDialog != null) {
                    viewModel.setJob(true, commonInputDialog.getEtContent());
                }
            });
            commonInputDialog.show();
        });
        viewModel.cityAddressEvent.observe(this, (Observer<Void>) unused -> viewModel.initeducationPicker(true, FamilyUserDetailsEditActivity.this));
        viewModel.backEvent.observe(this, (Observer<Void>) unused -> {
            // The click flips the state: a checked box sends "0" and unchecks, an unchecked box
            // sends "1" and checks, so "1" pairs with checked as in `ifAliveEvent` below.
            if (binding.ifAliveCheckBox.isChecked()) {
                viewModel.setBeLiving(true,"0");
                binding.ifAliveCheckBox.setChecked(false);
            } else {
                viewModel.setBeLiving(true,"1");
                binding.ifAliveCheckBox.setChecked(true);
            }
        });
        viewModel.ifAliveEvent.observe(this, (Observer<Integer>) integer -> {
            // Only the value 1 checks the box; 0, 2 or any other value unchecks it.
            if (integer != 1) {
                binding.ifAliveCheckBox.setChecked(false);
            } else {
                binding.ifAliveCheckBox.setChecked(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to `PhotoUtil`; the callback first
        // shows the bitmap through the view model and then uploads the file at `path`.
        PhotoUtil.onActivityResult(1, FamilyUserDetailsEditActivity.this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String path, Bitmap bitmap) throws Exception {
                viewModel.handImage(bitmap);
                viewModel.uploadImage(true, path);
            }
        });
    }

    private void dismissInputDialog() {
        // A dialog that is already closed is neither dismissed nor cleared here; the callers
        // overwrite the field right after anyway.
        if (commonInputDialog != null && commonInputDialog.isShowing()) {
            commonInputDialog.dismiss();
            commonInputDialog = null;
        }
    }
}
