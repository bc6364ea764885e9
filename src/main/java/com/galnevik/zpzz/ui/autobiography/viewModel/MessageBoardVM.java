/*
 * Backs a paged message-board list whose rows are ListItemViewModel entries in items. startLoad
 * must run first: it builds a PageLoader that turns each page number into a getCommentsQuery
 * request, and until then the refresh and load-more commands only report that they are finished.
 * Each successful page is appended to items, and the position of the first ordinary (non-system)
 * record is remembered in firstNonSystemIndex. RxBus events then insert new comments at that
 * position, replace edited comments in place, or remove a row by index, and scrollToPosition asks
 * the view to scroll to the affected row.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MessageBoardResponse;
import com.galnevik.zpzz.ui.autobiography.ui.MessageBoardAddActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Action;
import unnamed.RetrofitClient;
import unnamed.ListItemViewModel;
import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.BindingCommand;
import unnamed.PageLoader;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.HttpExceptionHandler;
import unnamed.SingleLiveEvent;
import unnamed.ResponseObserver;
import unnamed.RxBus;
import unnamed.RxSubscriptions;

public class MessageBoardVM extends BaseViewModel {

    // 存储放数据的ObservableList
    public final ObservableList<ListItemViewModel> items = new ObservableArrayList<>();
    // 给RecyclerView添加ItemBinding
    public final ItemBinding<ListItemViewModel> itemBinding =
            ItemBinding.of(1, R.layout.item_message_board);

    public ObservableArrayList<ListItemViewModel> listItems = new ObservableArrayList<>();

    /**
     * Fired when a page-1 request ends, on success or on a service error, and at once when refresh
     * runs with no paginator, so the view knows the refresh is over.
     */
    public SingleLiveEvent refreshFinished = new SingleLiveEvent();
    /**
     * Fired when a page after 1 ends, on success or on a service error, and at once when load-more
     * runs with no paginator.
     */
    public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();

    // 添加滚动位置事件
    public SingleLiveEvent<Integer> scrollToPosition = new SingleLiveEvent<>();

    // 用于存储第一个非系统通知的位置索引
    private int firstNonSystemIndex;
    // 是否已找到第一个非系统通知项
    private boolean hasNonSystemItem;

    /**
     * 网络请求的分页工具类
     */
    private PageLoader paginator;

    /**
     * Both disposables are kept so removeRxBus can drop the same subscriptions that registerRxBus
     * added.
     */
    private Disposable commentSubscription;
    private Disposable removeSubscription;

    public BindingCommand addCommentCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MessageBoardAddActivity.class);
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Before startLoad has created the paginator there is nothing to page, so the view is
            // told at once that loading has finished.
            if (paginator == null) {
                loadMoreFinished.call();
            } else {
                paginator.loadMore(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadMoreFinished.call();
                    }
                });
            }
        }
    });

    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (paginator == null) {
                refreshFinished.call();
            } else {
                // Clearing items and resetting the marker before reloading keeps
                // firstNonSystemIndex from pointing into the discarded list, and page 1's results
                // rebuild both.
                items.clear();
                firstNonSystemIndex = 0;
                hasNonSystemItem = false;
                //开始重新加载
                paginator.startLoad();
            }
        }
    });

    public MessageBoardVM(Application application) {
        super(application);
    }

    public void getCommentsQuery(int pageNum) {
        // Pages hold 20 records, and the same 20 is given to paginator.addData below, so the two
        // values must change together.
        Map<String, Integer> map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        RetrofitClient.getInstance().create(ApiService.class).getCommentsQuery(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<MessageBoardResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<MessageBoardResponse> response) {
                        // Page 1 counts as a refresh and any other page as a load-more, so the
                        // matching finished event fires even when the service reports an error.
                        if (pageNum == 1) {
                            refreshFinished.call();
                        }else {
                            loadMoreFinished.call();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<MessageBoardResponse> response) {
                        // An empty or missing record list adds nothing, but the paginator is still
                        // told about the page below.
                        if (response.getData() != null && response.getData().getRecords().size() != 0) {
                            for (int i = 0; i < response.getData().getRecords().size(); i++){
                                ListItemViewModel listItemVM = new ListItemViewModel(MessageBoardVM.this, response.getData().getRecords().get(i));
                                items.add(listItemVM);
                                // 获取第一个非系统通知项的位置索引
                                if (response.getData().getRecords().get(i).getIfSystem() == 0 && !hasNonSystemItem) {
                                    firstNonSystemIndex = items.size() - 1;
                                    hasNonSystemItem = true;
                                }
                            }
                        }
                        // A null data body reaches the paginator as a null list.
                        paginator.addData(response.getData() != null ? response.getData().getRecords() : null, 20);
                        if (pageNum == 1) {
                            refreshFinished.call();
                        }else {
                            loadMoreFinished.call();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        /*
         * 接收消息，更新列表
         * */
        commentSubscription = RxBus.getDefault().toObservable(MessageBoardResponse.RecordsDTO.class)
                .subscribe(new Consumer<MessageBoardResponse.RecordsDTO>() {
                    @Override
                    public void accept(MessageBoardResponse.RecordsDTO recordsDTO) throws Exception {
                        // isIfAdd separates a newly created comment, which is inserted, from an
                        // edited one, which replaces its old row.
                        if (recordsDTO.isIfAdd()) {
                            ListItemViewModel listItemVM = new ListItemViewModel(MessageBoardVM.this, recordsDTO);
                            //插入到系统通知下面
                            if (hasNonSystemItem) {
                                // Inserting at the marker pushes the old first comment down by
                                // one, so the marker now points at the new comment; for example,
                                // with 2 system notices the new comment lands at index 2.
                                items.add(firstNonSystemIndex, listItemVM);
                                // 触发滚动事件
                                scrollToPosition.setValue(firstNonSystemIndex);
                            } else {
                                // 插入到末尾
                                items.add(items.size(), listItemVM);
                                // 触发滚动事件
                                scrollToPosition.setValue(items.size() - 1);
                                firstNonSystemIndex = items.size() - 1;
                                hasNonSystemItem = true;
                            }
                        } else {
                            // An edited comment is matched by commentsId and put back at the same
                            // index, so the order is kept; only the first match is replaced.
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).record.get().getCommentsId() == recordsDTO.getCommentsId()) {
                                    if (items.contains(items.get(i))) {
                                        // 将原来位置的旧数据移除
                                        items.remove(items.get(i));
                                        ListItemViewModel listItemVM = new ListItemViewModel(MessageBoardVM.this, recordsDTO);
                                        // 插入到原来的位置
                                        items.add(i, listItemVM);
                                        // 触发滚动事件
                                        scrollToPosition.setValue(i);
                                        break; // 找到后替换并结束循环
                                    }
                                }
                            }
                        }
                    }
                });

        removeSubscription = RxBus.getDefault().toObservable(Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The element is fetched first because passing the Integer to remove would
                        // call remove(Object) and search for an Integer in the list; indexes at or
                        // past the end are ignored.
                        if (items.size() > integer) {
                            items.remove(items.get(integer));
                        }
                    }
                });

        //将订阅关系添加到管理中
        RxSubscriptions.add(commentSubscription);
        RxSubscriptions.add(removeSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(commentSubscription);
        RxSubscriptions.remove(removeSubscription);
    }

    /**
     * Clears the list and makes a new PageLoader whose callback sends each requested page number
     * to getCommentsQuery; it sends no request itself.
     */
    public void startLoad() {
        items.clear();
        this.paginator = new PageLoader<>(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getCommentsQuery(pageNum);
            }
        });
    }

}
