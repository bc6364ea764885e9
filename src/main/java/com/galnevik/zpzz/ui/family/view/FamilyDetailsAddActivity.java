/*
 * Entry and editing screen for one family member. initData copies the launching intent's family
 * id, member id and relation type into FamilyDetailsAddViewModel, then calls info(). Each
 * view-model event gets one response from this activity: a text input dialog, a date picker, a
 * list picker, the photo picker or a confirmation dialog. Dialog confirm callbacks write values
 * back through view-model setters, always passing false as the first argument. At most one
 * CommonInputDialog is referenced at a time, because every text-dialog handler first calls
 * dismissInputDialog.
 */
package com.galnevik.zpzz.ui.family.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.CommonInputDialog;

import unnamed.BaseDataBinding;
import unnamed.DialogManager;
import androidx.lifecycle.Observer;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.ThrowingBiConsumer;
import com.galnevik.zpzz.R;

/**
 * 新增/修改 家族成员
 */
public class FamilyDetailsAddActivity extends BaseActivity<BaseDataBinding, FamilyDetailsAddViewModel> {

    /**
     * The text dialog currently open. Confirm lambdas read its text through this field, and
     * dismissInputDialog clears it only when the dialog was still showing.
     */
    private CommonInputDialog commonInputDialog;
    private String familyId;
    private String familyRelationUserId;
    private String relationType;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_details_add;
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null for a missing extra, and that null is passed on to the view
        // model unchanged.
        familyId = getIntent().getStringExtra("familyId");
        familyRelationUserId = getIntent().getStringExtra("familyRelationUserId");
        relationType = getIntent().getStringExtra("relationType");
        viewModel.familyId.set(familyId);
        viewModel.familyUserId.set(familyRelationUserId);
        viewModel.relationType.set(relationType);
        // info() runs only after the three fields above are set, so it sees the ids from the
        // intent.
        viewModel.info();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The mobile field starts with a prompt string; the mobile handler below compares against
        // this same resource to tell the prompt apart from a real number.
        viewModel.mobile.set(ResourceUtils.getString(R.string.input_mobile));
        viewModel.clickImageEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

                // Starts the photo picker with request code 100; the chosen image comes back
                // through onActivityResult below.
                PhotoUtil.Photo(FamilyDetailsAddActivity.this, 100);
            }
        });

        viewModel.nameEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                dismissInputDialog();
                // The confirm callback reads the dialog's text at the moment of confirmation. The
                // null check guards against the field having been cleared by dismissInputDialog.
                commonInputDialog = new CommonInputDialog(FamilyDetailsAddActivity.this, 10, false, "设置姓名", s, view -> {
                    if (commonInputDialog != null) {
                        viewModel.setName(false, commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });

        viewModel.birthdayEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

                viewModel.initTimePicker(false, FamilyDetailsAddActivity.this);
            }
        });

        viewModel.cardNoEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(FamilyDetailsAddActivity.this, true, "身份证号", s, view -> {
                    if (commonInputDialog != null) {
                        viewModel.setCardNo(false, commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });

        viewModel.educationEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.showPickerView(false, FamilyDetailsAddActivity.this, 1);

            }
        });

        viewModel.livingEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.showPickerView(false, FamilyDetailsAddActivity.this, 2);
            }
        });

        viewModel.mobileEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                // If the value is still the prompt set in initViewObservable, the dialog opens
                // with an empty field instead of the prompt as editable text.
                if (StringUtils.equals(ResourceUtils.getString(R.string.input_mobile), s)) {
                    s = "";
                }
                commonInputDialog = new CommonInputDialog(FamilyDetailsAddActivity.this, 11, true, "手机号", s, view -> {
                    if (commonInputDialog != null) {
                        viewModel.setMobile(false, commonInputDialog.getEtContent());
                    }
                    // The entered number is also passed to getInfoMobile, outside the null check
                    // above.
                    viewModel.getInfoMobile(commonInputDialog.getEtContent());
                });
                commonInputDialog.show();
            }
        });

        viewModel.jobEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(FamilyDetailsAddActivity.this, "职业", s, view -> {
                    if (commonInputDialog != null) {
                        viewModel.setJob(false, commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });

        viewModel.cityAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.initeducationPicker(false, FamilyDetailsAddActivity.this);
            }
        });

        viewModel.backEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Flips the living flag. A checked box becomes unchecked with beLiving "0"; an
                // unchecked box becomes checked with "1". Both are changed together so the
                // checkbox and the view model stay in step.
                if (binding.livingCheckBox.isChecked()) {
                    viewModel.setBeLiving(false, "0");
                    binding.livingCheckBox.setChecked(false);
                } else {
                    viewModel.setBeLiving(false, "1");
                    binding.livingCheckBox.setChecked(true);
                }
            }
        });

        viewModel.infoMobileEvent.observe(this, new Observer<UserResponse>() {
            @Override
            public void onChanged(UserResponse userResponse) {
                // Only confirming this dialog calls infoUser with the UserResponse carried by the
                // event.
                DialogManager.getInstance().showDialog(FamilyDetailsAddActivity.this, true, "同步信息", "是否同步当前用户个人的信息", view -> {
                    viewModel.infoUser(userResponse);
                });
            }
        });

    }

    /**
     * When the dialog exists but is no longer showing, the reference is kept; the next handler
     * simply overwrites it.
     */
    private void dismissInputDialog() {
        if (commonInputDialog != null && commonInputDialog.isShowing()) {
            commonInputDialog.dismiss();
            commonInputDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil receives the raw result. Its callback passes the bitmap to handImage first,
        // then the uri to uploadImage.
        PhotoUtil.onActivityResult(1, this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String uri, Bitmap bitmap) throws Exception {
                viewModel.handImage(bitmap);
                viewModel.uploadImage(false, uri);
            }
        });

    }
}
