/*
 * Builds the three-level province, city and area lists for an address picker and works out which
 * entry to preselect. address() reads a cached JSON copy of the AMap district response from
 * SpUtil, or on a cache miss fetches it through ApiManager.getParameters and caches it, then
 * passes it to initJsonData. initJsonData refills the singleton's three shared lists in parallel,
 * so that cities.get(i) and areas.get(i) belong to provinces.get(i). It then finds the indices
 * matching the given adcodes and hands both to the callback in a map. The map holds the same list
 * objects, so a later call clears and refills lists a caller has already received.
 */
package com.galnevik.zpzz.manager;

import com.google.gson.Gson;
import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import unnamed.SpUtil;
import com.google.gson.reflect.TypeToken;
import unnamed.StringUtils;

public class AddressManager {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AddressManager instance;
    private List<GaoDeAddressResponse.DistrictsDTO> provinces = new ArrayList<>();
    /**
     * cities.get(i) lists the cities of provinces.get(i), and areas.get(i).get(j) lists the areas
     * of city j in that province.
     */
    private List<List<GaoDeAddressResponse.DistrictsDTO>> cities = new ArrayList<>();
    private List<List<List<GaoDeAddressResponse.DistrictsDTO>>> areas = new ArrayList<>();

    public static AddressManager getInstance() {
        if (instance == null) {
            synchronized (AddressManager.class) {
                if (instance == null) {
                    instance = new AddressManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback runs synchronously on a cache hit and later, from the network observer, on a
     * miss. An empty or absent cached string counts as a miss.
     */
    public void address(BaseViewModel model, int province, int city, int area, Consumer<Map<String, Object>> callback) {
        String address = SpUtil.getInstance().getString("address");
        if(!StringUtils.isEmpty(address)){
            GaoDeAddressResponse response = new Gson().fromJson(address, new TypeToken<GaoDeAddressResponse>() {}.getType());
            initJsonData(response,  province,  city,  area,  callback);
        } else {
            ApiManager.INSTANCE.getParameters(model, new Consumer<GaoDeAddressResponse>() {
                @Override
                public void accept(GaoDeAddressResponse response) throws Exception {
                    String insJson = new Gson().toJson(response);
                    // The response is cached before the lists are built, so later calls skip the
                    // network. Only responses that getParameters passes on (status "1") reach this
                    // point.
                    SpUtil.getInstance().put("address",insJson);
                    initJsonData(response,  province,  city,  area,  callback);
                }
            });
        }
    }

    public void setProvincePosition(){
    }

    public void initJsonData(GaoDeAddressResponse response, int province, int city, int area, Consumer<Map<String, Object>> callback) {
        // Clears first so that repeated calls do not append to lists left by an earlier call. If
        // the response is null or has no districts, the callback still receives empty lists and
        // zero indices.
        provinces.clear();
        cities.clear();
        areas.clear();
        if(null != response && null != response.getDistricts()   && response.getDistricts().size() != 0) {
            // Only the first top-level district is read, and its children become the provinces.
            List<GaoDeAddressResponse.DistrictsDTO> provinceLists = response.getDistricts().get(0).getDistricts();
            if(null ==provinceLists || provinceLists.size() == 0){
                // Returns without calling the callback, which leaves all three lists empty.
                return;
            }
            provinces.addAll(provinceLists);
            for(GaoDeAddressResponse.DistrictsDTO provinceList : provinceLists) {
                List<GaoDeAddressResponse.DistrictsDTO> cityList1 = new ArrayList<>();
                List<List<GaoDeAddressResponse.DistrictsDTO>> areaList1 = new ArrayList<>();
                List<GaoDeAddressResponse.DistrictsDTO> cityLists = provinceList.getDistricts();
                // A province without cities gets one empty-named placeholder city and one empty
                // area list, which keeps the three lists aligned. For example, provinces [A, B]
                // where B has no cities give cities [[A1, A2], [placeholder]] and areas [[areas of
                // A1, areas of A2], [empty list]].
                if(null == cityLists || cityLists.size() == 0){
                    GaoDeAddressResponse.DistrictsDTO districtsDTO = new GaoDeAddressResponse.DistrictsDTO();
                    districtsDTO.setName("");
                    cityList1.add(districtsDTO);
                    areaList1.add(new ArrayList<>());
                } else {
                    for(GaoDeAddressResponse.DistrictsDTO cityList : cityLists) {
                        cityList1.add(cityList);
                        List<GaoDeAddressResponse.DistrictsDTO> areaList2 = new ArrayList<>();
                        List<GaoDeAddressResponse.DistrictsDTO> areaLists = cityList.getDistricts();
                        // A city without areas gets a single empty-named placeholder area, so the
                        // area column of a real city is never empty.
                        if(null == areaLists || areaLists.size() == 0){
                            GaoDeAddressResponse.DistrictsDTO districtsDTO = new GaoDeAddressResponse.DistrictsDTO();
                            districtsDTO.setName("");
                            areaList2.add(districtsDTO);
                        } else {
                            for(GaoDeAddressResponse.DistrictsDTO areaList : areaLists) {
                                areaList2.add(areaList);
                            }
                        }
                        areaList1.add(areaList2);
                    }
                }
                cities.add(cityList1);
                areas.add(areaList1);
            }
        }

        // Each index defaults to 0 when no adcode matches, so the picker starts on the first
        // entry.
        int options1 = 0;
        if(null != provinces && provinces.size() != 0) {
            for(int i = 0; i < provinces.size(); i++) {
                // Compares each province adcode with the int argument through StringUtils.equals,
                // and the first match wins.
                if(StringUtils.equals(provinces.get(i).getAdcode(),province)){
                    options1 = i;
                    break;
                }
            }
        }
        int options2 = 0;
        if(null != cities && cities.size() != 0 && cities.size()>options1) {
            for(int i = 0; i < cities.get(options1).size(); i++) {
                // Searches only the chosen province's cities, so the city index is relative to
                // options1.
                if(StringUtils.equals(cities.get(options1).get(i).getAdcode(),city)){
                    options2 = i;
                    break;
                }
            }
        }
        int options3 = 0;
        if(null != areas && areas.size() != 0 && cities.size()>options1 && areas.size()>options2) {
            for(int i = 0; i < areas.get(options1).get(options2).size(); i++) {
                // Searches only the areas under the chosen province and city, so the area index is
                // relative to both earlier indices.
                if(StringUtils.equals(areas.get(options1).get(options2).get(i).getAdcode(),area)){
                    options3 = i;
                    break;
                }
            }
        }
        // The three indices go under provinceId, cityId and areaId, and the nested lists go under
        // options1Items to options3Items.
        Map<String, Object> map = new HashMap<>();
        map.put("provinceId",options1);
        map.put("cityId",options2);
        map.put("areaId",options3);
        map.put("options1Items",provinces);
        map.put("options2Items",cities);
        map.put("options3Items",areas);
        try {
            // An exception thrown by the callback is only logged, so the caller sees no error.
            callback.accept(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
