/*
 * Backs the withdrawal form. The user types an amount into amountInput, or fills it with the full
 * balance, and withdrawCommand submits it. Without an account, bindWeixinEvent is fired instead.
 * An auth code then arriving as a String on RxBus is bound by getWeixinBinding, which records it
 * as the account and submits the withdrawal. getWalletQuery loads the account and balance; after
 * each successful withdrawal it runs again and sends the new balance under the withdraw_balance
 * Messenger token. h5Url fetches the rule page address that ruleCommand opens.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.WalletQueryResponse;
import com.galnevik.zpzz.bean.WeixinBindingResponse;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.Messenger;
import unnamed.BindingCommand;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.ToastUtil;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.HttpExceptionHandler;

/**
 * description ：申请提现
 */
public class WithdrawViewModel extends BaseViewModel {

    /**
     * Fired when withdrawCommand finds no account.
     */
    public SingleLiveEvent bindWeixinEvent = new SingleLiveEvent();
    /**
     * Carries the filled amount text, alongside amountInput, when fillAmountCommand runs.
     */
    public SingleLiveEvent<String> amountEvent = new SingleLiveEvent<>();

    public ObservableField<String> balanceDisplay = new ObservableField<>();
    public ObservableField<Boolean> showFlag = new ObservableField<>();
    public ObservableField<String> amountInput = new ObservableField<>();

    /**
     * Set by getWalletQuery and, after a successful binding, by the auth code; a null or empty
     * value makes withdrawCommand fire bindWeixinEvent.
     */
    private String account;
    /**
     * Set only by getWalletQuery, so fillAmountCommand expects that query to have succeeded first.
     */
    private BigDecimal balance;

    /**
     * Kept so that removeRxBus can take the same subscription out of RxSubscriptions.
     */
    private Disposable rxSubscription;

    public WithdrawViewModel(Application application) {
        super(application);
    }

    public void isShow(Boolean visibility) {
        showFlag.set(visibility);
    }

    /**
     * 填充金额
     */
    public BindingCommand fillAmountCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The check compares text, so only a balance that prints exactly as 0.00 is skipped; a
            // balance of 15.30 puts 15.30 into both the field and the event.
            if (!StringUtils.equals(balance.toString(), "0.00")) {
                amountInput.set(balance.toString());
                amountEvent.setValue(balance.toString());
            }
        }
    });

    /**
     * 申请提现
     */
    public BindingCommand withdrawCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A null or empty account leads to binding instead of applying.
            if (StringUtils.isEmpty(account)) {
                bindWeixinEvent.call();
            } else {
                getWithdrawApply();
            }
        }
    });

    public BindingCommand ruleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // withdrawRuleUrl stays null until the h5Url callback sets it, and is passed on as it
            // is.
            bundle.putString("webUrl", withdrawRuleUrl);
            bundle.putString("toolbarTitle", "规则说明");
            startActivity(WebViewActivity.class, bundle);
        }
    });

    /**
     * 微信绑定
     */
    private void getWeixinBinding(final String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        RetrofitClient.getInstance().create(ApiService.class)
                .getWeixinBinding(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<WeixinBindingResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<WeixinBindingResponse> response) {
                        // The auth code itself becomes the account, so a later withdraw tap skips
                        // binding and applies directly.
                        account = authCode;
                        // Submitting right after binding continues the withdrawal the user
                        // started.
                        getWithdrawApply();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 申请提现
     */
    private void getWithdrawApply() {
        // With no amount entered, only a toast is shown and no request is sent.
        if (StringUtils.isEmpty(amountInput.get())) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }
        Map<String, BigDecimal> map = new HashMap<>();
        // The text is parsed by the BigDecimal string constructor, so 12.5 goes out as 12.5, while
        // text that is not a number makes the constructor throw NumberFormatException.
        map.put("amount", new BigDecimal(amountInput.get()));
        RetrofitClient.getInstance().create(ApiService.class)
                .getWithdrawApply(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtil.showShort("提现申请已提交");
                        // The input is cleared and the wallet queried again, so the form shows the
                        // reduced balance.
                        amountInput.set("");
                        getWalletQuery();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 我的钱包
     */
    public void getWalletQuery() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getWalletQuery()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<WalletQueryResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletQueryResponse> response) {
                        if (response.getData() != null) {
                            account = response.getData().getAccount();
                            balance = response.getData().getBalance();
                            balanceDisplay.set(balance.toString());
                            // WalletViewModel listens on this token and copies the balance into
                            // its own text.
                            Messenger.getDefault().send(balance, "withdraw_balance");
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    private String withdrawRuleUrl;

    /**
     * 拉取h5Url
     */
    public void h5Url() {
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                // Only the withdrawRule entry of the returned map is kept.
                withdrawRuleUrl = map.get("withdrawRule");
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h5Url();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Every String posted on RxBus is treated as an auth code, so any String event starts a
        // binding request.
        rxSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String authCode) throws Exception {
                        getWeixinBinding(authCode);
                    }
                });

        // Registering with RxSubscriptions lets removeRxBus remove it again.
        RxSubscriptions.add(rxSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(rxSubscription);
    }
}
