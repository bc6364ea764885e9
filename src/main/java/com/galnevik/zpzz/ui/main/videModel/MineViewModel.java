/*
 * Exposes the profile fields the personal page binds to and the commands behind its entries, most
 * of which simply open another activity. info copies the cached profile from SpUtil into the
 * observable fields. onCreate registers info for the main_inform message that MainViewModel sends
 * after saving a fresh profile, so the page follows each user refresh. h5Url fetches the help page
 * address that guideCommand later passes to the web view screen. reloadCommand only fires
 * refreshEvent for an observer to act on.
 */
package com.galnevik.zpzz.ui.main.videModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.customization.ui.CustomizationActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceActivity;
import com.galnevik.zpzz.ui.mine.view.InformationActivity;
import com.galnevik.zpzz.ui.setting.view.InviteActivity;
import com.galnevik.zpzz.ui.setting.view.QrCodeActivity;
import com.galnevik.zpzz.ui.setting.view.SettingActivity;
import com.galnevik.zpzz.ui.setting.view.UserInfoActivity;
import com.galnevik.zpzz.ui.setting.view.WalletActivity;

import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CenterViewModel;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.SpUtil;

/**
 * 我的页面
 */
public class MineViewModel extends BaseViewModel {
    //用户头像
    public ObservableField<String> imgUrl = new ObservableField<>("");
    //用户昵称
    public ObservableField<String> userName = new ObservableField<>("");
    //个性签名
    public ObservableField<String> slogan = new ObservableField<>("");
    //vip状态
    public ObservableField<Integer> vipLevel = new ObservableField<>();
    /**
     * Filled from the cached serviceMobile value by info.
     */
    public ObservableField<String> serviceMobile = new ObservableField<>("");
    /**
     * True only when the cached ifUnRead value is 1; any other value gives false.
     */
    public ObservableBoolean hasUnread = new ObservableBoolean();
    /**
     * Holds null until h5Url's callback runs, and again if the returned map has no help key;
     * guideCommand passes whatever value it holds as webUrl.
     */
    private String helpUrl;
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    public BindingCommand userInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(UserInfoActivity.class);
        }
    });

    public BindingCommand settingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    //未读消息
    public BindingCommand informationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opened for a result with request code 1 rather than plainly, so the host screen
            // receives a result when it returns.
            startActivityForResult(InformationActivity.class, 1);
        }
    });

    public BindingCommand walletCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(WalletActivity.class);
        }
    });

    public BindingCommand placeholderCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand qrCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(QrCodeActivity.class);
        }
    });

    public BindingCommand customizationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CustomizationActivity.class);
        }
    });

    public BindingCommand experienceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ExperienceActivity.class);

        }
    });

    public BindingCommand inviteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(InviteActivity.class);
        }
    });
    public BindingCommand guideCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The bundle carries helpUrl under webUrl and a fixed page title under toolbarTitle.
            Bundle bundle=new Bundle();
            bundle.putString("webUrl",helpUrl);
            bundle.putString("toolbarTitle","使用指南");
            startActivity(WebViewActivity.class,bundle);
        }
    });
    public BindingCommand reloadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals; the reload itself is left to whatever observes refreshEvent.
            refreshEvent.call();
        }
    });

    public MineViewModel(Application application) {
        super(application);
    }

    // 获取H5地址
    public void h5Url() {
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                // Only the help entry of the returned map is kept.
                helpUrl = map.get("help");
            }
        });
    }


    public MineViewModel(Application application, CenterViewModel centerViewModel) {
        super(application, centerViewModel);
    }

    // 更新用户信息
    public void info() {
        // Every value comes from SpUtil, as written by MainViewModel.saveInfo, so this shows the
        // last saved profile without a network call.
        int isUnRead = SpUtil.getInstance().getInt("ifUnRead");
        String url = SpUtil.getInstance().getString("imgUrl");
        //用户名称
        String name = SpUtil.getInstance().getString("name");
        //个性签名
        String slogan = SpUtil.getInstance().getString("slogan");
        //vip状态
        int ifVip = SpUtil.getInstance().getInt("ifVip");
        imgUrl.set(url);
        userName.set(name);
        // ifVip is stored as given, so the layout sees the raw integer rather than a boolean.
        vipLevel.set(ifVip);
        this.slogan.set(slogan);
        //客服号码
        serviceMobile.set(SpUtil.getInstance().getString("serviceMobile"));
        if (isUnRead == 1) {
            hasUnread.set(true);
        } else {
            hasUnread.set(false);
        }
    }

    @Override
    public void onCreate() {
        // After the base setup, registers under this instance so each main_inform message re-runs
        // info and the fields track the newest saved profile.
        super.onCreate();
        // 监听 更新
        Messenger.getDefault().register(this, "main_inform", new BindingAction() {
            @Override
            public void call() {
                info();
            }
        });

    }

}
