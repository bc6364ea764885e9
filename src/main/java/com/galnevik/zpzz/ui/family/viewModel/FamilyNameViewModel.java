/*
 * Backs a screen that lists surnames page by page and can also look up a single surname. onCreate
 * calls startLoad, which clears items and builds a PageLoader whose consumer calls getSurnameList
 * with a page index. The refresh and load-more commands both go through that pager. getSurnameList
 * appends one item per returned record, passes the records and a page size of 50 back to the
 * pager, and fires refreshEvent for page 1 or loadMoreEvent for later pages. searchCommand only
 * stores the query and sets hasSurname. The lookup itself runs when typeChangeCommand receives 3,
 * and it replaces items with at most one result.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.FamilyNameResponse;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.functions.Action;
import unnamed.FamilyNameItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ApiService;
import unnamed.StringUtils;
import io.reactivex.disposables.Disposable;
import com.galnevik.zpzz.R;

public class FamilyNameViewModel extends BaseViewModel {
    // 是否输入了姓氏
    public final ObservableField<Boolean> hasSurname = new ObservableField<>();
    /**
     * Fired by resetCommand before the list is cleared and the pager is rebuilt, so observers can
     * reset their input first.
     */
    public final SingleLiveEvent resetEvent = new SingleLiveEvent();
    /**
     * Fired on every successful page response, before that page's items are added.
     */
    public final SingleLiveEvent listLoadedEvent = new SingleLiveEvent();
    /**
     * Fired when a page-1 response or a single-surname lookup succeeds, or when a refresh is
     * requested before any pager exists.
     */
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    /**
     * Fired when a later page or a lookup succeeds, when the pager calls back from loadMore, or
     * when load-more is requested with no pager.
     */
    public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();

    // 分页加载列表
    private PageLoader pager;


    // 输入的姓氏
    private String surname;

    // 列表项绑定：变量 id 1，姓氏列表项布局
    public final ItemBinding<FamilyNameItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_family_name);
    /**
     * Holds both paged results and lookup results. It is cleared by resetCommand, refreshCommand,
     * startLoad and getSurnameOne.
     */
    public final ObservableList<FamilyNameItemViewModel> items = new ObservableArrayList<>();
    // 姓氏加载模式
    public BindingCommand<Integer> typeChangeCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer type) {
            // Only type 3 triggers the lookup, and it uses the surname last stored by
            // searchCommand; any other value does nothing here.
            if (type == 3) {
                getSurnameOne(surname);
            }
        }
    });
    // 姓氏搜索
    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String query) {
            // An empty query only clears hasSurname and leaves the stored surname as it was, so a
            // later type-3 change still looks up the previous surname.
            if (StringUtils.isEmpty(query)) {
                hasSurname.set(false);
            } else {
                surname = query;
                hasSurname.set(true);
            }
        }
    });
    // 重置姓氏
    public BindingCommand resetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With surname emptied, type-3 changes return early in getSurnameOne until a new
            // non-empty query is searched.
            surname = "";
            resetEvent.call();
            items.clear();
            // startLoad clears items again and replaces the pager; no request is issued directly
            // from here.
            startLoad();
        }
    });
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    // 加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pager is null only before startLoad has run; the event is still fired so listeners
            // receive a completion signal.
            if (pager == null) {
                loadMoreEvent.call();
            } else {
                // The action passed to loadMore fires loadMoreEvent; when it runs is decided
                // inside PageLoader.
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
                // Clearing before restarting means page-1 results replace the list instead of
                // being appended to it.
                items.clear();
                pager.startLoad();
            }
        }
    });

    public FamilyNameViewModel(Application application) {
        super(application);
    }

    /**
     * 通过姓氏拿到主要姓氏
     */
    public void getSurnameOne(String query) {
        // The guard checks the field surname while the request sends the query argument;
        // typeChangeCommand passes the field itself, so both are the same value there.
        if (StringUtils.isEmpty(surname)) {
            return;
        }

        // Items are cleared before the request, so the list stays empty if the call fails or
        // returns no data.
        items.clear();

        RetrofitClient.getInstance().create(ApiService.class)
                .getSurnameOne(query)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<FamilyNameResponse.FamilyNameDTO>(true) {
                    @Override
                    public void onSuccess(BaseResponse<FamilyNameResponse.FamilyNameDTO> baseResponse) {
                        // Both events fire on every successful lookup, whichever command started
                        // it.
                        loadMoreEvent.call();
                        refreshEvent.call();
                        if (null != baseResponse.getData()) {
                            FamilyNameItemViewModel itemViewModel = new FamilyNameItemViewModel(FamilyNameViewModel.this, baseResponse.getData());
                            items.add(itemViewModel);
                        }

                    }

                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void getSurnameList(int pageIndex) {
        Map<String, Integer> params = new HashMap<>();
        // pageNum is the index the pager supplies; pageSize 50 matches the size later passed to
        // pager.addData.
        params.put("pageNum", pageIndex);
        params.put("pageSize", 50);
        RetrofitClient.getInstance().create(ApiService.class)
                .getSurnameList(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown when the subscription starts and dismissed in
                        // onSuccess.
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<FamilyNameResponse>(true) {
                    @Override
                    public void onSuccess(BaseResponse<FamilyNameResponse> baseResponse) {
                        //请求成功
                        dismissDialog();
                        //列表已加载
                        listLoadedEvent.call();
                        // Records are appended rather than replacing existing items, so pages
                        // accumulate in request order; clearing happens only in refreshCommand,
                        // resetCommand or startLoad.
                        if (null != baseResponse.getData() && null != baseResponse.getData().getRecords() && baseResponse.getData().getRecords().size() > 0) {
                            for (FamilyNameResponse.FamilyNameDTO m : baseResponse.getData().getRecords()) {

                                FamilyNameItemViewModel itemViewModel = new FamilyNameItemViewModel(FamilyNameViewModel.this, m);
                                items.add(itemViewModel);
                            }
                        }
                        // Passes the records, or null when the response has no data, together with
                        // the page size 50.
                        pager.addData(null != baseResponse.getData() ? baseResponse.getData().getRecords() : null, 50);
                        // Page 1 counts as a refresh; for example, pageIndex 2 fires loadMoreEvent
                        // instead.
                        if (pageIndex == 1) {
                            refreshEvent.call();
                        } else {
                            loadMoreEvent.call();
                        }

                    }

                }, HttpExceptionHandler.handleHttpException(true));


    }

    public void noOp() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate only builds the pager; requesting the first page is left to the pager or to the
        // view's refresh.
        startLoad();
    }

    public void startLoad() {
        if (items != null) {
            items.clear();
        }

        // Each call replaces the previous pager. getSurnameList reads the pager field when a
        // response arrives, so results go to whichever pager is current at that moment.
        pager = new PageLoader(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageIndex) throws Exception {
                getSurnameList(pageIndex);
            }
        });
    }
}
