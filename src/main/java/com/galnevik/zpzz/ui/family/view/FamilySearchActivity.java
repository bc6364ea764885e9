/*
 * Condition search inside one family. The family id from the intent goes to FamilySearchViewModel
 * before any list work. The refresh header and footer are set up, the view model's finish events
 * end their loading states, and clearEvent empties the search box.
 */
package com.galnevik.zpzz.ui.family.view;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel;

import unnamed.FamilySearchBindingBase;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

/**
 * 家族详情-搜索 条件查询
 */
public class FamilySearchActivity extends BaseActivity<FamilySearchBindingBase, FamilySearchViewModel> {

    /**
     * Kept as an int, unlike the String familyId read by FamilyDetailsAddActivity, so the launcher
     * must store it with the matching type.
     */
    private int familyId;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_search;
    }

    @Override
    public void initData() {
        super.initData();
        // getIntExtra returns 0 if the extra is missing or was stored as another type, and the
        // view model then receives 0.
        familyId = getIntent().getIntExtra("familyId", 0);
        viewModel.familyId(familyId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));

        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Ends the header refresh once the view model reports the refresh is finished.
                binding.refreshLayout.finishRefreshing();
            }
        });

        viewModel.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Ends the footer load-more once the view model reports it is finished.
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.clearEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.searchEditText.setText("");
                // The cursor goes to the end of the cleared text, position 0.
                binding.searchEditText.setSelection(binding.searchEditText.getText().length());
            }
        });
    }
}
