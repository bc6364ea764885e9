/*
 * Drives the wallet screen. onCreate masks the balance, requests the wallet summary with
 * getWalletQuery and builds a PageLoader whose page requests go to getAwardList. getWalletQuery
 * keeps the response in walletQuery and its balance text in balanceText; toggleBalanceCommand
 * shows or masks that text, and withdrawCommand forwards the summary to WithdrawActivity. Paged
 * records become WalletItemViewModel entries in items, and hasItems and loadMoreFinishEvent report
 * the list state to the view. A Messenger registration on the withdraw_balance token lets a later
 * balance update replace balanceText while keeping the current mask.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.WalletListResponse;
import com.galnevik.zpzz.bean.WalletQueryResponse;
import com.galnevik.zpzz.ui.setting.view.BillActivity;
import com.galnevik.zpzz.ui.setting.view.WithdrawActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Action;
import unnamed.RetrofitClient;
import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.Messenger;
import unnamed.PageLoader;
import unnamed.BindingConsumer;
import unnamed.ResponseObserver;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.WalletItemViewModel;
import unnamed.SpUtil;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.HttpExceptionHandler;
import com.galnevik.zpzz.R;

/**
 * description ：钱包页面
 */
public class WalletViewModel extends BaseViewModel {

    /**
     * Holds either the mask **** or the balance followed by 元; toggleBalanceCommand tells the two
     * states apart by comparing with ****.
     */
    public ObservableField<String> displayBalance = new ObservableField<>();
    public ObservableField<String> imgUrl = new ObservableField<>();
    /**
     * True when the list holds at least one record after the latest page has been applied.
     */
    public ObservableField<Boolean> hasItems = new ObservableField<>();
    public ObservableField<Boolean> balanceVisible = new ObservableField<>();

    public final ObservableList<WalletItemViewModel> items = new ObservableArrayList<>();
    // 绑定变量 id 与条目布局资源 id
    public final ItemBinding<WalletItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_wallet_item);

    /**
     * Fired when a page other than the first arrives, and also from the action given to loadMore.
     */
    public SingleLiveEvent loadMoreFinishEvent = new SingleLiveEvent();

    /**
     * Created in startLoad; loadMoreCommand and the refresh command both call it, so they rely on
     * onCreate having run startLoad.
     */
    private PageLoader pageLoader;

    /**
     * Balance as plain text without the 元 suffix; null until getWalletQuery or the
     * withdraw_balance message sets it.
     */
    private String balanceText;

    public WalletViewModel(Application application) {
        super(application);
        // 刷新命令，创建后未被引用
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                items.clear();
                pageLoader.startLoad();
            }
        });
    }

    /**
     * 查看账单
     */
    public BindingCommand billCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(BillActivity.class);
        }
    });

    /**
     * 申请提现
     */
    public BindingCommand withdrawCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // walletQuery is set only after getWalletQuery succeeds, so a tap before that opens
            // nothing.
            if (walletQuery != null) {
                Bundle bundle = new Bundle();
                bundle.putString("account", walletQuery.getAccount());
                // BigDecimal is Serializable, so the balance goes into the Bundle as is under the
                // key withdrawal, next to the account under account.
                bundle.putSerializable("withdrawal", walletQuery.getBalance());
                startActivity(WithdrawActivity.class, bundle);
            }
        }
    });

    /**
     * 显示or隐藏余额
     */
    public BindingCommand toggleBalanceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // In the masked state the balance is revealed; for example, a balanceText of 12.50
            // shows 12.50元. If no balance has been loaded yet, the mask stays.
            if (StringUtils.equals(displayBalance.get(), "****")) {
                if (balanceText == null) {
                    return;
                }
                displayBalance.set(balanceText + "元");
                balanceVisible.set(true);
            } else {
                // Any other text counts as revealed, so this tap masks it again.
                displayBalance.set("****");
                balanceVisible.set(false);
            }
        }
    });

    /**
     * 上拉加载更多
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The action passed here fires loadMoreFinishEvent; onSuccess in getAwardList fires
            // the same event for later pages.
            pageLoader.loadMore(new Action() {
                @Override
                public void run() throws Exception {
                    loadMoreFinishEvent.call();
                }
            });
        }
    });

    /**
     * 打赏记录
     */
    private void getAwardList(final int pageNum) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // The page size of 50 is also passed to pageLoader.addData below, so the request and the
        // loader use the same size.
        map.put("pageSize", 50);
        RetrofitClient.getInstance().create(ApiService.class)
                .getAwardList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<WalletListResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletListResponse> response) {
                        // Page 1 replaces the list and later pages append to it; for example, a
                        // first page of 50 records leaves exactly those 50 items.
                        if (pageNum == 1) {
                            items.clear();
                        } else {
                            loadMoreFinishEvent.call();
                        }

                        // A missing or empty record list adds no items and skips addData.
                        if (response.getData() != null && response.getData().getRecords() != null
                                && response.getData().getRecords().size() > 0) {

                            for (WalletListResponse.RecordsDTO recordsDTO : response.getData().getRecords()) {
                                WalletItemViewModel itemViewModel = new WalletItemViewModel(WalletViewModel.this, recordsDTO);
                                items.add(itemViewModel);
                            }
                            pageLoader.addData(response.getData().getRecords(), 50);
                        }

                        // Worked out from the whole list, so an empty later page keeps hasItems
                        // true when earlier pages had records.
                        if (items.size() != 0) {
                            hasItems.set(true);
                        } else {
                            hasItems.set(false);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Last wallet summary, read by withdrawCommand.
     */
    private WalletQueryResponse walletQuery;

    /**
     * 我的钱包
     */
    private void getWalletQuery() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getWalletQuery()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<WalletQueryResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletQueryResponse> response) {
                        if (response.getData() != null) {
                            walletQuery = response.getData();
                            // displayBalance is not touched here, so the loaded balance appears
                            // only after toggleBalanceCommand reveals it.
                            balanceText = response.getData().getBalance().toString();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imgUrl.set(SpUtil.getInstance().getString("imgUrl"));
        // Starts masked, so the first toggle reveals the balance.
        displayBalance.set("****");
        getWalletQuery();
        startLoad();
        // WithdrawViewModel sends its refreshed balance under this token after each wallet query,
        // which keeps this screen's balance in step.
        Messenger.getDefault().register(this, "withdraw_balance", BigDecimal.class, new BindingConsumer<BigDecimal>() {
            @Override
            public void call(BigDecimal response) {
                balanceText = response.toString();
                // A masked balance stays masked and only a revealed one is rewritten; for example,
                // an update to 8.00 shows 8.00元.
                if (!StringUtils.equals(displayBalance.get(), "****")) {
                    displayBalance.set(balanceText + "元");
                }
            }
        });
    }

    public void startLoad() {
        // Each page number the loader asks for is forwarded to getAwardList.
        pageLoader = new PageLoader<Integer>(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getAwardList(pageNum);
            }
        });
    }
}
