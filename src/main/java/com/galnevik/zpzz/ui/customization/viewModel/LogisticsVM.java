/*
 * Shows the tracking for one order. getExpressageFind loads the express record with a dialog,
 * keeps its logistic code and appends each trace as an item view model. copyCommand hands the code
 * to the view through logisticCodeEvent. receiveCommand only fires refreshEvent, while
 * getOrderReceive sends the receipt request and on success fires receivedEvent and broadcasts
 * "logistics_receive". Neither request here is bound to a lifecycle provider, unlike those in the
 * other view models.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.ExpressageFindResponse;

import java.util.HashMap;
import java.util.Map;

import unnamed.RetrofitClient;
import unnamed.LogisticsItemViewModel;
import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.HttpExceptionHandler;
import com.galnevik.zpzz.R;

public class LogisticsVM extends BaseViewModel {
    /**
     * Set only by a successful lookup, so copyCommand does nothing until then.
     */
    private String logisticCode;

    public final ObservableList<LogisticsItemViewModel> traceItems = new ObservableArrayList<>();
    public final ItemBinding<LogisticsItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_logistics);
    public SingleLiveEvent<String> logisticCodeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent receivedEvent = new SingleLiveEvent();

    public ObservableField<ExpressageFindResponse> expressage = new ObservableField<>();

    public BindingCommand copyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!StringUtils.isEmpty(logisticCode)) {
                logisticCodeEvent.setValue(logisticCode);
            }
        }
    });

    public BindingCommand receiveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshEvent.call();
        }
    });

    public LogisticsVM(Application application) {
        super(application);
    }

    public void getExpressageFind(int orderId) {
        // An orderId of 0 sends no request.
        if (orderId == 0) {
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getExpressageFind(orderId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ResponseObserver<ExpressageFindResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<ExpressageFindResponse> response) {
                        dismissDialog();
                        if (response.getData() != null) {
                            logisticCode = response.getData().getLogisticCode();
                            expressage.set(response.getData());
                            if (response.getData().getTraces() != null && response.getData().getTraces().size() > 0) {
                                // Traces are appended without clearing, so calling this again adds
                                // a second copy of the list.
                                for (ExpressageFindResponse.TracesDTO tracesDTO : response.getData().getTraces()) {
                                    LogisticsItemViewModel itemViewModel = new LogisticsItemViewModel(LogisticsVM.this, tracesDTO);
                                    traceItems.add(itemViewModel);
                                }
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Returns -1 when the item is not in traceItems, following List.indexOf.
     */
    public int getItemPosition(LogisticsItemViewModel itemViewModel) {
        return traceItems.indexOf(itemViewModel);
    }

    public void getOrderReceive(int orderId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("orderId", orderId);
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderReceive(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        receivedEvent.call();
                        // Broadcasts without a payload so receivers registered for
                        // "logistics_receive" can react to the confirmed receipt.
                        Messenger.getDefault().sendNoMsg("logistics_receive");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
