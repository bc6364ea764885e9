/*
 * Bottom-anchored, full-width dialog that offers two actions on a given view: sharing it through
 * WeChatUtil, or saving it to the gallery through PhotoUtil. The two-argument constructor inflates
 * the layout, then sizes and positions the window, then wires both click listeners. The save path
 * asks for storage permissions through RxPermissions first, and it writes and dismisses only once
 * they are granted. Both actions do nothing when the passed view is null.
 */
package com.galnevik.zpzz.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.util.WeChatUtil;

import io.reactivex.functions.Consumer;
import unnamed.ToastUtil;

public class ShareWindowDialog extends Dialog {

    private IWXAPI wxApi;

    public ShareWindowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be a FragmentActivity, because the save listener casts it to one for
     * RxPermissions; any other Context throws ClassCastException when that button is tapped.
     */
    public ShareWindowDialog(@NonNull Context context, View view) {
        this(context, R.style.share_popwindow_style);
        View parent = LayoutInflater.from(context)
                .inflate(R.layout.share_saveimage_dialog, null);
        setContentView(parent);
        // These params are read after setContentView because the view was inflated with no parent
        // and only gets layout params once it is attached to the window.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        // Sets the width to the full display width in pixels, so on a 1080-pixel-wide screen the
        // dialog is 1080 pixels wide.
        params.width = context.getResources().getDisplayMetrics().widthPixels ;
        parent.setLayoutParams(params);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        TextView tv_share = parent.findViewById(R.id.tv_share);
        TextView tv_save = parent.findViewById(R.id.tv_save);
        // Sharing leaves the dialog open; only a granted save dismisses it.
        tv_share.setOnClickListener(v->{
            if (view != null) {
                WeChatUtil.INSTANCE.shareUrl(context,view);
            }
        });
        tv_save.setOnClickListener(v->{
            if (view != null) {
                new RxPermissions((FragmentActivity) context)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The Boolean is true only when every requested permission was
                                // granted; one denial shows the toast instead and keeps the dialog
                                // on screen.
                                if (aBoolean) {
                                    PhotoUtil.saveToGallery(context, view);
                                    ShareWindowDialog.this.dismiss();
                                } else {
                                    ToastUtil.showShort("权限被拒绝");
                                }
                            }
                        });
            }


        });
    }



}
