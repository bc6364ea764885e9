package com.galnevik.mvvmhabit.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.DialogManager;
import unnamed.Messenger;

/**
 * A screen bound to its layout and its view model: the layout of initContentView is bound with
 * the view model of the second type argument as variable initVariableId, then initParam, initData
 * and initViewObservable run in that order around it.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // The title bar's back arrow (the shared bar's, or iv_title_back of the screens with their own bar) is the
        // system back key, so a screen that blocks back blocks it too.
        View back = findViewById(com.galnevik.zpzz.R.id.start);
        if (back == null) back = findViewById(com.galnevik.zpzz.R.id.iv_title_back);
        if (back != null) {
            back.setOnClickListener(v -> {
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            });
        }
        viewModel = BaseViewModel.of(this, getApplication(), getClass());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.showDialogEvent.observe(this, title -> DialogManager.getInstance().show(this, title));
        viewModel.dismissDialogEvent.observe(this, v -> DialogManager.getInstance().dismiss());
        viewModel.startActivityEvent.observe(this, start -> {
            if (start.second == null) {
                startActivity(start.first);
            } else {
                startActivityForResult(start.first, start.second);
            }
        });
        viewModel.finishEvent.observe(this, v -> finish());
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        viewModel.removeRxBus();
        binding.unbind();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(BaseViewModel.intent(this, clz, bundle));
    }
}
