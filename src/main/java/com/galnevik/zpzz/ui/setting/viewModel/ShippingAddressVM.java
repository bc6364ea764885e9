/*
 * Lists the user's shipping addresses and lets them be opened for editing, added, or picked.
 * getReceivingSelect loads one page from the API and wraps each record in a
 * ReceivingAddressViewModel that receives selectMode and addressId from setInfo, so setInfo should
 * run before loading. Messenger messages trigger reloads and record the address chosen on
 * "shipping_address_item", which finishCommand posts on RxBus when the screen closes.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.setting.view.AddressActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AddressListAdapter;
import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import unnamed.ReceivingAddressViewModel;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxBus;
import unnamed.RxUtils;
import com.galnevik.zpzz.R;

public class ShippingAddressVM extends BaseViewModel {
    public AddressListAdapter addressList = new AddressListAdapter();
    public final ObservableList<ReceivingAddressViewModel> addressItems = new ObservableArrayList<>();
    // 绑定变量 id 与条目布局
    public final ItemBinding<ReceivingAddressViewModel> itemBinding = ItemBinding.of(1, R.layout.item_shipping_address);
    public ObservableBoolean empty = new ObservableBoolean();
    /**
     * These flags are passed to AddressActivity when an existing item is tapped, and both stay
     * false until setInfo sets them.
     */
    private boolean ifAddAddress;
    private boolean ifDelete;

    public ShippingAddressVM(Application application) {
        super(application);
    }

    /**
     * Stores the mode flags and also pushes addressId into the adapter, because the adapter and
     * the item view models each receive their own copy; items that already exist keep the values
     * they were built with.
     */
    public void setInfo(boolean selectMode, int addressId, boolean ifAddAddress, boolean ifDelete) {
        this.selectMode = selectMode;
        this.addressId = addressId;
        this.ifAddAddress = ifAddAddress;
        this.ifDelete = ifDelete;
        if (addressList != null) {
            addressList.setAddressId(addressId);
        }
    }

    private boolean selectMode;
    private int addressId;
    private ReceivingSelectResponse.RecordsDTO selectedRecord;

    public void getReceivingSelect() {
        if (addressItems != null) {
            // The list is cleared before the request so a reload does not append duplicates; if
            // the request fails or returns no data, the list stays empty.
            addressItems.clear();
        }
        Map<String, Integer> map = new HashMap<>();
        // Asks for page 1 with 50 records per page; no later page is ever requested.
        map.put("pageNum", 1);
        map.put("pageSize", 50);
        // The request goes through the lifecycle, scheduler and exception transformers in that
        // order, and any failure is passed to handleHttpException(true).
        RetrofitClient.getInstance().create(ApiService.class).getReceivingSelect(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<ReceivingSelectResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<ReceivingSelectResponse> response) {
                        if (response != null && response.getData() != null) {
                            for (ReceivingSelectResponse.RecordsDTO r : response.getData().getRecords()) {
                                ReceivingAddressViewModel receivingAddressViewModel =
                                        new ReceivingAddressViewModel(ShippingAddressVM.this, r,
                                                selectMode, addressId);
                                addressItems.add(receivingAddressViewModel);
                            }

                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public BindingCommand addAddressCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            /**新增地址*/
            Bundle bundle = new Bundle();
            // A new address opens AddressActivity with no record and both flags set to true,
            // unlike taps on existing items, which pass the flags from setInfo.
            bundle.putBoolean("ifAddAddress", true);
            bundle.putBoolean("ifDelete", true);
            startActivity(AddressActivity.class, bundle);
        }
    });

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // finish is called first, and then the record chosen through "shipping_address_item",
            // if there is one, is posted on RxBus.
            finish();
            if (selectedRecord != null) {
                RxBus.getDefault().post(selectedRecord);
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        addressList.setItemOnClick(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReceivingSelectResponse.RecordsDTO recordsDTO) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("recordsDTO", recordsDTO);
                bundle.putBoolean("ifAddAddress", ifAddAddress);
                bundle.putBoolean("ifDelete", ifDelete);
                startActivity(AddressActivity.class, bundle);
            }
        });

        //更新数据
        Messenger.getDefault().register(this, "shipping_address", new BindingAction() {
            @Override
            public void call() {
                if (addressList != null) {
                    // Calls setIsFirst(false) on the adapter, then reloads the whole list from
                    // page 1.
                    addressList.setIsFirst(false);
                }
                getReceivingSelect();
            }
        });
        Messenger.getDefault().register(this, "shipping_address_item", ReceivingSelectResponse.RecordsDTO.class,
                new BindingConsumer<ReceivingSelectResponse.RecordsDTO>() {
                    @Override
                    public void call(ReceivingSelectResponse.RecordsDTO recordsDTO) {
                        // The record is only remembered here and is not posted until finishCommand
                        // runs; a later message replaces an earlier choice.
                        selectedRecord = recordsDTO;
                    }
                });
    }
}
