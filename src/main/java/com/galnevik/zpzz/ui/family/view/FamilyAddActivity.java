/*
 * Screen for adding a family tree. When the view model fires photoEvent, the activity opens the
 * photo picker with request code 100. The returned result is passed to PhotoUtil, which calls back
 * with a path and a bitmap. Both are then handed to the view model.
 */
package com.galnevik.zpzz.ui.family.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel;
import com.galnevik.zpzz.util.PhotoUtil;

import unnamed.BaseFamilyAddBinding;
import androidx.lifecycle.Observer;
import unnamed.ThrowingBiConsumer;

/**
 * 添加家庭树
 */
public class FamilyAddActivity extends BaseActivity<BaseFamilyAddBinding, FamilyAddViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.photoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                PhotoUtil.Photo(FamilyAddActivity.this, 100);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil uses requestCode and resultCode to decide whether to call back; handImage
        // receives the bitmap before uploadImage receives the path.
        PhotoUtil.onActivityResult(1, this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String imageUrl, Bitmap bitmap) throws Exception {
                viewModel.handImage(bitmap);
                viewModel.uploadImage(imageUrl);
            }

        });

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_family_add;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class sets the view model on the layout.
        return 1;
    }

}
