/*
 * Only supplies the feedback layout and the variable id that BaseActivity asks for; all other
 * behavior is left to UserFeedbackViewModel and the layout.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.UserFeedbackViewModel;

import unnamed.UserFeedbackBindingBase;
import com.galnevik.zpzz.R;

public class UserFeedbackActivity extends BaseActivity<UserFeedbackBindingBase, UserFeedbackViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_feedback;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
