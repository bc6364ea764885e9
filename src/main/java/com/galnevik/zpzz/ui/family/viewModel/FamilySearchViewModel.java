/*
 * Backs a paged search within one family, 50 records per page. familyId must be set through
 * familyId() before searching, because it is sent with every page request. A non-empty query in
 * searchCommand calls startLoad, which clears items and builds a PageLoader whose consumer calls
 * getQueryPage with the page index and the captured query. Refresh and load-more go through that
 * pager. Each response appends its records, passes them to the pager, and fires refreshEvent for
 * page 1 or loadMoreEvent for later pages.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.QueryPageResponse;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.functions.Action;
import unnamed.FamilySearchItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import com.galnevik.zpzz.R;

public class FamilySearchViewModel extends BaseViewModel {
    public final ObservableList<FamilySearchItemViewModel> items = new ObservableArrayList<>();
    public final ObservableField<Boolean> hasQuery = new ObservableField<>();
    public final SingleLiveEvent clearEvent = new SingleLiveEvent();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();
    // 列表项绑定：变量 id 1，搜索结果列表项布局
    public final ItemBinding<FamilySearchItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_family_search);
    private PageLoader pager;
    /**
     * Stays 0 until familyId() is called, and 0 is then what gets sent.
     */
    private int familyId;
    /**
     * Stored by searchCommand, but requests use the query captured in startLoad's consumer
     * instead.
     */
    private String queryParam;

    public FamilySearchViewModel(Application application) {
        super(application);
    }

    public void familyId(int familyId) {
        this.familyId = familyId;
    }

    public void getQueryPage(int pageIndex,String query) {
        // Every value is sent as a string; page size 50 is also the size passed to pager.addData.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("familyId", String.valueOf(familyId));
        params.put("queryParam", query);
        params.put("pageSize", String.valueOf(50));
        RetrofitClient.getInstance().create(ApiService.class)
                .getQueryPage(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<QueryPageResponse>(true) {



                    @Override
                    public void onSuccess(BaseResponse<QueryPageResponse> baseResponse) {
                        // The event fires before the page's items are added.
                        if(pageIndex==1){
                            refreshEvent.call();
                        }else{
                            loadMoreEvent.call();
                        }
                        // Results are appended, so pages accumulate until refresh or a new search
                        // clears items.
                        if (null != baseResponse.getData() && null != baseResponse.getData().getRecords() && baseResponse.getData().getRecords().size() > 0) {
                            for (QueryPageResponse.RecordsDTO homeCenterListResponse : baseResponse.getData().getRecords()) {
                                FamilySearchItemViewModel itemViewModel = new FamilySearchItemViewModel(FamilySearchViewModel.this, homeCenterListResponse);
                                items.add(itemViewModel);
                            }
                        }
                        // Passes the records, or null when the response has no data, together with
                        // the page size 50.
                        pager.addData(null != baseResponse.getData() ? baseResponse.getData().getRecords() : null, 50);


                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    // 加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without a pager (no search yet), the event is still fired so listeners get a
            // completion signal.
            if (pager == null) {
                loadMoreEvent.call();
            } else {
                pager.loadMore(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadMoreEvent.call();
                    }
                });
            }
        }
    });
    // 刷新数据列表
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (pager == null) {
                refreshEvent.call();
            } else {
                // Clearing before restarting makes page-1 results replace the list.
                items.clear();
                pager.startLoad();
            }
        }
    });
    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String query) {
            // An empty query only clears hasQuery; existing results and the pager are kept.
            if (StringUtils.isEmpty(query)) {
                hasQuery.set(false);
            } else {
                hasQuery.set(true);
                queryParam = query;
                // Each non-empty query discards the previous results and pager.
                startLoad(query);
            }

        }
    });
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand clearCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The pager and its captured query are kept, so a later refresh or load-more repeats
            // the previous search.
            clearEvent.call();
            items.clear();
        }
    });
    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public void startLoad(String query) {
        if (items != null) {
            items.clear();
        }

        // The consumer captures the query argument, so each pager keeps requesting the query it
        // was built for.
        pager = new PageLoader(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageIndex) throws Exception {
                getQueryPage(pageIndex,query);
            }
        });


    }
}
