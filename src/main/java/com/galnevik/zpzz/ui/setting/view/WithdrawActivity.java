/*
 * Runs the WeChat withdrawal screen. The available amount arrives as a BigDecimal Intent extra,
 * and initData asks the view model for wallet data. Each edit of the amount field is formatted and
 * then compared against that limit, and the result drives viewModel.isShow. The view model can
 * also fill in the amount, or ask the user to bind WeChat, which starts a WeChat login tagged
 * "zzkj_bind".
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.WithdrawViewModel;
import com.galnevik.zpzz.util.WeChatUtil;

import java.math.BigDecimal;

import unnamed.BaseWithdrawBinding;
import unnamed.DecimalInputFilter;
import unnamed.DialogManager;
import unnamed.StringUtils;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

/**
 * @desc 微信提现
 */
public class WithdrawActivity extends BaseActivity<BaseWithdrawBinding, WithdrawViewModel> {


    private String account;

    /**
     * Upper limit for the typed amount. It is read from the "withdrawal" extra in initParam and
     * compared in afterTextChanged.
     */
    private BigDecimal withdrawalMoney;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        account = getIntent().getStringExtra("account");
        withdrawalMoney = (BigDecimal) getIntent().getSerializableExtra("withdrawal");
    }


    /**
     * A touch that reaches the activity hides the soft keyboard from the focused view, and returns
     * whether the hide took effect. With no focused view it returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getWalletQuery();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting runs first, and the text is then read back from the view rather than
                // from s, so the comparison sees the filtered value.
                DecimalInputFilter.format(binding.amountInput, s);
                String addPrice = binding.amountInput.getText().toString();
                // Empty input skips the check, so whatever isShow state was set last stays
                // unchanged.
                if (!StringUtils.isEmpty(addPrice)) {
                    BigDecimal operation = withdrawalMoney;
                    // The text is parsed through Double. For example, with a limit of 50.00,
                    // typing "60.5" gives 50.0 < 60.5 and calls isShow(true), while typing "50" is
                    // equal to the limit and calls isShow(false).
                    BigDecimal value = BigDecimal.valueOf(Double.valueOf(addPrice));
                    if (operation.doubleValue() < value.doubleValue()) {
                        viewModel.isShow(true);
                    } else {
                        viewModel.isShow(false);
                    }
                }
            }
        });
        viewModel.bindWeixinEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // The dialog is not cancelable (false). Its confirm button starts the WeChat login
                // with the "zkj_bind" tag so the account can be bound.
                DialogManager.getInstance().showDialog(WithdrawActivity.this, false, R.mipmap.ic_dialog_wechat, "绑定微信",
                        "该提现需要绑定微信账号才可 以提现绑定只需要绑定一次， 以后则自动提现到微信账号。", v -> {
                            WeChatUtil.INSTANCE.wxLogin(WithdrawActivity.this, "zzkj_bind");
                        });
            }
        });
        viewModel.amountEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {
                if (!StringUtils.isEmpty(amount)) {
                    // setText fires the TextWatcher above, so an amount filled in by the view
                    // model is formatted and checked against the limit like typed input. Moving
                    // the selection then puts the cursor after the last character. An empty amount
                    // is ignored.
                    binding.amountInput.setText(amount);
                    binding.amountInput.setSelection(amount.length());
                }
            }
        });


    }


}
