/*
 * Form for adding an experience with a photo. When the view model posts closeEvent, the activity
 * opens the photo picker through PhotoUtil with request code 100. The result comes back to
 * onActivityResult, where PhotoUtil hands over a string and a Bitmap. The Bitmap goes to the view
 * model's handImage and the string goes to uploadImage.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceAddViewModel;
import com.galnevik.zpzz.util.PhotoUtil;

import androidx.lifecycle.Observer;
import unnamed.MessageDetailFormBinding;
import unnamed.ThrowingBiConsumer;
import com.galnevik.zpzz.R;

public class ExperienceAddActivity extends BaseActivity<MessageDetailFormBinding, ExperienceAddViewModel> {


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_experience_add;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.closeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                PhotoUtil.Photo(ExperienceAddActivity.this, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtil.onActivityResult(2, this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String s, Bitmap bitmap) throws Exception {
                // The bitmap is passed on before the upload starts, so the view model has the
                // image before uploadImage runs.
                viewModel.handImage(bitmap);
                viewModel.uploadImage(s);
            }
        });
    }

}
