/*
 * Shows the dialog_address_choise layout as a full-width sheet pinned to the bottom of the screen,
 * using the same sizing steps as AddressChoiseDialog. This class sets no listeners and no adapter
 * on that layout, and it does not read the commodity argument or the number field.
 */
package com.galnevik.zpzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;

public class ChooseAddressDialog extends Dialog {

    private int number;

    public ChooseAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Width is set to the screen width in pixels only after setContentView, once the view has
     * layout params; bottom gravity is applied only when a window exists.
     */
    public ChooseAddressDialog(Context context, CommodityDetailsResponse commodity) {
        this(context, R.style.default_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_choise, null);
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = screenWidth;
        view.setLayoutParams(layoutParams);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
