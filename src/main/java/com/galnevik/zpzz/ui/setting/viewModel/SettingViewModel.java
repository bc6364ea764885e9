/*
 * Backs the settings screen: on creation it fills observable fields for the app version, the
 * stored mobile number and the cache size, and fetches the H5 page URLs used by the agreement,
 * privacy and about-us commands. Most commands just open another activity, some with Bundle flags,
 * while logout and account cancellation only fire single-shot events for an observer to act on.
 * The mobile field also follows later "phone" messages from Messenger, so it can change after
 * creation.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.setting.view.BindActivity;
import com.galnevik.zpzz.ui.setting.view.PrivacyManageActivity;
import com.galnevik.zpzz.ui.setting.view.ShippingAddressActivity;
import com.galnevik.zpzz.ui.setting.view.UserFeedbackActivity;
import com.galnevik.zpzz.ui.setting.view.UserInfoActivity;
import com.galnevik.zpzz.ui.setting.view.VersionsActivity;
import com.galnevik.zpzz.util.CacheUtils;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import unnamed.CenterViewModel;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.SpUtil;

public class SettingViewModel extends BaseViewModel {
    public SingleLiveEvent<Void> logoutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> cancelAccountEvent = new SingleLiveEvent<>();
    public ObservableField<String> mobile = new ObservableField("");
    public ObservableField<String> cacheSize = new ObservableField("");
    public ObservableField<String> version = new ObservableField("");

    /**
     * These three URLs stay null until the getH5Url callback fills them, and the web view commands
     * read them at tap time, so a tap before then passes a null "webUrl".
     */
    private String aboutUsUrl;
    private String agreementUrl;
    private String privacyUrl;

    // h5路径
    public void h5Url() {
        // Each URL is looked up by key in the returned map, and a key missing from the map sets
        // its field to null.
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                aboutUsUrl = map.get("aboutUs");
                agreementUrl = map.get("agreement");
                privacyUrl = map.get("privacy");
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //收到手机号消息后更新显示
        Messenger.getDefault().register(this, "phone", String.class,
                new BindingConsumer<String>() {
                    @Override
                    public void call(String s) {
                        mobile.set(s);
                    }
                });
        version.set(AppUtils.getVersion(MyApplication.getContext()));
        mobile.set(SpUtil.getInstance().getString("mobile"));
        // Reading the cache size can throw; the exception is only printed, which leaves cacheSize
        // at its initial empty string.
        try {
            cacheSize.set(CacheUtils.getTotalCacheSize(MyApplication.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        h5Url();
    }

    /**
     * Returns the service number kept in SpUtil under "serviceMobile"; nothing in this class loads
     * or refreshes that value.
     */
    public String phone() {
        return SpUtil.getInstance().getString("serviceMobile");
    }

    public BindingCommand privacyManageCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(PrivacyManageActivity.class);
        }
    });

    public BindingCommand shippingAddressCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Both flags are false here, in contrast with the add-address command in
            // ShippingAddressVM, which sets both to true.
            bundle.putBoolean("isShowChiose", false);
            bundle.putBoolean("ifDelete", false);
            startActivity(ShippingAddressActivity.class, bundle);

        }
    });
    public BindingCommand userInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(UserInfoActivity.class);
        }
    });
    public BindingCommand bindCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMandatoryBinding", false);
            startActivity(BindActivity.class, bundle);
        }
    });
    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(UserFeedbackActivity.class);
        }
    });
    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The title is fixed per command while the URL comes from the fetched map; the privacy
            // and about-us commands follow the same pattern.
            bundle.putString("webUrl", agreementUrl);
            bundle.putString("toolbarTitle", "用户协议");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand privacyPolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", privacyUrl);
            bundle.putString("toolbarTitle", "隐私政策");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand aboutUsCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", aboutUsUrl);
            bundle.putString("toolbarTitle", "关于我们");

            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand versionsCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(VersionsActivity.class);
        }
    });
    public BindingCommand clearCacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                // The cache is cleared first and the size is then read again, so the display shows
                // what remains; if either step throws, the old size stays on screen.
                CacheUtils.clearAllCache(MyApplication.getContext());
                cacheSize.set(CacheUtils.getTotalCacheSize(MyApplication.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * 退出
     */
    public BindingCommand logoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the view; no sign-out work happens inside this view model.
            logoutEvent.call();
        }
    });

    public BindingCommand cancelAccountCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Like logout, account cancellation is left entirely to whatever observes
            // cancelAccountEvent.
            cancelAccountEvent.call();
        }
    });

    public SettingViewModel(Application application) {
        super(application);
    }

    /**
     * Forwards a CenterViewModel to the base class and otherwise matches the single-argument
     * constructor.
     */
    public SettingViewModel(Application application, CenterViewModel model) {
        super(application, model);
    }
}
