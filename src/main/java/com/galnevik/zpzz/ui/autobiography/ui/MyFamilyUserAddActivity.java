/*
 * Shows a form for adding a family member, or for viewing and editing an existing one, depending
 * on whether the intent carries a userDTO. initParam reads the start-up extras. initViewObservable
 * then sets the view model's visibility flags from the member's edit and bind state and subscribes
 * to the view model's events. Each event opens a dialog or picker here, and the user's choice goes
 * back to a view-model setter or request. Photo results return through onActivityResult and go to
 * the view model for preview and upload.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.manager.AddressManager;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyUserAddVM;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.CommonInputDialog;

import java.util.Map;

import unnamed.DialogManager;
import unnamed.MyFamilyUserAddBinding;
import unnamed.StringUtils;
import unnamed.ThrowingBiConsumer;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.Observer;

public class MyFamilyUserAddActivity extends BaseActivity<MyFamilyUserAddBinding, MyFamilyUserAddVM> {

    /**
     * Member passed in by the caller; null means a new member is being added, and the edit setup,
     * delete and link handlers all read it.
     */
    private MyFamilyResponse.UserDTO userDTO;
    /**
     * Relation code from the intent, 0 when absent, handed to the relations picker each time it
     * opens.
     */
    private int relations;
    /**
     * List position from the intent, 0 when absent, copied onto the view model during observer
     * setup.
     */
    private int position;
    /**
     * Heading chosen during observer setup and applied to the title bar in onResume.
     */
    private String title;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_family_user_add;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Holds the one input dialog at a time; each opener closes the previous one first, and the
     * confirm lambdas read the typed text back through this field.
     */
    private CommonInputDialog commonInputDialog;

    /**
     * Clears the field only when the dialog is showing; a dialog that exists but is hidden stays
     * referenced until the next opener overwrites it.
     */
    private void dismissInputDialog() {
        if (commonInputDialog != null && commonInputDialog.isShowing()) {
            commonInputDialog.dismiss();
            commonInputDialog = null;
        }
    }

    @Override
    public void initParam() {
        userDTO = (MyFamilyResponse.UserDTO) getIntent().getSerializableExtra("userDTO");
        relations = getIntent().getIntExtra("relations", 0);
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Add-mode defaults: delete button and relation tip visible; edit mode below may turn them
        // off.
        viewModel.showRemoveButton.set(true);
        viewModel.showRelationTip.set(true);
        viewModel.position = position;
        title = "添加成员";
        if (userDTO != null) {
            title = "个人信息";
            viewModel.editing.set(true);
            viewModel.setUserDTO(userDTO);
            viewModel.showRemoveButton.set(userDTO.isIfEdit());
            viewModel.showRelationTip.set(userDTO.isIfEdit());
            // The unbind button appears for relation code 8 or for members that can't be edited.
            if (userDTO.getRelations() == 8 || !userDTO.isIfEdit()) {
                viewModel.showUnbindButton.set(true);
            }
            // Bound members other than relation 8 get the unlink label and lose delete and tip;
            // e.g. ifEdit true, ifBind 1, relation 3 ends with delete, tip and unbind hidden and
            // the unlink label, while relation 8 with ifBind 1 keeps the link label and shows
            // unbind.
            if (userDTO.getIfBind() == 1 && userDTO.getRelations() != 8) {
                viewModel.bindStatusText.set("解除关联");
                viewModel.showRemoveButton.set(false);
                viewModel.showRelationTip.set(false);
            } else {
                viewModel.bindStatusText.set("关联用户");
            }
            if (userDTO.getRelations() == 8) {
                viewModel.showRelationTip.set(false);
            }
        }
        viewModel.pickImageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PhotoUtil.Photo(MyFamilyUserAddActivity.this, 100);
            }
        });
        viewModel.nameEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                // The dialog is prefilled with the current value s, and on confirm the typed text
                // goes to the matching setter; the name, id-card and phone dialogs differ only in
                // their extra arguments, title and setter.
                commonInputDialog = new CommonInputDialog(MyFamilyUserAddActivity.this,
                        10, false, "设置姓名", s, v -> {
                    if (null != commonInputDialog) {
                        viewModel.setName(commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.pickRelationEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                viewModel.initRelationsPicker(MyFamilyUserAddActivity.this, relations);
            }
        });
        viewModel.pickBirthdayEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                viewModel.initTimePicker(MyFamilyUserAddActivity.this);
            }
        });
        viewModel.idCardEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(MyFamilyUserAddActivity.this,
                        true, "身份证号", s, v -> {
                    if (null != commonInputDialog) {
                        viewModel.setCardNo(commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.phoneEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissInputDialog();
                commonInputDialog = new CommonInputDialog(MyFamilyUserAddActivity.this,
                        11, true, "手机号", s, v -> {
                    if (null != commonInputDialog) {
                        viewModel.setMobile(commonInputDialog.getEtContent());
                    }
                });
                commonInputDialog.show();
            }
        });
        viewModel.pickAddressEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Ids stay 0 when no address is set; otherwise the stored province, city and area
                // ids go to AddressManager, whose callback hands the resulting map to
                // showPickerView.
                int provinceId = 0;
                int cityId = 0;
                int areaId = 0;
                if (!StringUtils.isEmpty(viewModel.address.get())) {
                    provinceId = viewModel.address.get().getProvinceId();
                    cityId = viewModel.address.get().getCityId();
                    areaId = viewModel.address.get().getAreaId();
                }
                AddressManager.getInstance().address(viewModel, provinceId, cityId, areaId, new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {
                        viewModel.showPickerView(MyFamilyUserAddActivity.this, map);
                    }
                });
            }
        });
        viewModel.finishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Delete confirmation: a bound member is unbound with the flag true instead of
                // being removed, and the message adds the unlink warning; an unbound one is
                // removed directly.
                String msg = "是否删除当前成员。";
                if (userDTO.getIfBind() == 1) {
                    msg = "是否删除当前成员并与之解除关联。";
                }
                DialogManager.getInstance().showDialog(MyFamilyUserAddActivity.this, true, "删除成员", msg, v -> {
                    if (userDTO.getIfBind() == 1) {
                        viewModel.getHomeUnbound(true);
                    } else {
                        viewModel.getHomeRemove();
                    }
                });
            }
        });
        viewModel.unboundEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Acts by bind state: 1 asks to unbind with the flag false, 0 needs an id card or
                // phone to look the member up, and any other value does nothing.
                if (null != userDTO) {
                    if (userDTO.getIfBind() == 1) {
                        DialogManager.getInstance().showDialog(MyFamilyUserAddActivity.this, true, "关联解绑",
                                "是否与当前成员解除关联绑定。", v -> {
                                    viewModel.getHomeUnbound(false);
                                });
                        return;
                    } else if (userDTO.getIfBind() == 0) {
                        if (StringUtils.isEmpty(viewModel.idCard.get()) && StringUtils.isEmpty(viewModel.phone.get())) {
                            DialogManager.getInstance().showDialog(MyFamilyUserAddActivity.this, false, "提示",
                                    "无身份证或电话号码无法与当前用户建立关系", v -> {

                                    });
                            return;
                        }
                        // Phone wins when both are filled; e.g. id card filled and phone empty
                        // runs the id-card lookup, while both filled runs the phone lookup.
                        if (StringUtils.isEmpty(viewModel.phone.get())) {
                            viewModel.getIdCardFind();
                        } else {
                            viewModel.getPhoneFind();
                        }
                    }
                }
            }
        });
        viewModel.familyIdEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A missing or 0 family id means the lookup matched no registered account, so only
                // a notice is shown; any other id gets an invite confirmation that passes it to
                // getBindLaunch.
                if (StringUtils.isEmpty(integer) || integer == 0) {
                    DialogManager.getInstance().showDialog(MyFamilyUserAddActivity.this, false, "提示",
                            "该手机号或身份证成员没有注册APP，无法关联成员", v -> {
                            });
                    return;
                }
                DialogManager.getInstance().showDialog(MyFamilyUserAddActivity.this, true, "邀请关联",
                        "发送邀请关联信息，待对方确定后即可关联用户。", v -> {
                            viewModel.getBindLaunch(integer);
                        });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to PhotoUtil with the fixed first argument 1; its callback
        // supplies the file path and bitmap, and handImage gets the bitmap before uploadImage gets
        // the path.
        PhotoUtil.onActivityResult(1, MyFamilyUserAddActivity.this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String file, Bitmap bitmap) throws Exception {
                viewModel.handImage(bitmap);
                viewModel.uploadImage(file);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the heading on every resume.
        binding.imageView.titleText.setText(title);
    }
}
