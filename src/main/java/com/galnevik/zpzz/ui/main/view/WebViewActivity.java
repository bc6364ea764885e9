/*
 * Shows a web page whose URL and toolbar title arrive as the intent extras webUrl and
 * toolbarTitle. initParam reads them, and onResume sets the title and configures the WebView:
 * JavaScript, DOM storage, wide viewport, and pinch zoom without on-screen buttons. It then hands
 * the URL to the view model's url field. The back key walks back through web history before
 * finishing, and onDestroy detaches and destroys the WebView.
 */
package com.galnevik.zpzz.ui.main.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.main.videModel.WebViewModel;

import unnamed.BaseWebViewBinding;
import com.galnevik.zpzz.R;

public class WebViewActivity extends BaseActivity<BaseWebViewBinding, WebViewModel> {
    private String url;
    private String toolbarTitle;

    @Override
    public void initParam() {
        super.initParam();
        url = getIntent().getStringExtra("webUrl");
        toolbarTitle = getIntent().getStringExtra("toolbarTitle");
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web_view;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its parent before destroy, so it is no longer attached to
        // the view hierarchy when torn down.
        if (binding.webView != null) {
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {//是否可以后退
                binding.webView.goBack();//后退
                return true;
            }
            // After finish the method still falls through and returns false, so the back event is
            // reported as not handled.
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.toolbar.titleView.setText(toolbarTitle);
        WebSettings settings = binding.webView.getSettings();
        //设置WebView属性，能够执行JavaScript脚本
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//展示网页放大或者缩小的按钮
        settings.setSupportZoom(true);// 可以缩放
        settings.setDisplayZoomControls(false);// 不显示放大缩小按钮

        // Runs on every resume, so the URL is set again each time the activity comes back to the
        // foreground.
        viewModel.url.set(url);


    }
}
