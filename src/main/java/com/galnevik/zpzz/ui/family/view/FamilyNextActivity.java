/*
 * Collects five launching-intent extras and hands them in one call to FamilyNextViewModel.getInfo:
 * name, introduction, head image url, an int type and an id. It then disables the recycler view's
 * item animator.
 */
package com.galnevik.zpzz.ui.family.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilyNextViewModel;

import unnamed.FamilyNextBindingBase;
import com.galnevik.zpzz.R;

public class FamilyNextActivity extends BaseActivity<FamilyNextBindingBase, FamilyNextViewModel> {


    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_next;
    }

    @Override
    public void initData() {
        super.initData();
        String familyName = getIntent().getStringExtra("familyName");
        String familyIntroduce = getIntent().getStringExtra("familyIntroduce");
        String familyHeadUrl = getIntent().getStringExtra("familyHeadUrl");
        // type falls back to 0 when the extra is absent or not stored as an int.
        int type = getIntent().getIntExtra("type",0);
        String id=getIntent().getStringExtra("id");
        viewModel.getInfo(familyName,familyIntroduce,familyHeadUrl,type,id);
        // With a null animator, RecyclerView skips its default change animations, so updated items
        // redraw in place.
        binding.recyclerView.setItemAnimator(null);
    }

}
