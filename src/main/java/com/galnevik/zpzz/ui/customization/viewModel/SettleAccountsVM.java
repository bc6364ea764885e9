/*
 * Prepares checkout. setInfo supplies an address id and SKU list; getProductCalculate asks the
 * server for prices and the delivery address and fills the product rows; getGenerateNew turns the
 * priced products into an order. The address id is shared state, changed by setInfo, by the
 * calculate response and by an address picked through RxBus. Order creation is refused while it is
 * 0. A zero-price order skips payment by broadcasting "commodity_pay", which this same view model
 * handles by opening the order center and finishing; other orders emit their id for the payment
 * step.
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
import com.galnevik.zpzz.bean.ProductListBean;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.bean.SettleAccountsPayResponse;
import com.galnevik.zpzz.bean.SettleAccountsResponse;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterActivity;
import com.galnevik.zpzz.ui.setting.view.ShippingAddressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.disposables.Disposable;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.ProductItemViewModel;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtil;
import unnamed.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SettleAccountsVM extends BaseViewModel {
    /**
     * Input from setInfo, sent unchanged to the calculate endpoint. getProductCalculate does
     * nothing while it is null or empty.
     */
    private List<SettleAccountsBody> skuList;
    /**
     * 0 means no address has been chosen. Both the address command and order creation check for
     * it.
     */
    private int addressId;
    public SettleAccountsResponse settleAccountsResponse;
    /**
     * Saved only from a calculate response that contains products. Order creation uses it as its
     * source, so an order carries the last priced quantities rather than skuList.
     */
    private List<ProductListBean> productList;
    private Disposable disposable;
    public final ObservableList<ProductItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<ProductItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_order_form);
    /**
     * Bound copy of the calculate response. The RxBus handler mutates this same object, so it must
     * force a notification.
     */
    public  ObservableField<SettleAccountsResponse> settleAccounts= new ObservableField<>();
    public SingleLiveEvent<Integer> orderIdEvent = new SingleLiveEvent<>();
    public ObservableField<String> receiverName=new ObservableField<>();
    public SettleAccountsVM(Application application) {
        super(application);

    }
    public SingleLiveEvent addressRequiredEvent = new SingleLiveEvent<>();
    public BindingCommand generateCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getGenerateNew();
        }
    });
    public BindingCommand addressCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no address chosen, the user is prompted instead of the address list opening.
            // Otherwise the list opens in choose mode with the current id passed along.
            if (addressId==0){
                addressRequiredEvent.call();
            }else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowChiose",true);
                bundle.putBoolean("ifDelete", true);
                bundle.putInt("addressId",addressId);
                startActivity(ShippingAddressActivity.class, bundle);
            }
        }
    });
    public void getGenerateNew() {
        // The checks run in order: a missing address raises the prompt, missing priced products
        // return silently, and only then is a request made.
        if (addressId==0){
            addressRequiredEvent.call();
            return;
        }
        if (productList==null||productList.size()==0){
           return;
        }
        // A fresh body is built for each priced product, including its cart detail id.
        List<SettleAccountsBody> skuListNew = new ArrayList<>();
        for (ProductListBean bean:productList){
            SettleAccountsBody settleAccountsBody=new SettleAccountsBody();
            settleAccountsBody.setNum(bean.getNum());
            settleAccountsBody.setSkuId(bean.getSkuId());
            settleAccountsBody.setFamilyId(bean.getFamilyId());
            settleAccountsBody.setCartDetailId(bean.getCartDetailId());
            skuListNew.add(settleAccountsBody);
        }
        Map<String,Object> options = new HashMap<>();
        options.put("addressId",addressId);
        options.put("skuList",skuListNew);
        RetrofitClient.getInstance().create(ApiService.class)
                .getGenerateNew(options)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<SettleAccountsPayResponse>(){

                    @Override
                    public void onServiceError(BaseResponse<SettleAccountsPayResponse> baseResponse) {
                        dismissDialog();
                        ToastUtil.showShort(baseResponse.getMsg());
                    }
                    @Override
                    public void onSuccess(BaseResponse<SettleAccountsPayResponse> data) {
                        dismissDialog();
                        // The cart-update message is sent for every successful response, before
                        // the payload is inspected.
                        Messenger.getDefault().sendNoMsg("shopping_trolley_update");
                        if (data.getData()!=null){
                          // A price equal to 0.00 broadcasts position 1 on "commodity_pay", which
                          // the handler in onCreate turns into opening the order center. Any other
                          // price emits the order id instead.
                          if (data.getData().getOrderPrice()==0.00){
                              Messenger.getDefault().send(1,"commodity_pay");
                          }else {
                              orderIdEvent.setValue(data.getData().getOrderId());
                          }
                        }

                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
    public void getProductCalculate() {
        if (skuList==null||skuList.size()==0){
            return;
        }
        Map<String,Object> options = new HashMap<>();
        options.put("addressId",addressId);
        options.put("skuList",skuList);
        // Rows are cleared before the request, so they stay empty if it fails or returns no
        // products.
        items.clear();
        RetrofitClient.getInstance().create(ApiService.class)
                .getProductCalculate(options)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<SettleAccountsResponse>(){

                        @Override
                        public void onSuccess(BaseResponse<SettleAccountsResponse> data) {
                            dismissDialog();
                            if (data.getData()!=null){
                                // The server's address id replaces the local one. A 0 here prompts
                                // for an address and also blocks order creation until one is
                                // picked.
                                addressId=data.getData().getAddressId();
                                settleAccountsResponse=data.getData();
                                // An empty province name blanks province, city and area together,
                                // so all three become empty strings.
                                if (StringUtils.isEmpty(data.getData().getProvinceName())){
                                    settleAccountsResponse.setProvinceName("");
                                    settleAccountsResponse.setCityName("");
                                    settleAccountsResponse.setAreaName("");
                                }
                                if (settleAccountsResponse.getAddressId()==0){
                                    addressRequiredEvent.call();
                                }
                                receiverName.set(data.getData().getReceiver());
                                settleAccounts.set(data.getData());
                                if (data.getData().getProductList()!=null&&data.getData().getProductList().size()>0){
                                    productList=data.getData().getProductList();
                                    for (ProductListBean bean:data.getData().getProductList()){
                                        //封装一个ItemViewModel
                                        ProductItemViewModel itemViewModel = new ProductItemViewModel(SettleAccountsVM.this,bean);
                                        //把ViewModel添加到ObservableList
                                        items.add(itemViewModel);
                                    }
                                }
                          }

                        }
                    }, HttpExceptionHandler.handleHttpException(true));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // A "shipping_address" message recalculates with the current address id and SKU list,
        // which refreshes both prices and rows.
        Messenger.getDefault().register(this, "shipping_address", new BindingAction() {
            @Override
            public void call() {
                getProductCalculate();
            }
        });
        // Also reached from getGenerateNew for a zero-price order: the order center opens at the
        // sent position and checkout finishes.
        Messenger.getDefault().register(this, "commodity_pay", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                startActivity(OrderCenterActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // A picked address is ignored until a calculate response exists. After that, its id
        // becomes the order address and its fields overwrite the response's address fields.
        disposable = RxBus.getDefault().toObservable(ReceivingSelectResponse.RecordsDTO.class)
                .subscribe(new Consumer<ReceivingSelectResponse.RecordsDTO>() {
                    @Override
                    public void accept(ReceivingSelectResponse.RecordsDTO recordsDTO)
                            throws Exception {
                      if (recordsDTO==null||settleAccountsResponse==null) return;
                        addressId=recordsDTO.getId();
                        settleAccountsResponse.setProvinceName(recordsDTO.getProvinceName());
                        settleAccountsResponse.setCityName(recordsDTO.getCityName());
                        settleAccountsResponse.setAreaName(recordsDTO.getAreaName());
                        settleAccountsResponse.setAddressId(recordsDTO.getId());
                        settleAccountsResponse.setAddressDetail(recordsDTO.getDetailedAddress());
                        settleAccountsResponse.setReceiver(recordsDTO.getReceiver());
                        settleAccountsResponse.setPhone(recordsDTO.getPhone());
                        receiverName.set(recordsDTO.getReceiver());
                        // ObservableField.set does not notify when given the same object again, so
                        // notifyChange is needed to refresh the bound views.
                        settleAccounts.set(settleAccountsResponse);
                        settleAccounts.notifyChange();
                    }
                });
        // The subscription is kept so that removeRxBus can remove this same disposable.
        RxSubscriptions.add(disposable);
    }
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(disposable);
    }
    /**
     * Must be called before getProductCalculate, which returns early without a SKU list. Both
     * values are stored as given.
     */
    public void setInfo(int addressId, List<SettleAccountsBody> list) {
     this.addressId=addressId;
     this.skuList=list;
    }
}
