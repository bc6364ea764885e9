/*
 * Backs a product detail screen. It loads one product, tracks the chosen family and quantity,
 * keeps a shipping address, and then either adds the item to the cart or opens the settlement
 * screen. State lives in fields shared by every path: setProductId fills skuId, getProductOne
 * fills commodity, and the Messenger handlers registered in onCreate update num, selectedFamily
 * and the address. When a product has a non-empty family list but no family is chosen yet, the
 * cart and settle actions emit commodityEvent instead, so the view can ask for a choice first.
 * Cart and settlement send skuId, which stays 0 until setProductId is called.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.ui.SettleAccountsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import unnamed.ResponseObserver;
import unnamed.Messenger;
import unnamed.RetrofitClient;
import unnamed.ToastUtil;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.StringUtils;
import unnamed.HttpExceptionHandler;
import unnamed.SingleLiveEvent;

public class CustomizationDetailsViewModel extends BaseViewModel {
    /**
     * Records from the last successful getReceivingSelect. It is null until that call succeeds, so
     * addressListCommand can emit null.
     */
    private List<ReceivingSelectResponse.RecordsDTO> addressList;
    /**
     * Stays 0 until a default address is found or a "check_address" message arrives, and is passed
     * unchanged to the settlement screen.
     */
    public int addressId;
    /**
     * Carries the loaded product, stamped with chooseNum and possibly familyId, so the view can
     * show the family and quantity picker.
     */
    public SingleLiveEvent<CommodityDetailsResponse> commodityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ReceivingSelectResponse.RecordsDTO>> addressListEvent = new SingleLiveEvent<>();
    /**
     * Fired once for each successful getProductOne that returns data.
     */
    public SingleLiveEvent<List<CommodityDetailsResponse.SubImgUrlListDTO>> subImgEvent = new SingleLiveEvent<>();

    public ObservableField<CommodityDetailsResponse> commodity = new ObservableField<>();
    /**
     * Selection summary: the quantity alone while no family is chosen, otherwise
     * "familyName/quantity", so family "Red" with num 3 shows "Red/3".
     */
    public ObservableField<String> familyText = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();

    private int skuId;
    /**
     * Starts at 1 to match the initial familyText "1", and is replaced by each "choose_products"
     * message.
     */
    private int num = 1;
    /**
     * Null until a "choose_family_id" message arrives, and only that handler sets it.
     */
    private CommodityDetailsResponse.FamilyListDTO selectedFamily;

    public BindingCommand selectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Returns early while StringUtils reports commodity as empty.
            if (StringUtils.isEmpty(commodity.get())) {
                return;
            }
            CommodityDetailsResponse commodityData = commodity.get();
            // Writes into the instance held by the commodity field itself, so the bound product
            // also carries the chosen quantity and family.
            commodityData.setChooseNum(num);
            if (selectedFamily != null) {
                commodityData.setFamilyId(selectedFamily.getFamilyId());
            }
            commodityEvent.setValue(commodityData);
        }
    });
    public BindingCommand addressListCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            addressListEvent.setValue(addressList);
        }
    });
    public BindingCommand addToCartCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only products with a non-empty family list need a family before adding to the cart;
            // without a family list the request goes out directly.
            if (commodity.get() != null && commodity.get().getFamilyList() != null && commodity.get().getFamilyList().size() != 0) {
                if (selectedFamily != null) {
                    getCartAdd();
                } else {
                    // No family chosen yet: let the view open the selection first
                    CommodityDetailsResponse commodityData = commodity.get();
                    commodityData.setChooseNum(num);
                    if (selectedFamily != null) {
                        commodityData.setFamilyId(selectedFamily.getFamilyId());
                    }
                    commodityEvent.setValue(commodityData);
                }
            } else {
                getCartAdd();
            }
        }
    });
    public BindingCommand settleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            settleAccounts();
        }
    });

    public CustomizationDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * This id is what cart and settlement send; getProductOne takes its own id argument and does
     * not use it.
     */
    public void setProductId(int productSkuId) {
        this.skuId = productSkuId;
    }

    /**
     * Adds the current sku and quantity to the cart; familyId is added to the map only when a
     * family has been chosen, and on success the server's data string is shown as a toast.
     */
    private void getCartAdd() {
        if (StringUtils.isEmpty(commodity.get())) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("productSkuId", skuId);
        map.put("quantity", num);
        if (selectedFamily != null) {
            map.put("familyId", selectedFamily.getFamilyId());
        }
        // The request is bound to the lifecycle provider, then passed through the scheduler and
        // exception transformers; errors go to the shared HttpExceptionHandler.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCartAdd(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtil.showShort(response.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Shows a loading dialog that both onServiceError and onSuccess dismiss.
     */
    public void getProductOne(int id) {
        showDialog();
        RetrofitClient.getInstance().create(ApiService.class)
                .getProductOne(id).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<CommodityDetailsResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<CommodityDetailsResponse> response) {
                        dismissDialog();
                        ToastUtil.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommodityDetailsResponse> response) {
                        // Null data leaves any previously loaded commodity in place, but the
                        // dialog is still dismissed.
                        if (response.getData() != null) {
                            commodity.set(response.getData());
                            subImgEvent.setValue(response.getData().getSubImgUrlList());
                        }
                        dismissDialog();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Matches the default num of 1 before any selection message arrives.
        familyText.set("1");
        // Fetches addresses at once, so a default address can fill addressText before the user
        // picks one.
        getReceivingSelect();

        Messenger.getDefault().register(this, "choose_family_id", CommodityDetailsResponse.FamilyListDTO.class, new BindingConsumer<CommodityDetailsResponse.FamilyListDTO>() {
            @Override
            public void call(CommodityDetailsResponse.FamilyListDTO data) {
                CustomizationDetailsViewModel.this.selectedFamily = data;
                // Combines the new family with the current quantity, for example "Blue" and num 2
                // give "Blue/2".
                familyText.set(selectedFamily.getFamilyName() + "/" + num);
            }
        });

        Messenger.getDefault().register(this, "choose_products", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer data) {
                // Auto-unboxing means a null message would throw a NullPointerException here.
                num = data;
                if (selectedFamily == null) {
                    familyText.set(data + "");
                } else {
                    familyText.set(selectedFamily.getFamilyName() + "/" + data);
                }
            }
        });

        // Reloads the address list; if a record flagged default exists, it overwrites any address
        // chosen earlier through "check_address".
        Messenger.getDefault().register(this, "shipping_address", new BindingAction() {
            @Override
            public void call() {
                getReceivingSelect();
            }
        });

        Messenger.getDefault().register(this, "check_address", ReceivingSelectResponse.RecordsDTO.class, new BindingConsumer<ReceivingSelectResponse.RecordsDTO>() {
            @Override
            public void call(ReceivingSelectResponse.RecordsDTO data) {
                addressId = data.getId();
                // Parts are joined with no separator, in the order province, city, area, detail.
                addressText.set(data.getProvinceName() + data.getCityName() + data.getAreaName() + data.getDetailedAddress());
            }
        });

        // Lets another screen trigger the same cart add and settlement paths as the bound
        // commands.
        Messenger.getDefault().register(this, "customization_shopping", new BindingAction() {
            @Override
            public void call() {
                getCartAdd();
            }
        });

        Messenger.getDefault().register(this, "customization_purchase", new BindingAction() {
            @Override
            public void call() {
                settleAccounts();
            }
        });
    }

    /**
     * Takes the first record whose ifDefault is 1; if the list is null, empty or has no default,
     * addressId and addressText keep their previous values.
     */
    private void getDefaultAddress() {
        if (addressList != null && addressList.size() > 0) {
            for (ReceivingSelectResponse.RecordsDTO records : addressList) {
                if (records.getIfDefault() == 1) {
                    addressId = records.getId();
                    addressText.set(records.getProvinceName() + records.getCityName() + records.getAreaName() + records.getDetailedAddress());
                    break;
                }
            }
        }
    }

    /**
     * Requests only page 1 with up to 50 records, so addresses beyond the first 50 are never
     * loaded.
     */
    private void getReceivingSelect() {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 50);

        RetrofitClient.getInstance().create(ApiService.class)
                .getReceivingSelect(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<ReceivingSelectResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<ReceivingSelectResponse> response) {
                        if (response != null && response.getData() != null) {
                            addressList = response.getData().getRecords();
                            getDefaultAddress();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Opens settlement with a single-item list under "commodityList" and the current addressId. A
     * product that has families but no chosen family emits commodityEvent instead.
     */
    private void settleAccounts() {
        if (StringUtils.isEmpty(commodity.get())) {
            return;
        }
        if (commodity.get() != null && commodity.get().getFamilyList() != null && commodity.get().getFamilyList().size() > 0) {
            if (selectedFamily != null) {
                List<SettleAccountsBody> settleAccountsBodyList = new ArrayList<>();
                SettleAccountsBody body = new SettleAccountsBody();
                body.setNum(num);
                body.setSkuId(skuId);
                body.setFamilyId(selectedFamily.getFamilyId());
                settleAccountsBodyList.add(body);

                Bundle bundle = new Bundle();
                bundle.putInt("addressId", addressId);
                // ArrayList is Serializable, so the cast lets the list go into the Bundle.
                bundle.putSerializable("commodityList", (Serializable) settleAccountsBodyList);
                startActivity(SettleAccountsActivity.class, bundle);
            } else {
                CommodityDetailsResponse commodityData = commodity.get();
                commodityData.setChooseNum(num);
                if (selectedFamily != null) {
                    commodityData.setFamilyId(selectedFamily.getFamilyId());
                }
                commodityEvent.setValue(commodityData);
            }
        } else {
            List<SettleAccountsBody> settleAccountsBodyList = new ArrayList<>();
            SettleAccountsBody body = new SettleAccountsBody();
            body.setNum(num);
            body.setSkuId(skuId);
            // 0 stands for the family id of products with no family list.
            body.setFamilyId(0);
            settleAccountsBodyList.add(body);

            Bundle bundle = new Bundle();
            bundle.putInt("addressId", addressId);
            bundle.putSerializable("commodityList", (Serializable) settleAccountsBodyList);
            startActivity(SettleAccountsActivity.class, bundle);
        }
    }
}
