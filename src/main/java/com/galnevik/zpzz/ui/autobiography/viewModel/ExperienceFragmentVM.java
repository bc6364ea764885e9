/*
 * Loads every experience record by requesting pages of 50 and adding them to records, and asks for
 * the next page whenever a full page comes back. When a short or empty page arrives, the whole
 * list is published through experienceListEvent and rebuilt as item view models for the bound
 * list. pageNum and records are shared across these chained requests, so a fresh load needs
 * pageNum set to 1 first, which the experience_update handler registered in onCreate does. Adapter
 * taps are forwarded as positions, and the two commands open the details or add screens.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.mine.view.ExperienceAddActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import unnamed.ApiService;
import unnamed.ExperienceAdapter;
import unnamed.ExperienceCatalogItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

public class ExperienceFragmentVM extends BaseViewModel {
    /**
     * Fires once per completed load, carrying the records list itself after all pages have
     * arrived.
     */
    public SingleLiveEvent<List<ExperienceResponse.RecordsDTO>> experienceListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> itemClickEvent = new SingleLiveEvent<>();

    public List<ExperienceResponse.RecordsDTO> records = new ArrayList<>();
    public final ObservableList<ExperienceCatalogItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<ExperienceCatalogItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_experience_fragment);
    public ExperienceAdapter<ExperienceCatalogItemViewModel> adapter = new ExperienceAdapter<>();

    public ObservableField<Integer> listCount = new ObservableField<>();
    /**
     * Set to the number of built items after each load; onCreate starts it at 0.
     */
    public ObservableField<Integer> itemCount = new ObservableField<>();
    public ObservableField<ExperienceResponse.RecordsDTO> selectedRecord = new ObservableField<>();

    /**
     * Holds the id from the last experience_update message; Integer.parseInt throws if that id is
     * not numeric.
     */
    public int updateId;

    public ExperienceFragmentVM(Application application) {
        super(application);
    }

    /**
     * 刷新列表项及数量
     *
     * @param records List<ExperienceResponse.RecordsDTO>
     */
    private void setAge(List<ExperienceResponse.RecordsDTO> records) {
        // Items are cleared before rebuilding, so repeated loads never duplicate rows. On a null
        // or empty list the items stay empty and itemCount is set to 0.
        items.clear();
        if (records != null && records.size() > 0) {
            for (ExperienceResponse.RecordsDTO s : records) {
                ExperienceCatalogItemViewModel experienceCatalogItemViewModel = new ExperienceCatalogItemViewModel(this, s);
                items.add(experienceCatalogItemViewModel);
            }
        }
        itemCount.set(items.size());
    }

    /**
     * 命令绑定
     */
    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no selected record no screen opens; the record travels in the Bundle under the
            // key entity, so its type must be Serializable.
            if (StringUtils.isEmpty(selectedRecord.get())) return;

            Bundle entity = new Bundle();
            entity.putSerializable("entity", selectedRecord.get());
            startActivity(ExperienceDetailsActivity.class, entity);
        }
    });

    /**
     * Next page to request; starts at 1 and advances in onSuccess while pages come back full, and
     * is not reset there.
     */
    public int pageNum = 1;

    public void getExperienceList() {
        // Only a first-page request discards the records from an earlier load, so later pages
        // append to what is already there.
        if (pageNum == 1) {
            if (records != null) {
                records.clear();
            }

        }
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 50 must match the full-page check in onSuccess, which decides whether to ask
        // for another page.
        map.put("pageSize", 50);
        RetrofitClient.getInstance().create(ApiService.class).getExperienceList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<ExperienceResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<ExperienceResponse> response) {
                        if (response.getData() != null) {
                            if (response.getData().getRecords() != null && response.getData().getRecords().size() != 0) {
                                records.addAll(response.getData().getRecords());
                            }
                        }

                        // 满一页则继续请求下一页
                        if (response.getData() != null && response.getData().getRecords() != null
                                && response.getData().getRecords().size() == 50) {
                            // Example: 120 records arrive as pages of 50, 50 and 20, so pageNum
                            // goes 1, 2, 3 and the third reply publishes all 120; with exactly
                            // 100, a third request returns no records and ends the loop.
                            pageNum++;
                            getExperienceList();
                        } else {
                            // Observers get the list before the item view models are rebuilt from
                            // it.
                            experienceListEvent.setValue(records);
                            setAge(records);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listCount.set(0);
        itemCount.set(0);

        // Messages tagged experience_update with a non-empty id trigger a full reload from page 1.
        Messenger.getDefault().register(this, "experience_update", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String id) {
                if (!StringUtils.isEmpty(id)) {
                    updateId = Integer.parseInt(id);
                    // Resetting pageNum makes getExperienceList clear records before requesting
                    // again.
                    pageNum = 1;
                    getExperienceList();
                }
            }
        });

        adapter.setItemOnClick(new ExperienceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped position is emitted, not the record at that position.
                itemClickEvent.setValue(position);
            }
        });
    }

    /**
     * 添加事件命令
     */
    public BindingCommand addClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ExperienceAddActivity.class);
        }
    });
}
