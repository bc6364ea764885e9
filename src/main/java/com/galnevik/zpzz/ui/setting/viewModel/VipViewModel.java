/*
 * Backs the VIP screen. onCreate starts the getVip request and, without waiting for it, fills
 * vipEntityField from values cached in SpUtil. When getVip succeeds, the product it returns is
 * stored in both additionalProp and additionalPropField. generateCommand later reads
 * additionalProp to create an order through getGenerate, and the new order id reaches the view
 * through orderIdEvent. Every request here uses the same three RxUtils transformers and the shared
 * HTTP exception handler.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.CommodityResponse;
import com.galnevik.zpzz.bean.OrderResponse;
import com.galnevik.zpzz.bean.entity.VipEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SpUtil;
import unnamed.ApiService;
import unnamed.CenterViewModel;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class VipViewModel extends BaseViewModel {
    /**
     * Carries the order id from a successful getGenerate response, and is set only when the
     * response data is non-null.
     */
    public SingleLiveEvent<Integer> orderIdEvent = new SingleLiveEvent<>();
    public ObservableField<CommodityResponse.AdditionalPropDTO> additionalPropField = new ObservableField<>();
    public ObservableField<VipEntity> vipEntityField = new ObservableField<>();
    public ObservableField<Integer> vipStatusField = new ObservableField<>();
    /**
     * Plain copy of the last getVip result that generateCommand reads; it stays null until getVip
     * succeeds.
     */
    public CommodityResponse.AdditionalPropDTO additionalProp;

    public VipViewModel(Application application) {
        super(application);
    }

    public VipViewModel(Application application, CenterViewModel model) {
        super(application, model);
    }

    public BindingCommand generateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing until getVip has stored a product with a non-zero SKU id, so no order
            // request is sent for an unloaded or empty product.
            if (additionalProp != null && additionalProp.getSkuId()!=0) {
                getGenerate(additionalProp.getSkuId());
            }
        }
    });

    /**
     * 生成订单
     */
    public void getGenerate(int skuId) {
        Map<String, String> map = new HashMap<>();
        // The SKU id is sent as text under productSkuId, so an id of 12 goes out as "12".
        map.put("productSkuId", String.valueOf(skuId));
        RetrofitClient.getInstance().create(ApiService.class)
                .getGenerate(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<OrderResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderResponse> response) {
                        if (response.getData() != null) {
                            orderIdEvent.setValue(response.getData().getOrderId());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 获取VIP信息
     */
    public void getVip() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getVip()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<CommodityResponse.AdditionalPropDTO>() {
                    @Override
                    public void onSuccess(BaseResponse<CommodityResponse.AdditionalPropDTO> response) {
                        if (response.getData() != null) {
                            // The product is stored before it is published, so generateCommand can
                            // use it as soon as the view sees the new field value.
                            additionalProp = response.getData();
                            additionalPropField.set(additionalProp);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs asynchronously; the cached user data below is built without waiting for it.
        getVip();

        // These values come from SpUtil, so they reflect whatever was last cached there, not the
        // getVip response.
        String imgUrl = SpUtil.getInstance().getString("imgUrl");
        String nickname = SpUtil.getInstance().getString("name");
        int ifVip = SpUtil.getInstance().getInt("ifVip");
        int qrCodeTimes = SpUtil.getInstance().getInt("qrCodeTimes");
        int billTimes = SpUtil.getInstance().getInt("billTimes");
        int familyRecordTimes = SpUtil.getInstance().getInt("familyTimes");

        // Each count becomes a label, the number and 次; for example, a cached qrCodeTimes of 3
        // gives 二维码:3次.
        VipEntity vipEntity = new VipEntity();
        vipEntity.setBillTimes("二维码:" + qrCodeTimes + "次");
        vipEntity.setFamilyTimes("海报:" + billTimes + "次");
        vipEntity.setQrCodeTimes("族谱:" + familyRecordTimes + "次");
        vipEntity.setUrl(imgUrl);
        vipEntity.setName(nickname);
        vipEntity.setIfVip(ifVip);

        // The entity is published only after every property is set, so the bound view reads a
        // complete entity.
        vipEntityField.set(vipEntity);
    }
}
