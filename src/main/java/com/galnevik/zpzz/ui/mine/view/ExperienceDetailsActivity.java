/*
 * Shows and edits one experience record passed in the intent extra "entity". initParam reads the
 * record before initData hands it to the view model. Three view-model events drive the UI:
 * saveStartEvent moves focus to the container and hides the keyboard, closeEvent opens the photo
 * picker, and idEvent asks for confirmation and then deletes the record by id. Photo results come
 * back through onActivityResult and go to handImage and uploadImage.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceDetailsViewModel;
import com.galnevik.zpzz.util.PhotoUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Action;
import androidx.lifecycle.Observer;
import unnamed.DialogManager;
import unnamed.ExperienceDetailsBinding;
import unnamed.ThrowingBiConsumer;
import unnamed.ToastUtil;
import com.galnevik.zpzz.R;

public class ExperienceDetailsActivity extends BaseActivity<ExperienceDetailsBinding, ExperienceDetailsViewModel> {
    private ExperienceResponse.RecordsDTO entity;

    @Override
    public void initParam() {
        // The cast expects a RecordsDTO. If the extra is missing, getSerializableExtra returns
        // null and that null is passed to the view model.
        entity = (ExperienceResponse.RecordsDTO) getIntent().getSerializableExtra("entity");
    }

    @Override
    public void initData() {
        viewModel.setEntity(entity);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_experience_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.saveStartEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Making the container focusable and requesting focus moves focus out of the edit
                // text before the keyboard is hidden.
                binding.container.setFocusable(true);
                binding.container.setFocusableInTouchMode(true);
                binding.container.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
            }
        });
        viewModel.closeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                PhotoUtil.Photo(ExperienceDetailsActivity.this, 100);
            }
        });
        viewModel.idEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The deletion runs only from the dialog's confirm click. The id posted in idEvent
                // is captured for that request.
                DialogManager.getInstance().showDialog(
                        ExperienceDetailsActivity.this, true, "经历删除", "是否删除？", view -> {

                            Map<String, String> map = new HashMap<>();
                            map.put("id",s);
                            // Deletion goes through the same edit request, with status set to "0"
                            // alongside the id as the only two fields.
                            map.put("status", String.valueOf(0));
                            viewModel.getExperienceEdit(map, new Action() {
                                @Override
                                public void run() throws Exception {
                                    ToastUtil.showShort("删除成功");
                                    // The screen closes only after the action passed to
                                    // getExperienceEdit runs.
                                    finish();
                                }
                            });

                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtil.onActivityResult(2, this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String s, Bitmap bitmap) throws Exception {
                viewModel.handImage(bitmap);
                viewModel.uploadImage(s);
            }
        });
    }
}
