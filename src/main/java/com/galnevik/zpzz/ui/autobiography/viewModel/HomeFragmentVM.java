/*
 * Fetches the home page content in one request and exposes it to data binding. The full response
 * goes out through homeResponseEvent when it carries a media URL, each example entry becomes a
 * HomeListItem in items shown with the item_home_case layout, and title and slogan fill their
 * fields. Nothing changes when the response has no data, and request errors go to
 * HttpExceptionHandler.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.HomeResponse;

import unnamed.ApiService;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HomeListItem;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class HomeFragmentVM extends BaseViewModel {
    public final ItemBinding<HomeListItem> itemBinding = ItemBinding.of(1, R.layout.item_home_case);
    public final ObservableList<HomeListItem> items = new ObservableArrayList<>();
    public SingleLiveEvent<HomeResponse> homeResponseEvent = new SingleLiveEvent<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> slogan = new ObservableField<>();

    public HomeFragmentVM(Application application) {
        super(application);
    }

    /**
     * 获取首页数据
     */
    public void getIndexSelect() {
        RetrofitClient.getInstance().create(ApiService.class).getIndexSelect()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<HomeResponse>(){

                    @Override
                    public void onSuccess(BaseResponse<HomeResponse> response) {
                        // A reply without data leaves items, title and slogan as they were.
                        if (response.getData() != null) {
                            if (response.getData().getMediaUrl() != null) {
                                // The event fires only when getMediaUrl is non-null; the list,
                                // title and slogan below are applied either way.
                                homeResponseEvent.setValue(response.getData());
                            }

                            if (response.getData().getExampleViewList() != null &&
                                    response.getData().getExampleViewList().size() > 0) {
                                // items is appended to and not cleared here, so entries from an
                                // earlier call stay ahead of the new ones.
                                for (HomeResponse.ExampleViewListDTO s : response.getData().getExampleViewList()) {
                                    HomeListItem homeListItem = new HomeListItem(HomeFragmentVM.this, s);
                                    items.add(homeListItem);
                                }
                            }
                            // Title and slogan are set whenever data exists, so a null title or
                            // slogan replaces the previous text.
                            title.set(response.getData().getTitle());
                            slogan.set(response.getData().getSlogan());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
