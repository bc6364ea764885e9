/*
 * Builds and shows the three-level address picker once AddressManager delivers the district lists
 * and the starting positions. accept reads both from the map and creates an OptionsPickerView
 * whose selection listener is an AddressOptionsListener bound back to this object. It stores the
 * picker in viewModel.addressPicker and wires the custom layout's submit and close buttons. It
 * then loads the lists and shows the picker. addressType sets the title and, like save, is read by
 * AddressOptionsListener.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;

import java.util.List;
import java.util.Map;

import unnamed.ClickUtils;
import unnamed.NavigationBarUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import io.reactivex.functions.Consumer;
import unnamed.ScreenUtils;

class AddressPickerCallback implements Consumer<Map<String, Object>> {
    final FamilyDetailsAddViewModel viewModel;
    final Activity activity;
    /**
     * 1 selects the plain address set; any other value selects the sc-prefixed set.
     */
    final int addressType;
    /**
     * Passed on to AddressOptionsListener; when true, each selection calls getFamilyUserEdit at
     * once.
     */
    final boolean save;

    AddressPickerCallback(FamilyDetailsAddViewModel viewModel, Activity activity, int addressType, boolean save) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.addressType = addressType;
        this.save = save;
    }

    @Override
    public void accept(Map<String, Object> map) {
        // The map must carry these three lists and int values under the three id keys; a missing
        // id makes the unboxing cast throw NullPointerException.
        List<GaoDeAddressResponse.DistrictsDTO> options1Items = (List<GaoDeAddressResponse.DistrictsDTO>) map.get("options1Items");
        List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items = (List<List<GaoDeAddressResponse.DistrictsDTO>>) map.get("options2Items");
        List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items = (List<List<List<GaoDeAddressResponse.DistrictsDTO>>>) map.get("options3Items");
        // Despite the key names, these values go to setSelectOptions, so they act as the starting
        // wheel positions for province, city and area.
        int a = (int) map.get("provinceId");
        int b = (int) map.get("cityId");
        int c = (int) map.get("areaId");
        // The picker is stored on the view model because the submit and close handlers below read
        // viewModel.addressPicker at click time, after build has returned.
        viewModel.addressPicker = new OptionsPickerBuilder(activity, new AddressOptionsListener(this, options1Items, options2Items, options3Items))
                .setSelectOptions(a, b, c)
                .setLayoutRes(R.layout.pickerview_custom_address, v -> {
                    final ImageView ivSubmit = (ImageView) v.findViewById(R.id.iv_submit);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_close);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    tvTitle.setText(addressType == 1 ? "现居地址" : "家乡地址");
                    ivSubmit.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        // returnData makes the picker call AddressOptionsListener.onOptionsSelect
                        // with the current positions; dismiss follows it, so the selection is
                        // delivered before the picker closes.
                        viewModel.addressPicker.returnData();
                        viewModel.addressPicker.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        viewModel.addressPicker.dismiss();
                    });
                }).build();
        // Adds a bottom margin equal to the navigation bar height to the dialog container; the
        // cast requires that container to have FrameLayout layout params.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewModel.addressPicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            viewModel.addressPicker.getDialogContainerLayout().setLayoutParams(layoutParams);
        }
        // The lists are loaded after build and before show. The listener holds these same list
        // objects, so its indices match the wheels.
        viewModel.addressPicker.setPicker(options1Items, options2Items, options3Items);
        viewModel.addressPicker.show();
    }
}
