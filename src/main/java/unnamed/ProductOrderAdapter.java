/*
 * Binds each order row of a data-bound recycler list: the order's type picks the labels of two
 * action buttons, and its status and product availability pick how the second button looks. Click
 * handlers start the logistics, order detail or checkout screens, start a payment, or ask for
 * confirmation in a dialog and then send a cancel, receive or remove request. When one of those
 * requests succeeds, the adapter finds the row's current index by identity and passes it to the
 * single listener set through setItemOnClick.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.ProductListDTO;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.ui.LogisticsActivity;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterDetailsActivity;
import com.galnevik.zpzz.ui.customization.ui.SettleAccountsActivity;
import com.galnevik.zpzz.util.WeChatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import com.galnevik.zpzz.R;

/**
 * 订单列表
 */
public class ProductOrderAdapter<T> extends BindingRecyclerViewAdapter<T> {
    /**
     * Set only through setItemOnClick; while it is null, successful requests change nothing
     * visible.
     */
    public ItemClickListener itemClickListener;

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflateManager, int vmId, ViewGroup parent) {
        return super.onCreateBinding(inflateManager, vmId, parent);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int brId, int modelLayoutId, int position, T itemT) {
        // The superclass binds the item variable first. The two casts after it require every item
        // to be a ListViewModel and every row binding a ListPageBinding, or binding throws
        // ClassCastException.
        super.onBindBinding(binding, brId, modelLayoutId, position, itemT);
        ListPageBinding listPageBinding = (ListPageBinding) binding;
        ListViewModel listViewModel = (ListViewModel) itemT;

        // Type 1 is awaiting payment, 4 awaiting receipt, and 5 finished, judging by the labels;
        // type 2 hides both buttons. Other types change neither label.
        switch (listViewModel.type) {
            case 1:
                listPageBinding.titleView.setText("取消订单");
                listPageBinding.subtitleView.setText("继续支付");
                listPageBinding.footerView.setText("待支付：" + listViewModel.order.getOrderPrice());
                break;
            case 2:
                listPageBinding.titleView.setVisibility(View.GONE);
                listPageBinding.subtitleView.setVisibility(View.GONE);
                break;
            case 4:
                listPageBinding.titleView.setText("查看物流");
                listPageBinding.subtitleView.setText("确认收货");
                break;
            case 5:
                listPageBinding.titleView.setText("删除订单");
                listPageBinding.subtitleView.setText("再次购买");
                break;
        }

        // True as soon as one product has the flag set to 1; an empty product list leaves it
        // false.
        boolean available = false;
        for (ProductListDTO productListDTO : listViewModel.order.getProductList()) {
            if (productListDTO.getIfAvailavle() == 1) {
                available = true;
                break;
            }
        }

        // Restyling depends on order status, not on type; other statuses get the active
        // background.
        if (listViewModel.order.getOrderStatus() == 1 || listViewModel.order.getOrderStatus() == 5) {
            // Example: status 5 with flags 0 and 0 gives a gray, non-clickable button; flags 0 and
            // 1 give the active one.
            if (available) {
                listPageBinding.subtitleView.setBackgroundResource(R.drawable.big_btn_3_rad17_selector);
                listPageBinding.subtitleView.setClickable(true);
            } else {
                listPageBinding.subtitleView.setBackgroundResource(R.drawable.big_btn_gray_rad17_selector);
                listPageBinding.subtitleView.setClickable(false);
            }
        } else {
            listPageBinding.subtitleView.setBackgroundResource(R.drawable.big_btn_3_rad17_selector);
            listPageBinding.subtitleView.setClickable(true);
        }

        // The loop reassigns available, so the lambdas below need this effectively final copy.
        boolean isAvailable = available;
        // Types 1 and 5 ask for confirmation before sending a request, and type 4 opens logistics
        // directly; any other type does nothing on tap.
        listPageBinding.titleView.setOnClickListener(view -> {
            switch (listViewModel.type) {
                case 1:
                    DialogManager.getInstance().showDialog(listPageBinding.getRoot().getContext(), true, "取消订单", "是否取消当前订单？", v -> getOrderCancel(listViewModel, position));
                    break;
                case 4:
                    Intent logisticsIntent = new Intent(listPageBinding.getRoot().getContext(), LogisticsActivity.class);
                    logisticsIntent.putExtra("orderId", listViewModel.order.getOrderId());
                    logisticsIntent.putExtra("type", listViewModel.type);
                    listPageBinding.getRoot().getContext().startActivity(logisticsIntent);
                    break;
                case 5:
                    DialogManager.getInstance().showDialog(listPageBinding.getRoot().getContext(), true, "删除订单", "是否删除该订单？", v -> getOrderRemove(listViewModel, position));
                    break;
            }
        });

        // On Android, setting a click listener makes the view clickable again, so the isAvailable
        // checks below are what block the pay and rebuy actions.
        listPageBinding.subtitleView.setOnClickListener(v -> {
            switch (listViewModel.type) {
                case 1:
                    if (isAvailable) {
                        // Pays by order id under the "commodityPay" kind, and only when at least
                        // one product is available.
                        WeChatUtil.INSTANCE.pay(listPageBinding.getRoot().getContext(), listViewModel.order.getOrderId(), "commodityPay");
                    }
                    break;
                case 4:
                    // The receive request is sent only after the user confirms the dialog.
                    DialogManager.getInstance().showDialog(listPageBinding.getRoot().getContext(), true, "确认收货", "确认商品已经收到货了吗？", view -> getOrderReceive(listViewModel, position));
                    break;
                case 5:
                    if (!isAvailable) {
                        return;
                    }
                    // Only available products go into the checkout list. Example: three products
                    // flagged 1, 0, 1 give two entries, each carrying the product's sku count, sku
                    // id and family id.
                    List<SettleAccountsBody> body = new ArrayList<>();
                    for (ProductListDTO productListDTO : listViewModel.order.getProductList()) {
                        if (productListDTO.getIfAvailavle() == 1) {
                            SettleAccountsBody bean = new SettleAccountsBody();
                            bean.setNum(productListDTO.getSkuNum());
                            bean.setSkuId(productListDTO.getSkuId());
                            bean.setFamilyId(productListDTO.getFamilyId());
                            body.add(bean);
                        }
                    }
                    Intent settleAccountsIntent = new Intent(listPageBinding.getRoot().getContext(), SettleAccountsActivity.class);
                    settleAccountsIntent.putExtra("addressId", listViewModel.order.getAddressId());
                    // The ArrayList is passed whole as a Serializable extra; the checkout screen
                    // also gets the order's address id.
                    settleAccountsIntent.putExtra("commodityList", (Serializable) body);
                    listPageBinding.getRoot().getContext().startActivity(settleAccountsIntent);
                    break;
            }
        });

        // Tapping anywhere else on the row opens the order detail screen by order id.
        listPageBinding.container.setOnClickListener(view -> {
            Intent intent = new Intent(listPageBinding.getRoot().getContext(), OrderCenterDetailsActivity.class);
            intent.putExtra("orderId", listViewModel.order.getOrderId());
            listPageBinding.getRoot().getContext().startActivity(intent);
        });

    }

    /**
     * 取消订单
     *
     * @param listViewModel 当前item的数据模型
     * @param position      当前item的位置索引
     */
    private void getOrderCancel(ListViewModel listViewModel, int position) {

        // The request body is a one-entry map whose key is "orderId".
        Map<String, Integer> map = new HashMap<>();
        map.put("orderId", listViewModel.order.getOrderId());
        // A service proxy is created on each call; errors from the request go to the shared HTTP
        // exception handler instead of onSuccess.
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderCancel(map)
                .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The listener fires only on success, with the row's index now (rows above
                        // it may have gone since it was bound); failures go to the exception handler.
                        int index = indexOf(listViewModel);
                        // -1 means the row was removed or the list was replaced before the
                        // response arrived, so no one is notified.
                        if (index >= 0) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(index);
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /**
     * 确认收货
     *
     * @param listViewModel 当前item的数据模型
     * @param position      当前item的位置索引
     */
    private void getOrderReceive(ListViewModel listViewModel, int position) {

        // Same request shape as cancel, sent to the receive endpoint.
        Map<String, Integer> map = new HashMap<>();
        map.put("orderId", listViewModel.order.getOrderId());
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderReceive(map)
                .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Same rule as cancel: notify only on success, with the row's index now.
                        int index = indexOf(listViewModel);
                        // Skipped when the row is no longer in the adapter.
                        if (index >= 0) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(index);
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /**
     * 删除订单
     *
     * @param listViewModel 当前item的数据模型
     * @param position      当前item的位置索引
     */
    private void getOrderRemove(ListViewModel listViewModel, int position) {

        // Same request shape as cancel, sent to the remove endpoint.
        Map<String, Integer> map = new HashMap<>();
        map.put("orderId", listViewModel.order.getOrderId());
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderRemove(map)
                .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Same rule as cancel: notify only on success, with the row's index now.
                        int index = indexOf(listViewModel);
                        // Skipped when the row is no longer in the adapter.
                        if (index >= 0) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(index);
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /** The row's index in the list now, or -1 once it has gone. */
    private int indexOf(Object item) {
        // Compares by reference, so the very model object must still be in the list, and scans
        // linearly. Example: rows A, B, C with B bound at 1; after A goes, B is found at 0.
        for (int i = 0; i < getItemCount(); i++) if (getAdapterItem(i) == item) return i;
        return -1;
    }

    //声明接口
    public interface ItemClickListener {
        /**
         * Receives the row's current position after a cancel, receive or remove succeeds.
         */
        public void onItemClick(int position);
    }

    //声明公共方法
    public void setItemOnClick(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.itemClickListener = itemClickListener;
    }
}
