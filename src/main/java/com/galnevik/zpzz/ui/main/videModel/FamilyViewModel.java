/*
 * Backs the family list screen. getQuery fetches the user's family entries from the API, wraps
 * each in a FamilyItemViewModel and fills the observable items list that the layout binds through
 * itemBinding; emptyFlag tells the view whether to show its empty state. getRemove deletes one
 * entry on the server and drops it from the list once the server confirms. Both requests are tied
 * to the lifecycle provider and run through the shared scheduler and exception transformers.
 * onCreate sends item clicks to the details screen and re-runs getQuery when a "Family_update"
 * message arrives.
 */
package com.galnevik.zpzz.ui.main.videModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.QueryResponse;
import com.galnevik.zpzz.ui.family.view.FamilyAddActivity;
import com.galnevik.zpzz.ui.family.view.FamilyDetailsActivity;
import com.galnevik.zpzz.ui.family.view.FamilyNameActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CenterViewModel;
import unnamed.FamilyItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.ItemAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.ApiService;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtil;
import com.galnevik.zpzz.R;

public class FamilyViewModel extends BaseViewModel {
    /**
     * Starts out holding null; it is set only once a query or removal succeeds.
     */
    public ObservableField<Boolean> emptyFlag = new ObservableField<>();
    public final ObservableList<FamilyItemViewModel> items = new ObservableArrayList<>();
    //家人条目布局
    public final ItemBinding<FamilyItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_main_family);
    public ItemAdapter<FamilyItemViewModel> itemAdapter = new ItemAdapter<>();
    /**
     * Fired when a query ends, on success or on error, so an observer can react to the end of
     * loading either way.
     */
    public SingleLiveEvent loadFinished = new SingleLiveEvent();

    public BindingCommand addFamilyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FamilyAddActivity.class);
        }
    });

    /**
     * Clears the list at once so the old rows vanish before the new query returns.
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            items.clear();
            getQuery();
        }
    });

    public BindingCommand familyNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FamilyNameActivity.class);
        }
    });

    public FamilyViewModel(Application application) {
        super(application);
    }

    public FamilyViewModel(Application application, CenterViewModel centerViewModel) {
        super(application, centerViewModel);
    }

    //查询家人
    public void getQuery() {
        // The loading dialog is shown when the request is subscribed. A failure only fires
        // loadFinished, while success also dismisses the dialog.
        RetrofitClient.getInstance().create(ApiService.class)
                .getQuery()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadFinished.call();
                    }
                })
                .subscribe(new ResponseObserver<List<QueryResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<QueryResponse>> data) {
                        //关闭对话框
                        dismissDialog();
                        loadFinished.call();
                        // Clearing again here keeps rows from doubling when getQuery runs without
                        // refreshCommand, as it does from the Family_update message.
                        items.clear();
                        if (null == data.getData()||data.getData().size()<=0) {
                        }else{
                            emptyFlag.set(false);
                            for (QueryResponse familyResponse : data.getData()) {
                                FamilyItemViewModel itemViewModel = new FamilyItemViewModel(FamilyViewModel.this, familyResponse);
                                items.add(itemViewModel);
                            }
                        }
                        // A null or empty response leaves items empty, so emptyFlag becomes true;
                        // otherwise it stays false as set above.
                        if(items.size()==0){
                            emptyFlag.set(true);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
    //家人移除
    public void getRemove(FamilyItemViewModel itemViewModel, QueryResponse queryResponse) {
        // The server identifies the entry by its id, sent as the string field familyId; for
        // example, id 7 is sent as "7".
        Map<String, String> data = new HashMap<>();
        data.put("familyId", String.valueOf(queryResponse.getId()));
        RetrofitClient.getInstance().create(ApiService.class)
                .getRemove( data)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                            // The row is removed only after the server reports success, and the
                            // toast shows the text the server returns in data.
                            items.remove(itemViewModel);
                            ToastUtil.showShort(data.getData());
                            //刷新页面
                        emptyFlag.set(false);
                        // emptyFlag was just cleared and turns true only when the removal left no
                        // rows, for example after deleting the only entry.
                        if(items.size()==0){
                            emptyFlag.set(true);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Tapping an entry opens FamilyDetailsActivity with its id, image URL and name in the
        // bundle under familyId, familyImgUrl and familyName.
        itemAdapter.setItemOnClick(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(QueryResponse queryResponse) {
                //跳转家人详情
                Bundle bundle=new Bundle();
                bundle.putInt("familyId",queryResponse.getId());
                bundle.putString("familyImgUrl",queryResponse.getFamilyImgUrl());
                bundle.putString("familyName",queryResponse.getFamilyName());
                startActivity(FamilyDetailsActivity.class,bundle);
            }
        });
        // Any message sent with the token Family_update reloads the list.
        Messenger.getDefault().register(this, "Family_update", new BindingAction() {
            @Override
            public void call() {
                getQuery();
            }
        });
    }
}
