/*
 * Handles the work done when the main screen starts. initUser asks ApiManager for the current user
 * and stores the profile fields in SpUtil through saveInfo. It also binds the user id as the push
 * account once, and forces the mobile binding screen when the profile has no phone number.
 * saveInfo then sends "main_inform", the token MineViewModel registers for to reload its fields
 * from SpUtil. isOpened prompts about disabled notifications on a counter kept in SpUtil; when the
 * user accepts, notificationUi opens the system settings page suited to the device's API level.
 */
package com.galnevik.zpzz.ui.main.videModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.setting.view.BindActivity;

import unnamed.DialogManager;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.SpUtil;
import unnamed.StringUtils;
import com.galnevik.zpzz.R;

public class MainViewModel extends BaseViewModel {
    public MainViewModel(Application application) {
        super(application);
    }

    // 更新用户信息
    public void initUser(boolean ifReLogin) {
        ApiManager.INSTANCE.initUser(this, new Consumer<UserResponse>() {
            @Override
            public void accept(UserResponse userResponse) throws Exception {
                saveInfo(userResponse);
                // 绑定推送账号
                if (!SpUtil.getInstance().getBoolean("clientId_bind")) {
                    // clientId_bind is written only in onSuccess, so a failed bind is tried again
                    // on the next initUser call.
                    PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(userResponse.getId()), new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            SpUtil.getInstance().put("clientId_bind", true);
                            Log.d("MainViewModel", "bind success");
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
                // 强制跳转至绑定页面
                if (StringUtils.isEmpty(userResponse.getMobile())) {
                    // With no mobile number on the profile, BindActivity opens with
                    // isMandatoryBinding set to true.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMandatoryBinding", true);
                    startActivity(BindActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Builds a settings intent for each API level. From 26, the app package goes in
     * EXTRA_APP_PACKAGE; from 21 to 25, the package and uid go in app_package and app_uid; below
     * 21, the app details screen is opened by package URI. Any exception while building or
     * starting the intent is caught and ignored.
     */
    private void notificationUi(Context activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= 26) {
                // 8.0及以上
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            }
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                //5.0-7.1
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            if (Build.VERSION.SDK_INT < 21) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * A null response writes nothing and sends no main_inform message.
     */
    private void saveInfo(UserResponse userResponse) {
        //用户信息
        if (userResponse != null) {
            SpUtil.getInstance().put("ifUnRead", userResponse.getIfUnRead());
            SpUtil.getInstance().put("createTime", userResponse.getCreateTime());
            SpUtil.getInstance().put("id", userResponse.getId());
            SpUtil.getInstance().put("name", userResponse.getName());
            SpUtil.getInstance().put("imgUrl", userResponse.getImgUrl());
            SpUtil.getInstance().put("ifVip", userResponse.getIfVip());
            SpUtil.getInstance().put("qrCodeTimes", userResponse.getQrCodeTimes());
            SpUtil.getInstance().put("billTimes", userResponse.getBillTimes());
            SpUtil.getInstance().put("familyTimes", userResponse.getFamilyTimes());
            SpUtil.getInstance().put("mobile", userResponse.getMobile());
            SpUtil.getInstance().put("slogan", userResponse.getSlogan());
            SpUtil.getInstance().put("serviceMobile", userResponse.getServiceMobile());
            SpUtil.getInstance().put("inviteCode",userResponse.getInviteCode());
            // Sent only after every field is written, so listeners read the new values.
            Messenger.getDefault().sendNoMsg("main_inform");
        }
    }

    /**
     * The counter starts at -1 when unset. With notifications off, the first call stores 0 and,
     * because the old value was -1, shows the dialog and resets to 0. The next calls store 1, 2
     * and 3, and the fourth reaches 4, shows the dialog and resets to 0 again. With notifications
     * on, the counter is not touched.
     */
    public void isOpened(final Context activity) {
        int isOpenedInform = SpUtil.getInstance().getInt("is_opened_inform", -1);
        boolean isOpened = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isOpened) {
            int openedCount = isOpenedInform + 1;
            SpUtil.getInstance().put("is_opened_inform", openedCount);
            //第一次肯定是 -1
            if (openedCount >= 4 || isOpenedInform == -1) {
                DialogManager.getInstance().showDialog(activity, false, R.mipmap.ic_dialog_notification, "去开启", "要获得通知推送，需要设置通知权限。", view -> {
                    notificationUi(activity);
                });
                SpUtil.getInstance().put("is_opened_inform", 0);
            }
        }
    }
}
