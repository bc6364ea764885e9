/*
 * Turns the three wheel positions chosen in the address picker into province, city and area names
 * and codes, and writes them into the view model held by the AddressPickerCallback. The callback's
 * addressType picks the target: 1 fills the plain address fields and addressText, and any other
 * value fills the sc-prefixed fields and scAddressText. When the callback's save flag is true, the
 * same values are also sent as a partial edit through getFamilyUserEdit. The three lists are
 * parallel: options2Items is indexed by province position, and options3Items by province position
 * and then city position.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.view.View;

import com.galnevik.zpzz.bean.GaoDeAddressResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AddressOptionsListener implements OnOptionsSelectListener {
    final AddressPickerCallback callback;
    /**
     * Province entries; the first wheel position options1 selects one of them.
     */
    final List<GaoDeAddressResponse.DistrictsDTO> options1Items;
    /**
     * City lists indexed by province position, so options2Items.get(options1).get(options2) is the
     * chosen city.
     */
    final List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items;
    /**
     * Area lists indexed by province position and then city position.
     */
    final List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items;

    AddressOptionsListener(AddressPickerCallback callback, List<GaoDeAddressResponse.DistrictsDTO> options1Items,
                           List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items,
                           List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items) {
        this.callback = callback;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * The picker calls this with the three wheel positions. It reads the names first, then the
     * codes, and then writes one address set.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        int childSize = options1Items.size();
        // Names start empty, so a level without entries leaves an empty segment in the joined
        // text; a province with no cities yields text like "Province--".
        String retProvinceName = "";
        String retCityName = "";
        String retAreaName = "";
        if (childSize > 0) {
            retProvinceName = options1Items.get(options1).getName();
        }

        // A city name is read only when the chosen province has cities.
        if (options2Items.size() > 0
                && options2Items.get(options1).size() > 0) {
            retCityName = options2Items.get(options1).get(options2).getName();

        }
        // An area name is read only when the chosen city has areas.
        if (options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && (options3Items.get(options1).get(options2).size() > 0)) {
            retAreaName = options3Items.get(options1).get(options2).get(options3).getName();

        }

        // Codes start as "0" so the parseInt calls below always get a number for an empty level; a
        // city with no areas leaves areaCode at 0 and areaIdText at "0".
        String retProvinceId = "0";
        String retCityId = "0";
        String retAreaId = "0";

        if (options1Items.size() > 0) {
            retProvinceId = options1Items.get(options1).getAdcode();
        }

        if (options2Items.size() > 0
                && options2Items.get(options1).size() > 0) {
            retCityId = options2Items.get(options1).get(options2).getAdcode();

        }
        if (options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && (options3Items.get(options1).get(options2).size() > 0)) {
            retAreaId = options3Items.get(options1).get(options2).get(options3).getAdcode();

        }
        // addressType 1 writes the plain address fields; any other value writes the sc-prefixed
        // set.
        if (callback.addressType == 1) {
            // The int codes are what showPickerView passes back to AddressManager as the starting
            // selection the next time the picker opens.
            callback.viewModel.provinceCode = Integer.parseInt(retProvinceId);
            callback.viewModel.cityCode = Integer.parseInt(retCityId);
            callback.viewModel.areaCode = Integer.parseInt(retAreaId);

            callback.viewModel.provinceIdText = retProvinceId;
            callback.viewModel.cityIdText = retCityId;
            callback.viewModel.areaIdText = retAreaId;

            callback.viewModel.provinceName = retProvinceName;
            callback.viewModel.cityName = retCityName;
            callback.viewModel.areaName = retAreaName;
            // Uses the same hyphen-joined form that infoUser builds when it loads a member.
            callback.viewModel.addressText.set(retProvinceName + "-" + retCityName + "-" + retAreaName);
            // With save set, the change is sent at once; otherwise the fields wait for getUserAdd,
            // which reads them when submitting.
            if (callback.save) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("provinceName", callback.viewModel.provinceName);
                requestMap.put("cityName", callback.viewModel.cityName);
                requestMap.put("areaName", callback.viewModel.areaName);
                requestMap.put("provinceId", callback.viewModel.provinceIdText);
                requestMap.put("cityId", callback.viewModel.cityIdText);
                requestMap.put("areaId", callback.viewModel.areaIdText);
                // getFamilyUserEdit adds familyId, familyUserId and name to this map, and sends
                // nothing while name is empty.
                callback.viewModel.getFamilyUserEdit(requestMap);
            }
        } else {
            callback.viewModel.scProvinceCode = Integer.parseInt(retProvinceId);
            callback.viewModel.scCityCode = Integer.parseInt(retCityId);
            callback.viewModel.scAreaCode = Integer.parseInt(retAreaId);
            callback.viewModel.scProvinceName = retProvinceName;
            callback.viewModel.scCityName = retCityName;
            callback.viewModel.scAreaName = retAreaName;

            callback.viewModel.scProvinceIdText = retProvinceId;
            callback.viewModel.scCityIdText = retCityId;
            callback.viewModel.scAreaIdText = retAreaId;
            // Counterpart of addressText for this set, in the same "P-C-A" form.
            callback.viewModel.scAddressText.set(retProvinceName + "-" + retCityName + "-" + retAreaName);
            if (callback.save) {
                Map<String, String> requestMap = new HashMap<>();
                // The keys carry the sc prefix, matching the keys getUserAdd uses for this set.
                requestMap.put("scProvinceName", callback.viewModel.scProvinceName);
                requestMap.put("scCityName", callback.viewModel.scCityName);
                requestMap.put("scAreaName", callback.viewModel.scAreaName);
                requestMap.put("scProvinceId", callback.viewModel.scProvinceIdText);
                requestMap.put("scCityId", callback.viewModel.scCityIdText);
                requestMap.put("scAreaId", callback.viewModel.scAreaIdText);
                callback.viewModel.getFamilyUserEdit(requestMap);
            }
        }
    }
}
