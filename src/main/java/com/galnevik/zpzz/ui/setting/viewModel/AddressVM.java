/*
 * Backs the add/edit shipping-address form. Text fields and the region label are bound to the
 * layout, while the province, city and area names and numeric ids live in plain fields. Those
 * fields are filled either by setInfo from an existing record or by a selection in the region
 * picker. The screen must call setIfAddAddress, and setInfo when editing, before submitCommand
 * fires, because the flag chooses between the add and edit requests and setInfo supplies the
 * record id. Add, edit and remove each post a form map through ApiService, and on success show a
 * toast, close the page and send the shipping_address message.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.manager.AddressManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import unnamed.ApiService;
import unnamed.NavigationBarUtils;
import unnamed.ClickUtils;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class AddressVM extends BaseViewModel {
    /**
     * Region ids sent with add and edit. setInfo copies them from the record, and a picker
     * selection replaces them with the parsed adcodes, or 0 for a level that had no entries. They
     * are also handed to AddressManager.address when the picker opens.
     */
    int provinceId = 0;
    int cityId = 0;
    int areaId = 0;
    /**
     * Id of the record being edited or removed. Only setInfo assigns it, so it stays 0 for a new
     * address.
     */
    int receivingId = 0;

    /**
     * Default flag sent as a string with add and edit. setIfDefault or setInfo sets it, and it is
     * 0 until then.
     */
    private int ifDefault;

    /**
     * Raised by areaCommand so the view, which owns the Activity, can react; showPickerView needs
     * that Activity.
     */
    public SingleLiveEvent areaEvent = new SingleLiveEvent();
    public SingleLiveEvent defaultSwitchEvent = new SingleLiveEvent();
    /**
     * Carries the record's default flag from setInfo to the observing view.
     */
    public SingleLiveEvent<Integer> ifDefaultLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent deleteEvent = new SingleLiveEvent();

    public ObservableField<String> receiver = new ObservableField<String>();
    public ObservableField<String> phone = new ObservableField<String>();
    public ObservableField<String> detailedAddress = new ObservableField<String>();
    public ObservableField<String> addressText = new ObservableField<String>();
    public ObservableBoolean defaultChecked = new ObservableBoolean();

    /**
     * Kept in a field so the custom layout's confirm and cancel buttons, which are wired before
     * build returns, can reach the built picker.
     */
    private OptionsPickerView pickerView;
    /**
     * Chooses add over edit in submitCommand; it is false until setIfAddAddress is called.
     */
    private boolean ifAddAddress;

    /**
     * Region names sent with add and edit. provinceName is also the field the submit validation
     * checks for a chosen region.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    public BindingCommand areaCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            areaEvent.call();
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Edit is the branch taken when the flag was never set.
            if (ifAddAddress) {
                getReceivingAdd();
            } else {
                getReceivingEdit();
            }
        }
    });

    public BindingCommand<String> receiverChangeCommand = new BindingCommand<String>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // When StringUtils.isEmote matches the new text, the last two chars are cut off and
            // written back, so a 7-char input becomes 5 chars.
            if (StringUtils.isEmote(s)) {
                receiver.set(s.substring(0, s.length() - 2));
            }
        }
    });

    public BindingCommand defaultSwitchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            defaultSwitchEvent.call();
        }
    });

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            deleteEvent.call();
        }
    });

    public AddressVM(Application application) {
        super(application);
    }

    /**
     * Validates in a fixed order (receiver, phone, region, detailed address) and stops at the
     * first failure with a toast, so only one message shows per tap. It then sends every field as
     * a string, with the int ids converted by String.valueOf.
     */
    private void getReceivingAdd() {
        if (StringUtils.isEmpty(receiver.get())) {
            ToastUtil.showShort("请填写收货人");
            return;
        }
        if (StringUtils.isEmpty(phone.get())) {
            ToastUtil.showShort("请输入电话号码");
            return;
        }
        if (StringUtils.isEmpty(provinceName)) {
            ToastUtil.showShort("请选择区域");
            return;
        }
        if (StringUtils.isEmpty(detailedAddress.get())) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("detailedAddress", detailedAddress.get());
        params.put("ifDefault", String.valueOf(ifDefault));
        params.put("phone", phone.get());
        params.put("receiver", receiver.get());
        params.put("provinceId",String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("areaName", areaName);

        RetrofitClient.getInstance().create(ApiService.class)
                .getReceivingAdd(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<Void>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        ToastUtil.showShort("添加成功");
                        // finish closes the page first, then the shipping_address message notifies
                        // receivers registered for that token.
                        finish();
                        Messenger.getDefault().sendNoMsg("shipping_address");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Uses the same validation and fields as getReceivingAdd, plus the record id. Without a prior
     * setInfo, the id sent is 0.
     */
    private void getReceivingEdit() {
        if (StringUtils.isEmpty(receiver.get())) {
            ToastUtil.showShort("请填写收货人");
            return;
        }
        if (StringUtils.isEmpty(phone.get())) {
            ToastUtil.showShort("请输入电话号码");
            return;
        }
        if (StringUtils.isEmpty(provinceName)) {
            ToastUtil.showShort("请选择区域");
            return;
        }
        if (StringUtils.isEmpty(detailedAddress.get())) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("detailedAddress", detailedAddress.get());
        params.put("ifDefault", String.valueOf(ifDefault));
        params.put("phone", phone.get());
        params.put("receiver", receiver.get());
        params.put("provinceId",String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("areaName", areaName);
        params.put("id", String.valueOf(receivingId));

        RetrofitClient.getInstance().create(ApiService.class)
                .getReceivingEdit(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<Void>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        ToastUtil.showShort("修改成功");
                        finish();
                        Messenger.getDefault().sendNoMsg("shipping_address");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Does no validation. It sends the record id and status 0 as Integer map values rather than
     * strings, and on success closes the page and sends the same shipping_address message.
     */
    public void getReceivingRemove() {
        Map<String, Integer> params = new HashMap<>();
        params.put("id", receivingId);
        params.put("status", 0);

        RetrofitClient.getInstance().create(ApiService.class)
                .getReceivingRemove(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<Void>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        ToastUtil.showShort("删除成功");
                        finish();
                        Messenger.getDefault().sendNoMsg("shipping_address");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void setIfAddAddress(boolean ifAdd){
        this.ifAddAddress = ifAdd;
    }

    public void setIfDefault(int ifDefault){
        this.ifDefault = ifDefault;
    }

    /**
     * Copies an existing record into both the plain fields and the bound fields, and builds the
     * region label as province-city-area. It posts the default flag through ifDefaultLiveData and
     * also stores it in ifDefault, so a later submit sends it unchanged.
     */
    public void setInfo(ReceivingSelectResponse.RecordsDTO data){
        receivingId = data.getId();
        provinceName = data.getProvinceName();
        cityName = data.getCityName();
        areaName = data.getAreaName();
        provinceId = data.getProvinceId();
        cityId = data.getCityId();
        areaId = data.getAreaId();
        receiver.set(data.getReceiver());
        phone.set(data.getPhone());
        addressText.set(data.getProvinceName()+"-"+data.getCityName()+"-"+data.getAreaName());
        detailedAddress.set(data.getDetailedAddress());
        ifDefaultLiveData.setValue(data.getIfDefault());
        ifDefault = data.getIfDefault();
    }

    /**
     * Asks AddressManager.address for the three-level region lists plus starting positions, then
     * builds and shows the options picker inside that callback. A fresh picker is built on every
     * call and replaces pickerView.
     */
    public void showPickerView(Activity activity) {
        AddressManager.getInstance().address(this, provinceId, cityId, areaId, new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> data) throws Exception {
                List<GaoDeAddressResponse.DistrictsDTO> options1Items = (List<GaoDeAddressResponse.DistrictsDTO>) data.get("options1Items");
                List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items = (List<List<GaoDeAddressResponse.DistrictsDTO>>) data.get("options2Items");
                List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items = (List<List<List<GaoDeAddressResponse.DistrictsDTO>>>) data.get("options3Items");
                // These entries are used as the starting wheel positions passed to
                // setSelectOptions below.
                int provinceNum = (int) data.get("provinceId");
                int cityNum = (int) data.get("cityId");
                int areaNum = (int) data.get("areaId");
                pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Each level defaults to an empty name and a "0" adcode when its list is
                        // empty. For example, a province without cities yields the label "Name--"
                        // and cityId 0.
                        String provinceStr = "";
                        String cityStr = "";
                        String areaStr = "";
                        if (options1Items.size() > 0) {
                                provinceStr = options1Items.get(options1).getName();
                        }
                        // City and area lookups index by the selected province and city positions,
                        // so the nested lists must line up index for index with options1Items.
                        if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                            cityStr = options2Items.get(options1).get(options2).getName();
                        }
                        if(options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0){
                            areaStr = options3Items.get(options1).get(options2).get(options3).getName();
                        }

                        String provinceAdcode = "0";
                        String cityAdcode = "0";
                        String areaAdcode = "0";
                        if (options1Items.size() > 0) {
                            provinceAdcode = options1Items.get(options1).getAdcode();
                        }
                        if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                            cityAdcode = options2Items.get(options1).get(options2).getAdcode();
                        }
                        if(options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0){
                            areaAdcode = options3Items.get(options1).get(options2).get(options3).getAdcode();
                        }
                        addressText.set(provinceStr+"-"+cityStr+"-"+areaStr);

                        provinceName = provinceStr;
                        cityName = cityStr;
                        areaName = areaStr;
                        // parseInt throws NumberFormatException if an adcode is null or not plain
                        // decimal digits; for example, "330100" becomes 330100.
                        provinceId = Integer.parseInt(provinceAdcode);
                        cityId = Integer.parseInt(cityAdcode);
                        areaId = Integer.parseInt(areaAdcode);

                    }
                })
                        .setSelectOptions(provinceNum, cityNum, areaNum)
                        .setLayoutRes(R.layout.layout_address_picker, v -> {
                            // The custom layout replaces the library's default buttons. Confirm
                            // must therefore call returnData to deliver the wheel positions to the
                            // select listener before dismissing, while cancel only dismisses.
                            final ImageView ivSure = (ImageView) v.findViewById(R.id.iv_sure);
                            final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                            final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            tvTitle.setText("选择区域");
                            ivSure.setOnClickListener(v2 -> {
                                // Taps for which ClickUtils.ifLimit reports true are ignored.
                                if(ClickUtils.ifLimit()){
                                    return;
                                }
                                pickerView.returnData();
                                pickerView.dismiss();
                            });
                            ivCancel.setOnClickListener(v1 -> {
                                if(ClickUtils.ifLimit()){
                                    return;
                                }
                                pickerView.dismiss();
                            });
                        })
                        .build();
                // The cast assumes the dialog container's layout params are
                // FrameLayout.LayoutParams.
                if (NavigationBarUtils.isHasNavigationBar(activity)) {
                    //底部留出导航栏高度
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pickerView.getDialogContainerLayout().getLayoutParams();
                    params.bottomMargin = ScreenUtils.getNavigationBarHeight();
                    pickerView.getDialogContainerLayout().setLayoutParams(params);
                }
                // Data is attached after build and before show. The select listener reads the same
                // list references captured above.
                pickerView.setPicker(options1Items, options2Items, options3Items);
                pickerView.show();
            }
        });
    }
}
