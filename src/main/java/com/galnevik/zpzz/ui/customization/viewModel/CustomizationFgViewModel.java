/*
 * Drives a paged product list for the product in productId. startLoad clears the items and creates
 * a PageLoader whose callback fetches pages of 10 through getProductPage, and each returned record
 * is wrapped in an item view model and appended. Refresh clears the items and restarts the pager,
 * while load more asks the pager for the next page. Every request ends by firing
 * finishRefreshEvent for page 1 or finishLoadMoreEvent otherwise, so the view can stop its
 * indicators. Before startLoad has run, both commands only fire their finish event.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.CustomizationResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Action;
import unnamed.RetrofitClient;
import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.BindingCommand;
import unnamed.PageLoader;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseObserver;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.CustomizationItemViewModel;
import unnamed.SingleLiveEvent;
import unnamed.HttpExceptionHandler;
import com.galnevik.zpzz.R;

public class CustomizationFgViewModel extends BaseViewModel {
    /**
     * Read on every page request, so it must be set before the pager asks for a page.
     */
    public ObservableField<Integer> productId = new ObservableField<>();

    public final ObservableList<CustomizationItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each item to item_customization2 under variable id 1.
     */
    public final ItemBinding<CustomizationItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_customization2);

    public SingleLiveEvent finishRefreshEvent = new SingleLiveEvent();
    public SingleLiveEvent finishLoadMoreEvent = new SingleLiveEvent();

    /**
     * Null until startLoad, and each startLoad call replaces it.
     */
    private PageLoader pager;

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no pager there is nothing to load, so the indicator is stopped at once.
            if (pager == null) {
                finishLoadMoreEvent.call();
                return;
            }
            pager.loadMore(new Action() {
                @Override
                public void run() throws Exception {
                    finishLoadMoreEvent.call();
                }
            });
        }
    });

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (pager == null) {
                finishRefreshEvent.call();
                return;
            }
            // Clears first so the restarted first page does not land after the old items.
            items.clear();
            pager.startLoad();
        }
    });

    public CustomizationFgViewModel(Application application) {
        super(application);
    }

    public void startLoad() {
        items.clear();
        pager = new PageLoader(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getProductPage(pageNum);
            }
        });
    }

    private void getProductPage(final int pageNum) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 10 here must match the 10 passed to pager.addData below.
        map.put("pageSize", 10);
        map.put("productId", productId.get());

        RetrofitClient.getInstance().create(ApiService.class)
                .getProductPage(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<CustomizationResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<CustomizationResponse> response) {
                        // Page 1 counts as a refresh; any other page counts as a load more.
                        if (pageNum == 1) {
                            finishRefreshEvent.call();
                        } else {
                            finishLoadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<CustomizationResponse> response) {
                        // Records are appended in server order; empty or missing records add
                        // nothing.
                        if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                            for (CustomizationResponse.RecordsDTO record : response.getData().getRecords()) {
                                CustomizationItemViewModel itemViewModel = new CustomizationItemViewModel(CustomizationFgViewModel.this, record);
                                items.add(itemViewModel);
                            }
                        }
                        // Reports the page's records, or null, to the pager together with the page
                        // size of 10.
                        pager.addData(response.getData() != null ? response.getData().getRecords() : null, 10);
                        if (pageNum == 1) {
                            finishRefreshEvent.call();
                        } else {
                            finishLoadMoreEvent.call();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
