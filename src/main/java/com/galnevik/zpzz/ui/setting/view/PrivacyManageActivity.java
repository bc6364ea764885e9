/*
 * Privacy settings screen with five toggles: modify data, poster, experience, autobiography and
 * home. Each item event from the view model sends a one-key update map to getPrivacyUpdate with
 * the opposite of the switch's current state, "1" to turn it on and "0" to turn it off, and then
 * flips the matching switch itself. The privacy event carries the current settings and sets each
 * switch from its flag.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.PrivacyManageResponse;
import com.galnevik.zpzz.ui.setting.viewModel.PrivacyManageViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.BasePrivacyManageBinding;
import androidx.lifecycle.Observer;

/**
 * 隐私管理
 */
public class PrivacyManageActivity extends BaseActivity<BasePrivacyManageBinding, PrivacyManageViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The new value is the opposite of the switch's current state: a checked switch sends
        // ifModifyData "0" and is unchecked, an unchecked one sends "1" and is checked. Values go
        // into the map as strings.
        viewModel.firstItemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (binding.modifyDataSwitch.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifModifyData", "0");
                    // Each update map holds exactly one key, so only the setting that was toggled
                    // is sent.
                    viewModel.getPrivacyUpdate(map);
                    binding.modifyDataSwitch.setChecked(false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifModifyData", "1");
                    viewModel.getPrivacyUpdate(map);
                    binding.modifyDataSwitch.setChecked(true);
                }
            }
        });
        // Same toggle pattern for the poster setting, sent under the key ifPoster.
        viewModel.secondItemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (binding.posterSwitch.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifPoster", "0");
                    viewModel.getPrivacyUpdate(map);
                    binding.posterSwitch.setChecked(false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifPoster", "1");
                    viewModel.getPrivacyUpdate(map);
                    binding.posterSwitch.setChecked(true);
                }
            }
        });
        // Same toggle pattern for the experience setting, sent under the key ifExperience.
        viewModel.thirdItemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (binding.experienceSwitch.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifExperience", "0");
                    viewModel.getPrivacyUpdate(map);
                    binding.experienceSwitch.setChecked(false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifExperience", "1");
                    viewModel.getPrivacyUpdate(map);
                    binding.experienceSwitch.setChecked(true);
                }
            }
        });
        // Same toggle pattern for the autobiography setting, sent under the key ifAutobiography.
        viewModel.fourthItemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (binding.autobiographySwitch.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifAutobiography", "0");
                    viewModel.getPrivacyUpdate(map);
                    binding.autobiographySwitch.setChecked(false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifAutobiography", "1");
                    viewModel.getPrivacyUpdate(map);
                    binding.autobiographySwitch.setChecked(true);
                }
            }
        });
        // Same toggle pattern for the home setting, sent under the key ifHome.
        viewModel.fifthItemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (binding.homeSwitch.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifHome", "0");
                    viewModel.getPrivacyUpdate(map);
                    binding.homeSwitch.setChecked(false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("ifHome", "1");
                    viewModel.getPrivacyUpdate(map);
                    binding.homeSwitch.setChecked(true);
                }
            }
        });
        // Sets all five switches from the response. Setting them here sends no updates, because
        // update requests are only made from the item events.
        viewModel.privacyEvent.observe(this, new Observer<PrivacyManageResponse>() {
            @Override
            public void onChanged(PrivacyManageResponse privacyManageResponse) {
                // Only 0 unchecks a switch; any other value checks it, so an ifModifyData of 1, or
                // of 2, leaves modifyDataSwitch checked.
                if (privacyManageResponse.getIfModifyData() == 0) {
                    binding.modifyDataSwitch.setChecked(false);
                } else {
                    binding.modifyDataSwitch.setChecked(true);
                }
                if (privacyManageResponse.getIfPoster() == 0) {
                    binding.posterSwitch.setChecked(false);
                } else {
                    binding.posterSwitch.setChecked(true);
                }
                if (privacyManageResponse.getIfExperience() == 0) {
                    binding.experienceSwitch.setChecked(false);
                } else {
                    binding.experienceSwitch.setChecked(true);
                }
                if (privacyManageResponse.getIfAutobiography() == 0) {
                    binding.autobiographySwitch.setChecked(false);
                } else {
                    binding.autobiographySwitch.setChecked(true);
                }
                if (privacyManageResponse.getIfHome() == 0) {
                    binding.homeSwitch.setChecked(false);
                } else {
                    binding.homeSwitch.setChecked(true);
                }


            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_manage;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
