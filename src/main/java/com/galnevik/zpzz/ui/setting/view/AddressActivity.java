/*
 * Screen for adding or editing a receiving address. Intent extras read in initParam are passed to
 * the view model in initViewObservable, so the base class must call initParam first. After that
 * the activity reacts to view model events: it hides the keyboard before opening the area picker,
 * keeps the default-address switch in step with the view model's flag, and asks for confirmation
 * in a dialog before calling the view model's remove request.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.setting.viewModel.AddressVM;

import unnamed.AddressBinding;
import unnamed.DialogManager;
import androidx.lifecycle.Observer;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity<AddressBinding, AddressVM> {

    private ReceivingSelectResponse.RecordsDTO recordsDTO;
    private boolean ifAddAddress;
    private boolean ifDelete;

    @Override
    public void initParam() {
        super.initParam();
        // Null when no record extra was passed, as for a new address; initViewObservable then
        // skips setInfo and the form keeps the view model's own starting values.
        recordsDTO = (ReceivingSelectResponse.RecordsDTO) getIntent().getSerializableExtra("recordsDTO");
        ifAddAddress = getIntent().getBooleanExtra("ifAddAddress", false);
        ifDelete = getIntent().getBooleanExtra("ifDelete", false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (recordsDTO != null) {
            viewModel.setInfo(recordsDTO);
        }
        viewModel.setIfAddAddress(ifAddAddress);
        // The ifDelete extra seeds the view model's defaultChecked field, not any delete action.
        viewModel.defaultChecked.set(ifDelete);
        viewModel.areaEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The soft keyboard is hidden first so it does not cover the picker; peekDecorView
                // can return null before the window has a decor view, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                viewModel.showPickerView(AddressActivity.this);
            }
        });
        viewModel.defaultSwitchEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The switch is flipped by hand here: a checked switch sends 0 to the view model
                // and is unchecked, an unchecked one sends 1 and is checked.
                if (binding.switchButton.isChecked()) {
                    viewModel.setIfDefault(0);
                    binding.switchButton.setChecked(false);
                } else {
                    viewModel.setIfDefault(1);
                    binding.switchButton.setChecked(true);
                }
            }
        });
        viewModel.ifDefaultLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 checks the switch; 0 or any other number unchecks it, so a flag
                // of 2 would show as not default.
                if (integer != 1) {
                    binding.switchButton.setChecked(false);
                } else {
                    binding.switchButton.setChecked(true);
                }
            }
        });
        viewModel.deleteEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The remove request runs only from the dialog's confirm callback, never straight
                // from the delete event.
                DialogManager.getInstance().showDialog(AddressActivity.this, true, "地址删除", "是否删除该地址？",
                        view -> viewModel.getReceivingRemove());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
