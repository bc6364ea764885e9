/*
 * Shows the shopping cart. The layout is bound to the view model, and the activity itself only
 * handles deletion: each non-zero selectedCount value opens a confirmation dialog, and confirming
 * asks the view model to remove the items.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.View;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.ShoppingTrolleyVM;

import unnamed.DialogManager;
import unnamed.ShoppingTrolleyBinding;
import androidx.lifecycle.Observer;

/**
 * 购物车
 */
public class ShoppingTrolleyActivity extends BaseActivity<ShoppingTrolleyBinding, ShoppingTrolleyVM> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shopping_trolley;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.selectedCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A zero count shows nothing. Every non-zero value opens a dialog, including a
                // value repeated from the last event.
                if (integer == 0 ) return;
                DialogManager.getInstance().showDialog(ShoppingTrolleyActivity.this, true, "删除", "确认删除选中商品？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal runs only after confirmation; the view model decides which items
                        // are removed.
                        viewModel.getCartRemove();
                    }
                });
            }
        });

    }
}
