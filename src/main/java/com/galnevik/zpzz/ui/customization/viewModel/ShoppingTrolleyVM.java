/*
 * Backs the shopping cart screen. getCartQuery resets the selection and edit flags, fetches the
 * cart, and fills items with one TrolleyItemVM per cart line, keeping the raw lines in detailList.
 * TrolleyAdapter owns the selection list (selectedItems) and an isEditing flag, and the commands,
 * the select-all listener and the adapter's click callbacks all rewrite them while the observable
 * fields mirror that state for the layout. Settling turns the selected lines into
 * SettleAccountsBody entries and opens the settlement screen; removal posts the selected cart
 * detail ids and then reloads the cart. onCreate starts the first load and reloads again whenever
 * a "shopping_trolley_update" message arrives.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;
import com.galnevik.zpzz.ui.customization.ui.SettleAccountsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.SingleLiveEvent;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrolleyAdapter;
import unnamed.TrolleyItemVM;

/**
 * description：购物车
 */
public class ShoppingTrolleyVM extends BaseViewModel {

    /**
     * Row view models for the list; getCartQuery clears them at the start of each query and its
     * success callback appends them.
     */
    public final ObservableList<TrolleyItemVM> items = new ObservableArrayList();
    /**
     * Each TrolleyItemVM is handed to the item_shopping_trolley row layout as binding variable 1.
     */
    public final ItemBinding<TrolleyItemVM> itemBinding = ItemBinding.of(1, R.layout.item_shopping_trolley);
    public TrolleyAdapter<TrolleyItemVM> adapter = new TrolleyAdapter<>();
    /**
     * One-shot event carrying the size of adapter.selectedItems; only countCommand sets it.
     */
    public SingleLiveEvent<Integer> selectedCount = new SingleLiveEvent<>();//选中物品数量
    /**
     * Every place in this class that sets it also sets adapter.isEditing to the same value, so it
     * mirrors the select-all state for the layout.
     */
    public ObservableBoolean allSelected = new ObservableBoolean();
    /**
     * True only while the button reads "取消"; every query sets it back to false.
     */
    public ObservableBoolean editMode = new ObservableBoolean();
    /**
     * Selected count shown to the user: reset to 0, set to the number of loaded lines on
     * select-all, or set to the number the adapter reports through onItemUpdateNumClick.
     */
    public ObservableField<Integer> selectedNum = new ObservableField<>();
    /**
     * Holds "编辑" in normal mode and "取消" in edit mode; editCommand compares against it to decide
     * which way to toggle, and getCartQuery sets the initial "编辑".
     */
    public ObservableField<String> editButtonText = new ObservableField<>();

    public ShoppingTrolleyVM(@NonNull Application application) {
        super(application);
    }


    //编辑命令
    public BindingCommand editCommand = new BindingCommand(new BindingAction() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void call() {
            // Switching mode in either direction first drops the selection and select-all state
            // and redraws every row, so no selection carries across modes.
            adapter.isEditing = false;
            allSelected.set(false);
            adapter.selectedItems.clear();
            selectedNum.set(0);
            adapter.notifyDataSetChanged();
            // The current label picks the direction: "编辑" enters edit mode and relabels the button
            // "取消"; any other label returns to normal mode.
            if (StringUtils.equals("编辑", editButtonText.get())) {
                editButtonText.set("取消");
                editMode.set(true);
            } else {
                editButtonText.set("编辑");
                editMode.set(false);
            }
        }
    });

    //结算命令
    public BindingCommand settleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With nothing selected the click is ignored and the settlement screen is not opened.
            if (adapter.selectedItems.size() == 0) {
                return;
            }
            // Builds one request body per selected line, copying quantity, SKU id, family id and
            // cart detail id; two selected lines give a two-element list.
            List<SettleAccountsBody> commodityList = new ArrayList<>();
            for (ShoppingTrolleyResponse.DetailListDTO bean : adapter.selectedItems) {
                SettleAccountsBody body = new SettleAccountsBody();
                body.setNum(bean.getQuantity());
                body.setSkuId(bean.getProductSkuId());
                body.setFamilyId(bean.getFamilyId());
                body.setCartDetailId(bean.getCartDetailId());
                commodityList.add(body);
            }
            Bundle bundle = new Bundle();
            // The ArrayList goes into the bundle as a Serializable under "commodityList", the key
            // SettleAccountsActivity must read it back with.
            bundle.putSerializable("commodityList", (Serializable) commodityList);
            //结算界面
            startActivity(SettleAccountsActivity.class, bundle);
        }
    });
    /**
     * Reports the current selection size through selectedCount.
     */
    public BindingCommand countCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectedCount.setValue(adapter.selectedItems.size());
        }
    });

    //点击全选
    public View.OnClickListener selectAllClickListener = new View.OnClickListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            //点击全选按钮后修改所有item的Edit状态
            if (adapter.isEditing) {
                // Select-all is on, so it is switched off: selection cleared, count reset to 0,
                // and every loaded row redrawn.
                adapter.isEditing = false;
                allSelected.set(false);
                adapter.selectedItems.clear();
                selectedNum.set(0);
                // detailList is null before a query returns and after an empty cart, so the range
                // notify only runs when rows exist.
                if (detailList != null && detailList.size() != 0) {
                    adapter.notifyItemRangeChanged(0, detailList.size());
                }
            } else {
                // Select-all is off, so it is switched on: the count becomes the number of loaded
                // lines (5 lines gives 5), and rows are redrawn so they rebind against the new
                // isEditing value.
                adapter.isEditing = true;
                allSelected.set(true);
                adapter.selectedItems.clear();
                if (detailList != null && detailList.size() != 0) {
                    selectedNum.set(detailList.size());
                    adapter.notifyItemRangeChanged(0, detailList.size());
                }
            }
        }
    };
    /**
     * Raw cart lines from the last successful query, in the same order as items; null while a
     * query is pending or when the cart came back empty.
     */
    private List<ShoppingTrolleyResponse.DetailListDTO> detailList;


    /**
     * @desc 购物车查询
     */
    public void getCartQuery() {
        // Resets every flag to normal, non-edit mode and empties the list before the request, so
        // each reload starts from the same state whatever the response.
        editButtonText.set("编辑");
        selectedNum.set(0);
        editMode.set(false);
        allSelected.set(false);
        adapter.isEditing = false;
        items.clear();
        detailList = null;
        // The request is bound to this view model's lifecycle, run through the scheduler
        // transformer, and has its errors converted before subscribing.
        RetrofitClient.getInstance().create(ApiService.class).getCartQuery()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<ShoppingTrolleyResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<ShoppingTrolleyResponse> responseInfo) {
                        // Rows are built only for a non-empty detail list; otherwise items stays
                        // empty and detailList stays null.
                        if (responseInfo.getData() != null && responseInfo.getData().getDetailList() != null && responseInfo.getData().getDetailList().size() > 0) {
                            detailList = new ArrayList<>();
                            for (ShoppingTrolleyResponse.DetailListDTO detailListDTO : responseInfo.getData().getDetailList()) {
                                // Each row gets this view model, its own line, and the total line
                                // count (3 for a three-line cart).
                                TrolleyItemVM trolleyItemVM = new TrolleyItemVM(ShoppingTrolleyVM.this, detailListDTO, responseInfo.getData().getDetailList().size());
                                items.add(trolleyItemVM);
                                detailList.add(detailListDTO);
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 删除选中项
     */
    public void getCartRemove() {
        // The request body is {"cartDetailIdList": [ids]} built from every selected line; with no
        // adapter or an empty selection no request is sent.
        Map<String, List<Integer>> map = new HashMap<>();
        List<Integer> cartDetailIds = new ArrayList<>();
        if (adapter != null) {
            if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                for (ShoppingTrolleyResponse.DetailListDTO detailListDTO : adapter.selectedItems) {
                    cartDetailIds.add(detailListDTO.getCartDetailId());
                }
                map.put("cartDetailIdList", cartDetailIds);
                RetrofitClient.getInstance().create(ApiService.class).getCartRemove(map)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ResponseObserver<String>() {
                            @Override
                            public void onSuccess(BaseResponse<String> responseInfo) {
                                // Shows the response's data string as a short toast.
                                ToastUtil.showShort(responseInfo.getData());
                                int i = 0;
                                while (i < adapter.selectedItems.size()) {
                                    for(int l : cartDetailIds){
                                        if(adapter.selectedItems.get(i).getCartDetailId() == l){
                                            adapter.selectedItems.remove(adapter.selectedItems.get(i));
                                            i--;
                                            break;
                                        }
                                    }
                                    i++;
                                }
                                // The sent ids are cleared and the cart is reloaded so the rows
                                // show what the server kept.
                                cartDetailIds.clear();
                                getCartQuery();
                            }
                        }, HttpExceptionHandler.handleHttpException(true));
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the first cart load; its rows arrive asynchronously.
        getCartQuery();
        // Adapter callbacks keep the flags in step with row taps: one turns select-all on, one
        // reports the selected count, and one turns select-all off.
        adapter.setItemOnClick(new TrolleyAdapter.OnItemClickListener() {
            @Override
            public void onItemAllClick() {
                adapter.isEditing = true;
                allSelected.set(true);
            }

            @Override
            public void onItemUpdateNumClick(int num) {
                selectedNum.set(num);
            }

            @Override
            public void onItemRemoveClick() {
                adapter.isEditing = false;
                allSelected.set(false);

            }
        });
        // Other screens request a reload by sending "shopping_trolley_update"; the selection is
        // dropped first so entries from the old list do not stay selected after the reload.
        Messenger.getDefault().register(this, "shopping_trolley_update", new BindingAction() {
            @Override
            public void call() {
                if (adapter != null) {
                    if (adapter.selectedItems != null) {
                        adapter.selectedItems.clear();
                    }
                }
                getCartQuery();
            }
        });
    }
}
