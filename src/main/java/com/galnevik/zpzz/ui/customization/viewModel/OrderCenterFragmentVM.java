/*
 * Drives one paged list of orders, filtered by the status held in orderStatus, which is read on
 * every page request. startLoad clears the list and builds a PageLoader whose page callback runs
 * getOrderList. Each response appends row view models and hands the records and page size to the
 * loader. It then fires refreshDoneEvent for page 1, or loadMoreDoneEvent otherwise, so the view
 * can stop its indicators. The refresh and load-more commands go through the same loader, and a
 * "logistics_receive" message restarts the list from scratch.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.OrderCenterResponse;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.ListViewModel;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.ProductOrderAdapter;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ResponseObserver;
import unnamed.SingleLiveEvent;

public class OrderCenterFragmentVM extends BaseViewModel {
    /**
     * Null until startLoad runs. Both commands check it, so a pull before then only ends the
     * indicator.
     */
    private PageLoader loader;
    public ProductOrderAdapter<ListViewModel> adapter=new ProductOrderAdapter<>();
    public final ObservableList<ListViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<ListViewModel> itemBinding = ItemBinding.of(1, R.layout.item_order_center);
    public SingleLiveEvent refreshDoneEvent= new SingleLiveEvent<>();
    public SingleLiveEvent loadMoreDoneEvent= new SingleLiveEvent<>();
    public ObservableField<Integer> orderStatus= new ObservableField<>();
    public OrderCenterFragmentVM(Application application) {
        super(application);

    }
    @Override
    public void onCreate() {
        super.onCreate();

      // A row click reported by the adapter removes that row from the bound list without any
      // request.
      adapter.setItemOnClick(new ProductOrderAdapter.ItemClickListener() {
          @Override
          public void onItemClick(int position) {
              items.remove(position);
          }
      });
        Messenger.getDefault().register(this, "logistics_receive", new BindingAction() {
            @Override
            public void call() {
                startLoad();
            }
        });
    }

    public BindingCommand loadMoreCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without a loader there is nothing to page, so the done event fires at once to stop
            // the indicator.
            if (loader == null) {
                loadMoreDoneEvent.call();
            }else {
                loader.loadMore(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadMoreDoneEvent.call();
                    }
                });
            }
        }
    });
    public BindingCommand refreshCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (loader == null) {
                refreshDoneEvent.call();
            } else {
                // The list is cleared before restarting so that the first page replaces the old
                // rows instead of following them.
                items.clear();
                loader.startLoad();
            }
        }
    });

    public void startLoad() {
        items.clear();
        // Each call replaces the loader, dropping the paging state of the earlier one. Whenever
        // this loader asks for a page number, that page is fetched with getOrderList.
        loader = new PageLoader<>(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getOrderList(pageNum);
            }
        });
    }
    private void getOrderList(int pageNum) {
        Map<String,Integer> options = new HashMap<>();
        options.put("pageNum",pageNum);
        // The page size 10 sent here matches the 10 passed to loader.addData, so the two values
        // are kept equal.
        options.put("pageSize",10);
        options.put("orderStatus",orderStatus.get());
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderList(options)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ResponseObserver<OrderCenterResponse>(){

                    @Override
                    public void onServiceError(BaseResponse<OrderCenterResponse> baseResponse) {
                        // Page 1 counts as a refresh and any later page as load more. This way the
                        // matching indicator stops even when the service reports an error, though
                        // the loader gets no data in that case.
                        if (pageNum == 1) {
                            refreshDoneEvent.call();
                        } else {
                            loadMoreDoneEvent.call();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderCenterResponse> data) {
                        if (data.getData()!=null&&data.getData().getRecords()!=null&&data.getData().getRecords().size()>0){
                            for (OrderCenterResponse.RecordsDTO bean:data.getData().getRecords()){
                                //封装一个ItemViewModel
                                ListViewModel itemViewModel = new ListViewModel(OrderCenterFragmentVM.this,bean, orderStatus.get(), data.getData().getRecords().size());
                                //把ViewModel添加到ObservableList
                                items.add(itemViewModel);
                            }
                        }
                        // A null payload is passed on as null records rather than skipped, before
                        // the done event is fired.
                        loader.addData(data.getData()!=null ? data.getData().getRecords() : null, 10);
                        if (pageNum == 1) {
                            refreshDoneEvent.call();
                        } else {
                            loadMoreDoneEvent.call();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
