/*
 * Reuses the add/edit layout and FamilyDetailsAddViewModel to fetch one member, then hands off to
 * a web page. initData calls h5Url, sets the show and save flags, and queries the member when an
 * id was passed. When userEvent delivers the user, a ShareBean is built, serialized with Gson,
 * encoded, and appended as the param query to viewModel.person. WebViewActivity then opens with
 * that URL and a fixed toolbar title.
 */
package com.galnevik.zpzz.ui.family.view;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.ShareBean;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;

import unnamed.BaseDataBinding;
import unnamed.Logger;
import androidx.lifecycle.Observer;
import unnamed.SpUtil;
import com.galnevik.zpzz.R;

/**
 * 个人动态信息
 */
public class FamilyUserDetailsActivity extends BaseActivity<BaseDataBinding, FamilyDetailsAddViewModel> {

    private String familyRelationUserId;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_details_add;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.h5Url();
        familyRelationUserId = getIntent().getStringExtra("familyRelationUserId");
        // Both flags are set to true before the query.
        viewModel.setIsShow(true);
        viewModel.setSaveShow(true);
        if (familyRelationUserId != null) {
            // The null check avoids parsing a missing id; a non-numeric string would still make
            // Integer.parseInt throw NumberFormatException.
            viewModel.getQueryOne(Integer.parseInt(familyRelationUserId));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userEvent.observe(this, new Observer<UserResponse>() {
            @Override
            public void onChanged(UserResponse userResponse) {
                // The id read from SpUtil is compared with the member's app user id to decide
                // whether the page shows the viewer's own profile.
                int userId = SpUtil.getInstance().getInt("id");
                if (userResponse != null) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setUserId(userResponse.getAppUserId());
                    // Example: a stored id of 7 and an appUserId of 7 set ifSelf to true; any
                    // other appUserId sets it to false.
                    if (userId == userResponse.getAppUserId()) {
                        shareBean.setIfSelf(true);
                    } else {
                        shareBean.setIfSelf(false);
                    }
                    // ifApp is always true for links built here.
                    shareBean.setIfApp(true);
                    String shareString = new Gson().toJson(shareBean);
                    // The bean's JSON is Base64-encoded on one line and URL-encoded as the param
                    // query value after viewModel.person.
                    String str2 = Uri.encode(Base64.encodeToString(shareString.getBytes(), Base64.NO_WRAP));
                    String webUrl = viewModel.person + "?param=" + str2;
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", webUrl);
                    bundle.putString("toolbarTitle", "个人动态信息");
                    // The full URL, including the encoded param, is written to the log at error
                    // level.
                    Logger.e(webUrl);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });

    }
}
