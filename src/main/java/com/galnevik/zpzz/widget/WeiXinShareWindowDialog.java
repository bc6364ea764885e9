/*
 * Bottom-anchored, full-width dialog that shares a web page, given its url, title and description,
 * through WeChatUtil.shareH5. The second constructor inflates the layout, stretches it to the
 * screen width and anchors the window to the bottom. It then wires two buttons that pass the same
 * data to shareH5 and differ only in the boolean flag. Each button dismisses the dialog right
 * after its call.
 */
package com.galnevik.zpzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.util.WeChatUtil;

public class WeiXinShareWindowDialog extends Dialog {

    private IWXAPI wxApi;

    public WeiXinShareWindowDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    public WeiXinShareWindowDialog(@NonNull Activity context, String url, String title, String des) {
        this(context, R.style.share_popwindow_style);
        View parent = LayoutInflater.from(context)
                .inflate(R.layout.share_weixin_dialog, null);
        setContentView(parent);
        // The params exist only after setContentView attaches the view; the width is then set to
        // the full display width.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels ;
        parent.setLayoutParams(params);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        LinearLayout weichat_friend = parent.findViewById(R.id.weichat_friend);
        LinearLayout weichat_pengyouquan = parent.findViewById(R.id.weichat_pengyouquan);
        // Passes true for weichat_friend and false for weichat_pengyouquan; dismiss runs only once
        // shareH5 has returned.
        weichat_friend.setOnClickListener(v->{
            WeChatUtil.INSTANCE.shareH5(context, url, title, des, true);
            dismiss();
        });
        weichat_pengyouquan.setOnClickListener(v->{
            WeChatUtil.INSTANCE.shareH5(context, url, title, des, false);
            dismiss();
        });
    }



}
