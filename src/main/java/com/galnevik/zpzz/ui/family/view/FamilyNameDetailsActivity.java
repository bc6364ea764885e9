/*
 * Shows where one surname comes from. initParam reads a FamilyNameDTO from the intent's
 * serializable extras. onResume writes the surname with "氏起源" appended into the toolbar title and
 * the description into the body text. If the extra is missing, both views are left as the layout
 * defines them.
 */
package com.galnevik.zpzz.ui.family.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.FamilyNameResponse;
import com.galnevik.zpzz.ui.family.viewModel.FamilyNameDetailsViewModel;

import unnamed.BaseViewModelBinding;
import com.galnevik.zpzz.R;

/**
 * 姓氏的来源介绍
 *
 */
public class FamilyNameDetailsActivity extends BaseActivity<BaseViewModelBinding, FamilyNameDetailsViewModel> {

    private FamilyNameResponse.FamilyNameDTO familyNameDTO;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_name_details;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing extra yields null; casting null is allowed, so the field stays null and
        // onResume skips filling the views.
        familyNameDTO = (FamilyNameResponse.FamilyNameDTO)getIntent().getSerializableExtra("familyNameDTO");

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (familyNameDTO!=null){
            // For a surname 王 the title becomes 王氏起源. The text is rewritten on every resume.
            binding.toolbar.titleText.setText(familyNameDTO.getSurname() + "氏起源");
            binding.titleView.setText(familyNameDTO.getNameDesc());
        }
    }
}
