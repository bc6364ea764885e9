/*
 * Shows the user's experience entries as a paged list with pull-to-refresh and load-more.
 * startLoad clears the items and creates the pager, whose page callback runs getExperienceList.
 * refreshCommand and loadMoreCommand both go through that pager, so startLoad must run before
 * them. Each page of records is wrapped in ExperienceItemViewModel objects and appended to items.
 * The UiEvents signals tell the view to stop its animation, and which one fires depends on whether
 * the page was 1. onCreate also registers for "experience_delete" messages, which remove an item
 * by index.
 */
package com.galnevik.zpzz.ui.mine.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.mine.view.ExperienceAddActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import unnamed.ExperienceItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ResponseObserver;
import unnamed.SingleLiveEvent;

public class ExperienceViewModel extends BaseViewModel {

    /**
     * Holds the data object of the latest response; it is set only when the response carries data.
     */
    public ObservableField<ExperienceResponse> experienceResponse = new ObservableField<>();
    private PageLoader pager;

    /**
     * Set true once any page returns records. It goes back to false only when page 1 comes back
     * empty, so an empty later page leaves it true.
     */
    public ObservableBoolean hasData = new ObservableBoolean();


    public UiEvents events = new UiEvents();
    // Tell the view to stop the refresh or load-more animation
    public class UiEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent<>();
    }

    public final ObservableList<ExperienceItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<ExperienceItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_experience);

    public BindingCommand addCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            startActivity(ExperienceAddActivity.class);
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pager.loadMore(new Action() {
                @Override
                public void run() throws Exception {
                    events.loadMoreEvent.call();
                }
            });
        }
    });

    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Items are cleared before reloading so that the fresh results are not appended to the
            // old list.
            items.clear();
            pager.startLoad();
        }
    });

    public ExperienceViewModel(Application application) {
        super(application);
    }

    private void getExperienceList(final int pageNum) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // The same size 50 is handed to pager.addData together with the returned records.
        map.put("pageSize", 50);
        RetrofitClient.getInstance().create(ApiService.class).getExperienceList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<ExperienceResponse>() {
                    @Override
                    public void onServiceError(BaseResponse<ExperienceResponse> t) {
                        if (pageNum == 1) {
                            events.refreshEvent.call();
                        } else {
                            events.loadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExperienceResponse> t) {
                        dismissDialog();

                        if (null != t.getData()) {
                            if (null != t.getData().getRecords() && t.getData().getRecords().size() > 0) {
                                hasData.set(true);
                                for (ExperienceResponse.RecordsDTO experienceBean : t.getData().getRecords()) {
                                    ExperienceItemViewModel itemViewModel = new ExperienceItemViewModel(ExperienceViewModel.this, experienceBean);
                                    items.add(itemViewModel);
                                }
                            } else {
                                // An empty page after the first leaves hasData and items
                                // unchanged.
                                if (pageNum == 1) {
                                    hasData.set(false);
                                }
                            }

                            experienceResponse.set(t.getData());
                        }

                        pager.addData(null != t.getData() ? t.getData().getRecords() : null, 50);

                        // Page 1 ends a refresh and any other page ends a load-more; for example,
                        // a response for page 3 fires loadMoreEvent.
                        if (pageNum == 1) {
                            events.refreshEvent.call();
                        } else {
                            events.loadMoreEvent.call();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override public void onCreate() {
        super.onCreate();

        // The payload is a position in items, so it must be a valid index into the current list;
        // for example, index 2 removes the third item.
        Messenger.getDefault().register(this, "experience_delete", Integer.class, new BindingConsumer<Integer>() {
            @Override public void call(Integer index) {
                items.remove(items.get(index));
            }
        });
    }

    public void startLoad() {
        items.clear();

        // Replaces any earlier pager; each page number it supplies is fetched through
        // getExperienceList.
        pager = new PageLoader<>(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getExperienceList(pageNum);
            }
        });
    }

}
