/*
 * Shows one product's details: it reads the product id from the launching intent, asks the view
 * model to load that product, and fills an image banner from the sub-image list the view model
 * emits. Later view-model events open a product-choice dialog built from the loaded details, or an
 * address-choice dialog listing the returned addresses with the view model's current address id.
 * Only one product-choice dialog is tracked at a time, through chooseProductsDialog.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationDetailsViewModel;
import com.galnevik.zpzz.widget.AddressChoiseDialog;
import com.galnevik.zpzz.widget.ChooseProductsDialog;

import java.util.List;

import unnamed.CustomizationBaseBinding;
import androidx.lifecycle.Observer;
import unnamed.ImageBindingAdapter;

public class CustomizationDetailsActivity extends BaseActivity<CustomizationBaseBinding, CustomizationDetailsViewModel> {

    private int productId;

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0, which is still passed to both view-model calls.
        productId = getIntent().getIntExtra("productId", 0);
        viewModel.getProductOne(productId);
        viewModel.setProductId(productId);

        binding.banner.setBannerPlaceholderImg(R.mipmap.app_icon, ImageView.ScaleType.FIT_XY);
        // Each banner model is cast to SubImgUrlListDTO, so the banner must only receive lists of
        // that type, as subImgEvent supplies. The app icon is shown while an image loads and when
        // loading fails.
        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CommodityDetailsResponse.SubImgUrlListDTO item = (CommodityDetailsResponse.SubImgUrlListDTO) model;
                Glide.with(ImageBindingAdapter.isDestroy(CustomizationDetailsActivity.this))
                        .load(item.getXBannerUrl())
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.subImgEvent.observe(this, new Observer<List<CommodityDetailsResponse.SubImgUrlListDTO>>() {
            @Override
            public void onChanged(List<CommodityDetailsResponse.SubImgUrlListDTO> data) {
                // A null or empty list leaves the banner as it was instead of clearing it.
                if (data != null && data.size() > 0)
                    binding.banner.setBannerData(data);
            }
        });
        viewModel.commodityEvent.observe(this, new Observer<CommodityDetailsResponse>() {
            @Override
            public void onChanged(CommodityDetailsResponse response) {
                // Closing any open dialog first keeps a new emission from stacking a second
                // product-choice dialog over the first.
                dismiss();
                chooseProductsDialog = new ChooseProductsDialog(CustomizationDetailsActivity.this, true, response);
                chooseProductsDialog.show();
            }
        });
        viewModel.addressListEvent.observe(this, new Observer<List<ReceivingSelectResponse.RecordsDTO>>() {
            @Override
            public void onChanged(List<ReceivingSelectResponse.RecordsDTO> recordsDTOS) {
                // A null list opens no dialog, while an empty one still does.
                if (recordsDTOS == null)return;
                new AddressChoiseDialog(CustomizationDetailsActivity.this,recordsDTOS,viewModel.addressId).show();
            }
        });
    }

    private ChooseProductsDialog chooseProductsDialog;

    /**
     * The reference is cleared only when the dialog was showing; otherwise it stays until the next
     * assignment replaces it.
     */
    private void dismiss() {
        if (chooseProductsDialog != null && chooseProductsDialog.isShowing()) {
            chooseProductsDialog.dismiss();
            chooseProductsDialog = null;
        }
    }

    int yourChoice;

    private void showSingleChoiceDialog() {
        final String[] items = {"我是1", "我是2", "我是3", "我是4"};
        // -1 means nothing was tapped. The list shows item 0 preselected, but yourChoice changes
        // only when an item is clicked, so confirming straight away still sees -1.
        yourChoice = -1;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle("我是一个单选Dialog");
        singleChoiceDialog.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (yourChoice != -1) {

                        }
                    }
                });
        singleChoiceDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customization_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
