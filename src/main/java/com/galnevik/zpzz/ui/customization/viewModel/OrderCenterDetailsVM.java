/*
 * Loads one order's details by id, exposes them through observable fields for data binding, and
 * turns button taps into single-shot events for the screen to act on. getOrderDetail fills the
 * shared state that the copy, status and settle commands later read: expressNo, orderStatus,
 * addressId, the row list and the settle list. Until a detail request has succeeded, those
 * commands report defaults: null, 0 and an empty list. getOrderCancel closes the screen on
 * success. Two Messenger registrations made in onCreate react to payment and logistics messages
 * sent elsewhere.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.OrderCenterDetailsResponse;
import com.galnevik.zpzz.bean.ProductListDTO;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import unnamed.OrderItemViewModel;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ApiService;

public class OrderCenterDetailsVM extends BaseViewModel {
    /**
     * Holds the status from the last detail response. It is 0 until then and is read by both
     * status commands.
     */
    private int orderStatus;
    public int addressId;
    public boolean logisticsReceived;
    private String expressNo;
    /**
     * Filled by getOrderDetail with one body per product whose availability flag is 1.
     * settleAccountsCommand hands out this same list instance.
     */
    private List<SettleAccountsBody> settleAccountsBodies=new ArrayList<>();
    public final ObservableList<OrderItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_order_center_item);
    public SingleLiveEvent<Long> leftSecondsEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> orderStatusEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<String> expressNoEvent=new SingleLiveEvent<>();
    public SingleLiveEvent refreshEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> orderStatusCopyEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> orderStatusUpdateEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<List<SettleAccountsBody>> settleAccountsEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> hasAvailableEvent=new SingleLiveEvent<>();
    public  ObservableField<OrderCenterDetailsResponse> orderDetail=new ObservableField<>();
    public  ObservableField<String> priceText=new ObservableField<>();
    public  ObservableField<String> timeText=new ObservableField<>();

    public OrderCenterDetailsVM(Application application) {
        super(application);

    }
    /**
     * Emits the express number only when the loaded order has a non-empty one. A tap before
     * loading, or on an order without a number, does nothing.
     */
    public BindingCommand copyExpressCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!StringUtils.isEmpty(expressNo)){
                expressNoEvent.setValue(expressNo);
            }
        }
    });
    public BindingCommand refreshCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The reload itself is left to whoever observes refreshEvent.
            refreshEvent.call();
        }
    });
    public BindingCommand orderStatusCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Both status commands carry the same stored status and differ only in which event
            // their observers receive.
            orderStatusCopyEvent.setValue(orderStatus);
        }
    });
    public BindingCommand orderStatusUpdateCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            orderStatusUpdateEvent.setValue(orderStatus);
        }
    });
    public BindingCommand settleAccountsCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            settleAccountsEvent.setValue(settleAccountsBodies);
        }
    });
    /**
     * Sends the order id as the single query option. On a successful response the screen is
     * finished; failures go to the shared HTTP error handler with no state change here.
     */
    public void getOrderCancel(int orderId) {
        Map<String,Integer> options = new HashMap<>();
        options.put("orderId",orderId);
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderCancel(options)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>(){

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        finish();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
    public void getOrderDetail(int orderId) {
        Map<String,Integer> options = new HashMap<>();
        options.put("orderId",orderId);
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderDetail(options)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<OrderCenterDetailsResponse>(){

                    @Override
                    public void onSuccess(BaseResponse<OrderCenterDetailsResponse> data) {
                        // Nothing is updated when the response or its payload is null, so every
                        // field keeps its previous value.
                        if (data!=null&&data.getData()!=null){
                            expressNo=data.getData().getExpressNo();
                            orderDetail.set(data.getData());
                            orderStatus=data.getData().getOrderStatus();
                            addressId=data.getData().getAddressId();
                            orderStatusEvent.setValue(orderStatus);
                            // Status 1 shows the price as still to be paid, together with the
                            // order creation time. Any other status shows the paid amount with the
                            // payment time. For example, status 1 with price 25.0 gives
                            // "待支付：￥25.0".
                            if (data.getData().getOrderStatus()==1){
                                int isHave=data.getData().getIfAvailavle();
                                priceText.set("待支付："+"￥"+data.getData().getOrderPrice());
                                timeText.set("下单时间:"+data.getData().getCreateTime());
                            }else {
                                priceText.set("实付："+"￥"+data.getData().getOrderPrice());
                                timeText.set("支付时间:"+data.getData().getPayTime());
                            }
                            // The countdown event is raised only for status 1 with a non-zero
                            // remaining-seconds value.
                            if (data.getData().getOrderStatus()==1&&data.getData().getLeftSeconds()!=0){
                                leftSecondsEvent.setValue(data.getData().getLeftSeconds());
                            }
                            // Each product becomes a row view model built with the fixed arguments
                            // 0 and 2.
                            if (data.getData().getProductList()!=null&&data.getData().getProductList().size()>0){
                                for (ProductListDTO bean:data.getData().getProductList()){
                                    //封装一个ItemViewModel
                                    OrderItemViewModel itemViewModel = new OrderItemViewModel(OrderCenterDetailsVM.this,bean, 0, 2);
                                    //把ViewModel添加到ObservableList
                                    items.add(itemViewModel);
                                }
                                // Set to false first, then to true once for every product flagged
                                // 1, so its last value is true exactly when at least one product
                                // is available. The settle list is built from those same products,
                                // using each one's SKU count, SKU id and family id.
                                hasAvailableEvent.setValue(false);
                                for (ProductListDTO bean:data.getData().getProductList()){
                                    if (bean.getIfAvailavle()==1){
                                        SettleAccountsBody settleAccountsBody=new SettleAccountsBody();
                                        settleAccountsBody.setNum(bean.getSkuNum());
                                        settleAccountsBody.setSkuId(bean.getSkuId());
                                        settleAccountsBody.setFamilyId(bean.getFamilyId());
                                        settleAccountsBodies.add(settleAccountsBody);
                                        hasAvailableEvent.setValue(true);
                                    }
                                }
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // A "commodity_pay" message carries a position, which is passed on to OrderCenterActivity
        // before this screen finishes itself.
        Messenger.getDefault().register(this, "commodity_pay", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                startActivity(OrderCenterActivity.class, bundle);
                finish();
            }
        });
        // Only records that a logistics receipt message arrived. The flag is public, leaving its
        // use to whoever holds this view model.
        Messenger.getDefault().register(this, "logistics_receive", new BindingAction() {
            @Override
            public void call() {
              logisticsReceived=true;
            }
        });
    }
}
