/*
 * Lists withdrawal records and a total amount for a date picked by year and month, paged 50 at a
 * time. startLoad builds a PageLoader whose page callback puts the date and page number into the
 * request. getWithdrawList turns each response into WithdrawRecordViewModel rows in items and
 * hands the records back to pageLoader. onCreate starts with the current time; picking a date
 * calls startLoad again, which replaces pageLoader so refresh and load-more follow the new date.
 * refreshEvent and loadMoreEvent tell the view when a first page or a later page has arrived.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.BillResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.NavigationBarUtils;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.ResourceUtils;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.SingleLiveEvent;
import unnamed.SpUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.WithdrawRecordViewModel;

public class BillViewModel extends BaseViewModel {
    private TimePickerView timePicker;
    /**
     * Picker colours are resolved once, when the view model is built, and titleColor reuses
     * textColorOut.
     */
    private int bgColor = ResourceUtils.getColor(R.color.picker_bg);
    private int textColorOut = ResourceUtils.getColor(R.color.picker_text_out);
    private int textColorCenter = ResourceUtils.getColor(R.color.picker_text_center);
    private int titleBgColor = Color.WHITE;
    private int titleColor = textColorOut;
    public ObservableField<String> dateText = new ObservableField<>();
    public ObservableField<String> totalAmountText = new ObservableField<>();

    /**
     * Rows rendered with item_bill_item. Both refreshCommand and a page-1 response clear this list
     * before it is refilled.
     */
    public final ObservableList<WithdrawRecordViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<WithdrawRecordViewModel> itemBinding =
            ItemBinding.of(1, R.layout.item_bill_item);

    public SingleLiveEvent closeEvent = new SingleLiveEvent();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();

    private PageLoader pageLoader;

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Delegates to the pageLoader built by the latest startLoad; the action passed here
            // raises loadMoreEvent.
            pageLoader.loadMore(new Action() {
                @Override
                public void run() throws Exception {
                    loadMoreEvent.call();
                }
            });
        }
    });

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Items are cleared before reloading, and page-1 responses clear them again in
            // getWithdrawList.
            items.clear();
            pageLoader.startLoad();
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            closeEvent.call();
        }
    });

    private void getWithdrawList(int pageNum, Map<String, String> params) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getWithdrawList(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<BillResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<BillResponse> response) {
                        // pageNum decides the reset: page 1 clears items and raises refreshEvent,
                        // and any other page raises loadMoreEvent. Both happen before the data is
                        // checked, so the events fire even when the page has no records.
                        if(pageNum == 1){
                            items.clear();
                            refreshEvent.call();
                        }else{
                            loadMoreEvent.call();
                        }
                        // The total is refreshed from any non-null payload, including one with no
                        // records.
                        if(response.getData() != null){
                            totalAmountText.set(String.valueOf(response.getData().getTotalAmount()));
                        }
                        if(response.getData() == null
                                || response.getData().getWithdrawPage() == null
                                || response.getData().getWithdrawPage().getRecords() == null
                                || response.getData().getWithdrawPage().getRecords().size() <= 0) {
                            return;
                        }

                        // For example, page 2 with 50 records appends 50 rows after the existing
                        // ones.
                        for (BillResponse.WithdrawPageDTO.RecordsDTO data : response.getData().getWithdrawPage().getRecords()) {
                            WithdrawRecordViewModel goodsItemViewModel = new WithdrawRecordViewModel(BillViewModel.this, data);
                            items.add(goodsItemViewModel);
                        }
                        // The 50 must match the pageSize sent by startLoad; PageLoader gets the
                        // raw records together with that size.
                        pageLoader.addData(response.getData().getWithdrawPage().getRecords(),50);
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public BillViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a year-and-month picker whose range runs from the stored createTime to now. When
     * parsing yields 0, it falls back to a fixed start date. It opens at the current time, and a
     * new picker is built on each call.
     */
    public void initTimePicker(Activity activity) {
        long beginTime = DateUtils.parseRemoteDate(SpUtil.getInstance().getString("createTime"),DateUtils.DATE_FORMAT_REMOTE);
        Calendar beginDate = Calendar.getInstance();
        if (beginTime != 0) {
            beginDate.setTimeInMillis(beginTime);
        } else {
            beginDate.set(2021, 10, 1);
        }

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

        // On confirm, reloads via startLoad with the chosen time and shows that time in dateText,
        // using the same display format the request uses for applyDate.
        timePicker = new TimePickerBuilder(activity, (date, v) -> {
            currentDate.setTimeInMillis(date.getTime());
            startLoad(date.getTime());
            dateText.set(DateUtils.format(date.getTime(),DateUtils.DATE_FORMAT_DISPLAY));
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .setTitleText("选择日期")
                .isCenterLabel(false)
                .setLabel("", "", "", "", "", "")
                .setRangDate(beginDate, Calendar.getInstance())
                .setDate(currentDate)
                .setBgColor(bgColor)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(bgColor)
                .setTitleBgColor(titleBgColor)
                .setTitleColor(titleColor)
                .setTextColorCenter(textColorCenter)
                .setTextColorOut(textColorOut)
                .setSubmitColor(ResourceUtils.getColor(R.color.fen_to))
                .setCancelColor(ResourceUtils.getColor(R.color.fen_to))
                .setLayoutRes(R.layout.layout_bill_picker, v -> {
                    final ImageView ivSure = (ImageView) v.findViewById(R.id.iv_sure);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    final TextView tvDuration = (TextView) v.findViewById(R.id.tv_duration);
                    tvTitle.setText("选择日期");
                    tvDuration.setVisibility(View.GONE);
                    // Taps for which ClickUtils.ifLimit reports true are ignored. Confirm calls
                    // returnData so the select callback runs before the picker is dismissed.
                    ivSure.setOnClickListener(v2 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        timePicker.returnData();
                        timePicker.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        timePicker.dismiss();
                    });
                }).build();
        // The cast assumes the dialog container's layout params are FrameLayout.LayoutParams.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            //底部留出导航栏高度
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timePicker.getDialogContainerLayout().getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            timePicker.getDialogContainerLayout().setLayoutParams(params);
        }
        timePicker.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The label and the first load both use the current time, so dateText and the requested
        // applyDate agree.
        dateText.set(DateUtils.format(Calendar.getInstance().getTimeInMillis(),DateUtils.DATE_FORMAT_DISPLAY));
        startLoad(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Replaces pageLoader with one whose callback captures time. Each page request sends applyDate
     * (time in display format), the page number and pageSize 50; for example, page 3 sends pageNum
     * "3". It does not clear items itself; page-1 responses do.
     */
    public void startLoad(long time){
        pageLoader = new PageLoader(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("applyDate", DateUtils.format(time,DateUtils.DATE_FORMAT_DISPLAY));
                params.put("pageNum", String.valueOf(pageNum));
                params.put("pageSize", String.valueOf(50));
                getWithdrawList(pageNum,params);
            }
        });
    }
}
