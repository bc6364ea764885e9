/*
 * Shows a bottom sheet for a commodity. The user picks a family from a two-column grid, adjusts a
 * quantity, then confirms with a shopping-cart or purchase button. All state lives in four fields
 * and the constructor's listeners: the grid adapter writes the selected position and family id,
 * the quantity buttons write the count, and the action buttons read the family id to decide
 * whether to close. Every change is published through Messenger rather than returned, so callers
 * must subscribe to those tokens before showing the dialog.
 */
package com.galnevik.zpzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;
import com.galnevik.zpzz.widget.bookPage.MaxHeightRecyclerView;

import unnamed.ImageBindingAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.Messenger;
import unnamed.ResourceUtils;
import unnamed.RoundedCornersTransform;

/**
 * Bottom dialog for choosing a family and a quantity. Choices leave the dialog only as
 * Messenger messages: "choose_family_id", "choose_products", "customization_shopping" and
 * "customization_purchase".
 */
public class ChooseProductsDialog extends Dialog {
    /**
     * familyId stays 0 until a family is picked or preselected, and the action buttons treat 0 as
     * nothing chosen; number is the current quantity.
     */
    private int familyId, number;
    /**
     * Adapter position of the highlighted family, -1 while none is highlighted.
     */
    private int mPosition = -1;
    /**
     * Lets the response's preset family id highlight its item only on the first bind that matches
     * it.
     */
    private boolean ifFirst = true;

    public ChooseProductsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChooseProductsDialog(Context context, boolean isCancelable, CommodityDetailsResponse CommodityDetailsResponse) {
        this(context, R.style.bottom_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_products_dialog, null);
        setContentView(view);

        // Stretches the content to the full display width so the sheet spans the bottom of the
        // screen.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        //选择商品
        Button btnShopping = view.findViewById(R.id.btn_shopping_cart);
        Button btnPurchase = view.findViewById(R.id.btn_purchase);
        ImageView ivProduct = view.findViewById(R.id.iv_product);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSkuName = view.findViewById(R.id.tv_skuName);
        TextView tvDiscountPrice = view.findViewById(R.id.tv_discountPrice);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvFamilyTitle = view.findViewById(R.id.tv_family_title);
        LinearLayout layoutFamily = view.findViewById(R.id.layout_family);
        ImageView ivMinus = view.findViewById(R.id.iv_minus);
        ImageView ivPlus = view.findViewById(R.id.iv_plus);
        MaxHeightRecyclerView rvFamily = view.findViewById(R.id.rv_family);
        // The family grid is shown only when the response has at least one family; otherwise the
        // section is hidden and the action buttons need no family.
        if (CommodityDetailsResponse != null) {
            if (CommodityDetailsResponse.getFamilyList() != null && CommodityDetailsResponse.getFamilyList().size() > 0) {
                // The title carries the number of families in parentheses.
                tvFamilyTitle.setText("选择族谱（" + CommodityDetailsResponse.getFamilyList().size() + "）");
                layoutFamily.setVisibility(View.VISIBLE);
                rvFamily.setLayoutManager(new GridLayoutManager(context, 2));
                CommonAdapter adapter = new CommonAdapter<CommodityDetailsResponse.FamilyListDTO>(context, R.layout.item_choose_family, CommodityDetailsResponse.getFamilyList()) {
                    // The third parameter, named size, is used as the item's adapter position
                    // throughout.
                    @Override
                    protected void convert(ViewHolder holder, CommodityDetailsResponse.FamilyListDTO familyListDTO, int size) {
                        holder.setText(R.id.tv_item_family, familyListDTO.getFamilyName());
                        // On tap the previously highlighted item is rebound first, then mPosition
                        // moves and the new item is rebound, so the style branch below repaints
                        // both; going from position 1 to 4 refreshes 1 as plain and 4 as
                        // highlighted.
                        holder.setOnClickListener(R.id.tv_item_family, v -> {
                            notifyItemChanged(mPosition);
                            mPosition = size;
                            notifyItemChanged(mPosition);
                            familyId = familyListDTO.getFamilyId();
                            // Sends the whole family object, not just its id.
                            Messenger.getDefault().send(familyListDTO, "choose_family_id");
                        });
                        if (mPosition == size) {
                            holder.setBackgroundRes(R.id.tv_item_family, R.drawable.stroke_tv_bg_00ffff);
                            holder.setTextColor(R.id.tv_item_family, ResourceUtils.getColor(mContext, R.color.white));
                        } else {
                            holder.setBackgroundRes(R.id.tv_item_family, R.drawable.stroke_tv_bg);
                            holder.setTextColor(R.id.tv_item_family, ResourceUtils.getColor(mContext, R.color.text3_color));
                        }
                        // A nonzero preset family id highlights its matching item and records it
                        // as selected without sending any message. Clearing ifFirst hands control
                        // to mPosition afterwards, so a preset id of 7 on the item at position 3
                        // leaves mPosition 3 and familyId 7.
                        if (CommodityDetailsResponse.getFamilyId() != 0)
                            if (CommodityDetailsResponse.getFamilyId() == familyListDTO.getFamilyId() && ifFirst) {
                                holder.setBackgroundRes(R.id.tv_item_family, R.drawable.stroke_tv_bg_00ffff);
                                holder.setTextColor(R.id.tv_item_family, ResourceUtils.getColor(mContext, R.color.white));
                                mPosition = size;
                                familyId = CommodityDetailsResponse.getFamilyId();
                                ifFirst = false;
                            }

                    }
                };
                rvFamily.setAdapter(adapter);
            } else {
                layoutFamily.setVisibility(View.GONE);
            }
        }


        // Shows the first sub-image, if any, with a placeholder and corners rounded by 5; the
        // context is cast to Activity, so this constructor needs an Activity context.
        if (CommodityDetailsResponse.getSubImgUrlList() != null && !(CommodityDetailsResponse.getSubImgUrlList().size() == 0))
            Glide.with(ImageBindingAdapter.isDestroy((Activity) context))
                    .load(CommodityDetailsResponse.getSubImgUrlList().get(0).getUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_2))
                    .transform(new RoundedCornersTransform(context, 5))
                    .into(ivProduct);
        tvSkuName.setText(CommodityDetailsResponse.getSkuName());
        tvDiscountPrice.setText("￥" + CommodityDetailsResponse.getDiscountPrice().toString());
        tvPrice.setText("￥" + CommodityDetailsResponse.getPrice().toString());
        tvNumber.setText(String.valueOf(CommodityDetailsResponse.getChooseNum()));
        // The starting quantity is the response's chosen count, shown as is.
        number = CommodityDetailsResponse.getChooseNum();

        // The alternate minus icon marks the lowest quantity, 1.
        if (number == 1) {
            ivMinus.setImageResource(R.mipmap.bottom_minus1);
        }
        // Minus never goes below 1: at 1 it only resets the icon and sends nothing; otherwise it
        // decrements and sends the new count, so 3 becomes 2, then 1, where the icon switches.
        ivMinus.setOnClickListener(v -> {
            if (number == 1) {
                ivMinus.setImageResource(R.mipmap.bottom_minus1);
            } else {
                tvNumber.setText(String.valueOf(--number));
                Messenger.getDefault().send(number, "choose_products");
                if (number == 1)
                    ivMinus.setImageResource(R.mipmap.bottom_minus1);
            }
        });

        // Plus has no upper limit; each tap increments, restores the normal minus icon and sends
        // the new count.
        ivPlus.setOnClickListener(v -> {
            number += 1;
            ivMinus.setImageResource(R.mipmap.bottom_minus);
            tvNumber.setText(String.valueOf(number));
            Messenger.getDefault().send(number, "choose_products");
        });
        // With families present, the tap is ignored until familyId is nonzero; without families it
        // always proceeds. The dialog is dismissed before the message is sent.
        btnShopping.setOnClickListener(v -> {
            if (CommodityDetailsResponse.getFamilyList() != null && CommodityDetailsResponse.getFamilyList().size() > 0) {
                if (familyId == 0) {
                    return;
                } else {
                    dismiss();
                    Messenger.getDefault().sendNoMsg("customization_shopping");
                }
            } else {
                dismiss();
                Messenger.getDefault().sendNoMsg("customization_shopping");
            }
        });
        // Same rule as the cart button, but sends the purchase token.
        btnPurchase.setOnClickListener(v -> {
            if (CommodityDetailsResponse.getFamilyList() != null && CommodityDetailsResponse.getFamilyList().size() > 0) {
                if (familyId == 0) {
                    return;
                } else {
                    dismiss();
                    Messenger.getDefault().sendNoMsg("customization_purchase");
                }
            } else {
                dismiss();
                Messenger.getDefault().sendNoMsg("customization_purchase");
            }
        });
        // Closing sends no message, so subscribers keep the last family and quantity they
        // received.
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

    }
}
