/*
 * Hosts a web page in a WebView and bridges it to the app. initViewObservable clears stored
 * WebView databases and cookies and enables JavaScript and DOM storage. It then asks the view
 * model to load the page and registers JsBridge as tryJump, so page scripts can open the shop
 * screen or a share dialog. File inputs on the page use a gallery chooser: the WebChromeClient
 * stores the page's callback, and onActivityResult answers it with the picked image Uris or null.
 * onKeyDownChild steps back through page history.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ShareBean;
import com.galnevik.zpzz.ui.autobiography.viewModel.PosterFragmentVM;
import com.galnevik.zpzz.ui.customization.ui.CustomizationActivity;
import com.galnevik.zpzz.widget.WeiXinShareWindowDialog;

import unnamed.PosterFragmentBinding;
import unnamed.SpUtil;

public class PosterFragment extends BaseFragment<PosterFragmentBinding, PosterFragmentVM> {
    /**
     * 5.0以上上传图片
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set by the single-Uri openFileChooser variants; it is answered once and then cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Request code shared by the chooser launch and both result paths.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    private boolean isFirst = false;
    private boolean isVisible = false;
    /**
     * Share dialog currently shown; each shareMsgTest call replaces it.
     */
    private WeiXinShareWindowDialog dialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_poster;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    /**
     * Methods exposed to page scripts under the name tryJump; JavascriptInterface methods run off
     * the UI thread, so work on views has to be posted to it. shareMsg has an empty body.
     */
    public class JsBridge {
        @JavascriptInterface
        public void goShop() {
            startActivity(CustomizationActivity.class);
        }

        @JavascriptInterface
        public void shareMsgTest(String path, String title, String msg) {
            // Only the stored user id comes from the app; path, title and msg all come from the
            // page.
            ShareBean bean = new ShareBean();
            bean.setUserId(SpUtil.getInstance().getInt("id"));
            bean.setIfApp(false);
            bean.setIfSelf(false);
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            // The query parameter carries Base64 JSON of the user id with ifApp and ifSelf set to
            // false, on one line and URL-encoded.
            String share = Uri.encode(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
            // The dialog is made on the UI thread. Any share dialog still showing is closed before
            // a new one replaces it.
            getActivity().runOnUiThread(() -> {
                dismiss();
                dialog = new WeiXinShareWindowDialog(getActivity(), path + "?param=" + share, title, msg);
                dialog.show();
            });
        }

        @JavascriptInterface
        public void shareMsg(String info) {
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Stored WebView data and every cookie are cleared each time the view is set up, before
        // the page load is requested, so the page starts without an earlier session.
        getActivity().deleteDatabase("webview.db");
        getActivity().deleteDatabase("webviewCache.db");
        CookieSyncManager.createInstance(getActivity());
        CookieManager.getInstance().removeAllCookie();
        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        viewModel.h5Url();
        binding.webView.addJavascriptInterface(new JsBridge(), "tryJump");
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the chooser is handled and that the callback
                // will be answered later.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // Single-Uri variants; they only store the callback and open the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {

                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg,
                                        String acceptType)
            {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture)
            {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes and calls made when no multi-Uri callback is pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select items fill the array first, but a non-null data string then
                // replaces it with one Uri; e.g. three clip items and no data string give three
                // Uris, while a single pick with a data string gives one. A cancel or a missing
                // intent leaves null.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

            }
        }
        // The callback is answered once, even with null, and cleared so the next file input starts
        // fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
    /**
     * 启动图库
     */
    private void openImageChooserActivity() {
        // Gallery pick wrapped in a system chooser; the result comes back to onActivityResult
        // under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(i, "请选择图片"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Results for this code are dropped when no callback is pending. The multi-Uri
            // callback takes priority; the single-Uri one gets the intent's data only on RESULT_OK
            // and null otherwise.
            if (uploadMessage == null && uploadMessageAboveL == null) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // Any other request code cancels a pending chooser by answering it with null.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and emptied of child views before it is
        // destroyed.
        if (binding.webView != null) {
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.removeAllViews();
            binding.webView.destroy();
            binding.webView.loadUrl("about:blank");
        }
    }

    public void onKeyDownChild(int keyCode, KeyEvent event) {
        // Back moves through page history when possible; otherwise this method does nothing with
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断webview是否能被返回
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return;
            }
        }
    }
}
