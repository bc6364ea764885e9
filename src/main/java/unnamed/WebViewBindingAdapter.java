package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Loads the bound address into a WebView.
 */
public class WebViewBindingAdapter {

    public static void setLoadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }
}
