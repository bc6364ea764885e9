/*
 * Holds the login screen state and runs the login flows against the API: SMS-code login, WeChat
 * authorization-code login and binding a phone to an account. Observable fields hold the values
 * the layout binds to, BindingCommand fields are the layout's click and text-change handlers, and
 * SingleLiveEvent fields ask the activity to act on the view. Each request goes through the same
 * lifecycle, scheduler and exception transformers and reports through ResponseObserver callbacks.
 * A successful login stores the token under "tokens" in SpUtil, which the splash screen reads to
 * skip login, and an RxBus subscription feeds authorization codes into accessToken.
 */
package com.galnevik.zpzz.ui.login.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.app.Constants;
import com.galnevik.zpzz.bean.LoginResponse;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.setting.view.BindActivity;
import com.galnevik.zpzz.widget.AgreementDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.disposables.Disposable;
import unnamed.Messenger;
import unnamed.HttpExceptionHandler;
import io.reactivex.functions.Consumer;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import unnamed.ResourceUtils;
import unnamed.ResponseObserver;
import unnamed.RegexUtils;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.SpUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import com.galnevik.zpzz.R;

public class LoginViewModel extends BaseViewModel {
    //图形验证码
    public ObservableField<String> captcha = new ObservableField<>("");
    /**
     * Phone, image code, SMS code and invite code are read when a request is built; the invite
     * code is sent as it is, with no check.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> imageCode = new ObservableField<>("");
    public ObservableField<String> smsCode = new ObservableField<>("");
    public ObservableField<String> inviteCode = new ObservableField<>("");
    /**
     * Label of the send-code button that also acts as state: sendCodeCommand compares it with the
     * resend string to decide between refreshing the captcha and sending a code.
     */
    public ObservableField<String> sendCodeText = new ObservableField<>("");
    /**
     * WeChat profile sent by getWeChatBinding, which returns early while it is empty.
     */
    public ObservableField<LoginResponse.WxUserInfoViewDTO> wxUserInfo = new ObservableField<>();
    //验证码发送是否可点击
    public ObservableBoolean sendCodeEnabled = new ObservableBoolean();
    //是否已注册
    public ObservableBoolean registered = new ObservableBoolean();
    //是否已微信登录
    public ObservableBoolean weChatLoggedIn = new ObservableBoolean();
    //拉起微信授权登录
    public SingleLiveEvent weChatLoginEvent = new SingleLiveEvent();
    public SingleLiveEvent closeEvent = new SingleLiveEvent();
    //聚焦短信验证码输入框并收起键盘
    public SingleLiveEvent resetInputEvent = new SingleLiveEvent();


    /**
     * Fetches a new captcha string into captcha.
     */
    public BindingCommand identifyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            identifying();
        }
    });
    //登录
    public BindingCommand loginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            login();

        }
    });
    //微信登录
    public BindingCommand weChatLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises the event; the observer in LoginActivity starts the WeChat
            // authorization.
            weChatLoginEvent.call();

        }
    });
    //获取验证码
    public BindingCommand sendCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The keyboard is hidden and the SMS field focused before either branch runs.
            resetInputEvent.call();
            // After a countdown ends, the label reads the resend string. A tap in that state only
            // refreshes the captcha, restores the get-code label and sets the image code to a
            // single space, so the next tap goes to getSendCode.
            if (StringUtils.equals(sendCodeText.get(), ResourceUtils.getString(R.string.resend_verification_code))) {
                identifying();
                sendCodeText.set(ResourceUtils.getString(R.string.get_verification_code));
                imageCode.set(" ");
            } else
                getSendCode();
        }
    });

    //立即绑定
    public BindingCommand bindCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Chooses the flow by weChatLoggedIn: when false, getWeChatBinding, which needs
            // wxUserInfo; when true, getBindPhoto.
            if (!weChatLoggedIn.get())
                getWeChatBinding();
            else
                getBindPhoto();


        }
    });
    //手机号监听
    public BindingCommand<String> phoneChangedCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String text) {
            // An 11-character number triggers the registration lookup. Any other length clears
            // registered unless weChatLoggedIn is set, because getRegisterInfo only ever sets it
            // to true.
            if (text.length() == 11) {
                getRegisterInfo(text);
            } else if (!weChatLoggedIn.get()) {
                registered.set(false);
            }
        }
    });

    /**
     * Filled by the h5Url callback and null until then; both links feed the WebViewActivity pages
     * and the agreement dialog.
     */
    private String agreementUrl;
    private String privacyUrl;

    //用户协议
    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The extras webUrl and toolbarTitle carry the page link and title to WebViewActivity.
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", agreementUrl);
            bundle.putString("toolbarTitle", "用户协议");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    //隐私政策
    public BindingCommand privacyPolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", privacyUrl);
            bundle.putString("toolbarTitle", "隐私政策");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand resetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises closeEvent.
            closeEvent.call();
        }
    });
    /**
     * Kept so removeRxBus can drop the same subscription that registerRxBus added.
     */
    private Disposable rxBusSubscription;

    //绑定手机号 -> 保存token与手机号
    private void getBindPhoto() {
        // Returns without a toast of its own on a bad phone or SMS code, unlike getWeChatBinding.
        if (!RegexUtils.checkPhone(phone.get())) {
            return;
        }
        if (!RegexUtils.checkVerification(smsCode.get())) {
            return;
        }
        HashMap<String, String> bindPhotoData = new HashMap<>();
        bindPhotoData.put("mobile", phone.get());
        bindPhotoData.put("smsCode", smsCode.get());
        bindPhotoData.put("inviteCode", inviteCode.get());

        RetrofitClient.getInstance().create(ApiService.class)
                .getBindPhoto(bindPhotoData)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Saves the returned token and the phone, then sends the phone through
                        // Messenger under the "phone" token to any receiver registered for it
                        // before this screen finishes.
                        SpUtil.getInstance().put("tokens", response.getData());
                        SpUtil.getInstance().put("mobile", phone.get());
                        Messenger.getDefault().send(phone.get(), "phone");
                        finish();
                        ToastUtil.showShort("绑定成功");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    //发送短信验证码
    private void getSendCode() {
        // The image code is checked first and reported with a toast; a bad phone returns here
        // without one.
        if (!RegexUtils.graphicsValidation(imageCode.get())) {
            ToastUtil.showShort("请输入图形验证码");
            return;
        }
        if (!RegexUtils.checkPhone(phone.get())) {
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getSendCode(imageCode.get(), phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onServiceError(BaseResponse<String> response) {
                        // A rejected send shows the server message and fetches a new captcha, so
                        // the user has a fresh image to retype.
                        ToastUtil.showShort(response.getMsg());
                        identifying();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only a successful send starts the countdown that disables the button.
                        onVerificationGot();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    //登入方法 -> 调用login Api 回调 接收token 并 保存登录状态
    private void login() {
        // Phone and SMS code must pass their checks, or the method returns without a request.
        HashMap<String, String> loginData = new HashMap<>();
        loginData.put("mobile", phone.get());
        loginData.put("smsCode", smsCode.get());
        loginData.put("inviteCode", inviteCode.get());
        if (!RegexUtils.checkPhone(phone.get())) {
            return;
        }
        if (!RegexUtils.checkVerification(smsCode.get())) {
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getLogin(loginData)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        // The progress dialog shows on subscribe; onServiceError and onSuccess
                        // both dismiss it.
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        ToastUtil.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        // With no data the dialog closes but the user stays here. Otherwise the
                        // token is saved, where the splash check finds it on the next launch, and
                        // the screen is replaced by MainActivity.
                        if (response.getData() != null) {
                            SpUtil.getInstance().put("tokens", response.getData().getToken());
                            startActivity(MainActivity.class);  // 调用跳转至 MainActivity
                            finish();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Kept so h5Url can update its links if they arrive after the dialog is built; null when the
     * agreement was already accepted.
     */
    private AgreementDialog agreementDialog;

    //获取验证码后触发 -> 禁用发送验证码按钮 -> 用Timer做60秒倒计时
    private Timer countdownTimer;

    /**
     * Cancels any running countdown before starting a new one, so only one timer edits the label.
     * The task decrements after the test: 60 passes and shows 59秒 at once, then each second counts
     * down to 0秒. On the 61st tick the test 0 > 0 fails, so the resend label is restored, the
     * button is enabled again and the timer stops.
     */
    private void onVerificationGot() {
        sendCodeEnabled.set(false);
        if (countdownTimer != null)
            countdownTimer.cancel();
        countdownTimer = new Timer();
        // Captured so the task stops the timer it was scheduled on, even after countdownTimer
        // points to a newer one.
        final Timer timer = countdownTimer;

        countdownTimer.schedule(new TimerTask() {
            private int secondsRemaining = 60;

            @Override
            public void run() {
                if (secondsRemaining-- > 0) {
                    sendCodeText.set(secondsRemaining + "秒");
                } else {
                    sendCodeText.set(ResourceUtils.getString(R.string.resend_verification_code));
                    //重置发送信息状态
                    sendCodeEnabled.set(true);
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Creates the WeChat API object and registers the app id, storing it in the static
     * Constants.wx_api, which each new LoginViewModel replaces.
     */
    public LoginViewModel(Application application) {
        super(application);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Constants.wx_api = WXAPIFactory.createWXAPI(application.getBaseContext(), "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //用微信授权码登录
    public void accessToken(String authCode) {
        // Fed by the RxBus subscription set up in registerRxBus.
        HashMap<String, String> weChatData = new HashMap<>();
        weChatData.put("authCode", authCode);
        RetrofitClient.getInstance().create(ApiService.class)
                .getWeChatLogin(weChatData)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        ToastUtil.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        if (response.getData() != null) {
                            // When ifBind is 0, BindActivity opens with isMandatoryBinding true
                            // and the WeChat profile; any other value saves the token and opens
                            // MainActivity. Both paths finish this screen, and null data leaves it
                            // open.
                            if (response.getData().getIfBind() != 0) {
                                SpUtil.getInstance().put("tokens", response.getData().getToken());
                                startActivity(MainActivity.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isMandatoryBinding", true);
                                bundle.putSerializable("wxUserInfoView", response.getData().getWxUserInfoView());
                                startActivity(BindActivity.class, bundle);
                            }
                            finish();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    //用户协议
    public void agreement(Context context) {
        // Acceptance is a boolean in the private "agreement" preferences file. While it is false,
        // each call shows the dialog, whose links may still be null if h5Url has not answered.
        SharedPreferences sharedPreferences = context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        boolean agreement = sharedPreferences.getBoolean("agreement", false);
        if (!agreement) {
            agreementDialog = new AgreementDialog(context, agreementUrl, privacyUrl, (View.OnClickListener) v -> {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("agreement", true);
                // commit writes synchronously, so the flag is stored before the click handler
                // returns.
                editor.commit();
            }, (View.OnClickListener) v -> {
                // Declining ends the whole process, so the app cannot be used without accepting.
                System.exit(0);
            });
            agreementDialog.show();
        }
    }

    //查询手机号是否已注册
    public void getRegisterInfo(String phone) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getRegisterInfo(phone)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<Map<String, Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, Integer>> response) {
                        if (response.getData() != null) {
                            // Only ifRegister equal to 1 changes state, and only to true;
                            // phoneChangedCommand does the clearing.
                            if (response.getData().get("ifRegister") == 1) {
                                registered.set(true);
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    //微信用户绑定手机号
    public void getWeChatBinding() {
        if (!RegexUtils.checkPhone(phone.get())) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.checkVerification(smsCode.get())) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        // Returns quietly when no WeChat profile is held; the map is untyped because it mixes
        // strings with the profile object.
        if (StringUtils.isEmpty(wxUserInfo.get()))
            return;
        Map bindingData = new HashMap<String, Object>();
        bindingData.put("mobile", phone.get());
        bindingData.put("smsCode", smsCode.get());
        bindingData.put("inviteCode", inviteCode.get());
        bindingData.put("wxUserInfoView", wxUserInfo.get());
        RetrofitClient.getInstance().create(ApiService.class)
                .getWeChatBinding(bindingData)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        ToastUtil.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResponse> response) {
                        dismissDialog();
                        if (response.getData() != null) {
                            // Same success path as login: save the token, open MainActivity and
                            // finish.
                            SpUtil.getInstance().put("tokens", response.getData().getToken());
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    //获取H5链接隐私保护与用户协议
    public void h5Url() {
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> stringStringMap) throws Exception {
                // The map keys "agreement" and "privacy" give the two links; a missing key leaves
                // that link null, and an open dialog is updated in place.
                agreementUrl = stringStringMap.get("agreement");
                privacyUrl = stringStringMap.get("privacy");
                // 设置H5链接
                if (agreementDialog != null)
                    agreementDialog.setUrl(agreementUrl, privacyUrl);
            }
        });
    }

    /**
     * Loads a captcha into captcha; called from LoginActivity.initData, identifyCommand, the
     * resend branch of sendCodeCommand and a failed getSendCode.
     */
    public void identifying() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getCaptcha()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        captcha.set(response.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the starting label that the comparison in sendCodeCommand relies on, and enables
        // the button.
        sendCodeEnabled.set(true);
        sendCodeText.set(ResourceUtils.getString(R.string.get_verification_code));
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any String posted on the default RxBus is treated as an authorization code and passed to
        // accessToken.
        rxBusSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String authCode) throws Exception {
                        accessToken(authCode);
                    }
                });
        RxSubscriptions.add(rxBusSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Drops the subscription so codes stop reaching this view model.
        RxSubscriptions.remove(rxBusSubscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the countdown so its task no longer writes sendCodeText after the view model is
        // cleared.
        if (countdownTimer != null)
            countdownTimer.cancel();
    }
}
