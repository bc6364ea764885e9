/*
 * Shows a full-width bottom sheet listing receiving addresses and marks the row whose id equals
 * addressId. Picking a row hands the record on through Messenger, as the existing comment
 * describes; the add button instead closes the sheet and opens AddressActivity with both
 * ifAddAddress and ifDelete set to true. The close icon only dismisses.
 */
package com.galnevik.zpzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.setting.view.AddressActivity;

import java.util.List;

import unnamed.Messenger;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.ResourceUtils;

public class AddressChoiseDialog extends Dialog {

    /**
     * Applies the theme only; the list constructor below builds the content on top of it.
     */
    public AddressChoiseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * records feeds the adapter directly; addressId picks the highlighted row, and if no record
     * has that id no row is highlighted.
     */
    public AddressChoiseDialog(Context context, List<ReceivingSelectResponse.RecordsDTO> records, int addressId) {
        this(context, R.style.default_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_choise, null);
        setContentView(view);
        // Reads the params after setContentView has attached the view, then sets the width to the
        // full screen width in pixels; with bottom gravity this gives an edge-to-edge sheet.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = screenWidth;
        view.setLayoutParams(layoutParams);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        RecyclerView recycler = view.findViewById(R.id.recycler);
        Button btnAddAddress = view.findViewById(R.id.btn_add_address);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // The sheet is dismissed before the activity starts, so it is not left open behind
        // AddressActivity.
        btnAddAddress.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(context, AddressActivity.class);
            intent.putExtra("ifAddAddress",true);
            intent.putExtra("ifDelete",true);
            context.startActivity(intent);
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // convert runs once per bound row, so the highlight and the click listener are set again
        // on every rebind.
        CommonAdapter<ReceivingSelectResponse.RecordsDTO> adapter = new CommonAdapter<ReceivingSelectResponse.RecordsDTO>(context, R.layout.recycle_item_address_choise, records) {
            @Override
            protected void convert(ViewHolder holder, ReceivingSelectResponse.RecordsDTO item, int position) {
                // Both branches set the icon and the text color, so a recycled row never keeps the
                // highlight of a previous item.
                if (item.getId() == addressId) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.ico_choice_active);
                    holder.setTextColor(R.id.tv_address, ResourceUtils.getColor(mContext, R.color.blue_theme));
                } else {
                    holder.setImageResource(R.id.iv_check, R.drawable.check_selector);
                    holder.setTextColor(R.id.tv_address, ResourceUtils.getColor(mContext, R.color.black_333));
                }
                // The parts are joined with no separators, e.g. province + city + area + detail
                // read as one string.
                holder.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getDetailedAddress());
                // Tapping a row posts the chosen record on Messenger under "check_address", and
                // listeners on that tag receive it before the sheet closes.
                holder.itemView.setOnClickListener(v -> {
                    Messenger.getDefault().send(item, "check_address");
                    dismiss();
                });
            }
        };
        recycler.setAdapter(adapter);
    }
}
