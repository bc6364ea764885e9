/*
 * Backs a screen that adds or edits one family member: avatar, name, relation, birthday, ID card,
 * phone and a three-level address. The layout's BindingCommands fire SingleLiveEvents, and the
 * view answers by opening a picker or an input dialog. The view then calls back into the setters,
 * uploadImage or a picker builder. While editing is false, values stay local until submitCommand
 * sends them together through getHomeAdd. While editing is true, each setter sends only its own
 * field through getHomeEdit and updates the bound field after the server accepts it. setUserDTO
 * must run first for the edit, remove, unbind and bind calls, which read the member's id from
 * memberId or userDto.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.AddressBean;
import com.galnevik.zpzz.bean.FamilyFindResponse;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.manager.ApiManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Action;
import unnamed.RetrofitClient;
import unnamed.ResourceUtils;
import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.BindingCommand;
import unnamed.ToastUtil;
import unnamed.ApiService;
import unnamed.RxUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.NavigationBarUtils;
import unnamed.StringUtils;
import unnamed.ScreenUtils;
import unnamed.ClickUtils;
import unnamed.HttpExceptionHandler;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import unnamed.SingleLiveEvent;
import unnamed.DateUtils;

public class MyFamilyUserAddVM extends BaseViewModel {

    public MyFamilyUserAddVM(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Events typed String or Integer carry a value to the view, such as the current text to
     * prefill a dialog. The untyped ones are fired with call() and only tell the view to open a
     * picker or close the screen.
     */
    public SingleLiveEvent finishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> nameEvent = new SingleLiveEvent<>();
    public SingleLiveEvent pickImageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent pickBirthdayEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> idCardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> phoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent pickAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent pickRelationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent unboundEvent = new SingleLiveEvent<>();
    /**
     * Carries the id found by a phone or ID card lookup. getIdCardFind also fires it empty, with
     * call(), when the ID card is blank or the lookup returns no data.
     */
    public SingleLiveEvent<Integer> familyIdEvent = new SingleLiveEvent<>();

    /**
     * avatarUrl is seeded from an existing member's image URL. avatarBitmap is set only through
     * handImage.
     */
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<Bitmap> avatarBitmap = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> relationText = new ObservableField<>();
    public ObservableField<String> birthday = new ObservableField<>();
    /**
     * Every setter and the birthday picker branch on this flag: true means send the change to the
     * server first, false means update the field locally only.
     */
    public ObservableBoolean editing = new ObservableBoolean();
    public ObservableBoolean showUnbindButton = new ObservableBoolean();
    public ObservableBoolean showRemoveButton = new ObservableBoolean();
    public ObservableBoolean showRelationTip = new ObservableBoolean();
    public ObservableField<String> bindStatusText = new ObservableField<>();
    public ObservableField<String> idCard = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();
    /**
     * address holds the ids and names of the three levels; addressText holds their display form,
     * joined as "Province-City-Area".
     */
    public ObservableField<AddressBean> address = new ObservableField<>();


    public BindingCommand finishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finishEvent.call();
        }
    });

    /**
     * Passes the current name so the view can prefill its input. idCardCommand and phoneCommand
     * pass their current values the same way.
     */
    public BindingCommand nameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            nameEvent.setValue(userName.get());
        }
    });

    public BindingCommand birthdayCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pickBirthdayEvent.call();
        }
    });

    public BindingCommand imageCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pickImageEvent.call();
        }
    });

    /**
     * Kept as a field because the confirm and cancel listeners inside its custom layout call
     * returnData and dismiss on the built instance.
     */
    private OptionsPickerView addressPicker;

    public BindingCommand unboundCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            unboundEvent.call();
        }
    });

    public BindingCommand relationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pickRelationEvent.call();
        }
    });

    /**
     * Submitting always goes through getHomeAdd, which checks the required fields before it sends
     * a create request.
     */
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getHomeAdd();
        }
    });

    public BindingCommand idCardCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            idCardEvent.setValue(idCard.get());
        }
    });

    public BindingCommand phoneCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            phoneEvent.setValue(phone.get());
        }
    });

    /**
     * Relative path returned by the last successful uploadImage. It is assigned only there, and
     * getHomeAdd will not submit while it is empty.
     */
    private String imageUrl;
    private TimePickerView timePicker;
    /**
     * Id of the existing member, copied in setUserDTO; getHomeEdit and getHomeRemove send it as
     * "id". Before setUserDTO it holds the int default of 0.
     */
    private int memberId;

    public BindingCommand addressPickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pickAddressEvent.call();
        }
    });

    private OptionsPickerView<String> relationsPicker;

    /**
     * These colours are shared by the date, relation and address pickers so that all three look
     * alike; titleColor reuses outTextColor.
     */
    private int outTextColor = ResourceUtils.getColor(R.color.text_color_black);
    private int bgColor = ResourceUtils.getColor(R.color.manager_color_default);
    private int centerTextColor = ResourceUtils.getColor(R.color.black);
    private int titleBgColor = Color.WHITE;
    private int titleColor = outTextColor;
    /**
     * Source member for the unbind and bind requests, which read its id and relation code
     * directly. Calling either before setUserDTO meets a null field.
     */
    private MyFamilyResponse.UserDTO userDto;
    /**
     * Public so the view can set it; getHomeAdd sends it unchanged as "position".
     */
    public int position;

    /**
     * Copies an existing member into the bound fields. The six address values are wrapped in a new
     * AddressBean so that setAddress and getHomeAdd can treat a seeded address and a picked one
     * the same way.
     */
    public void setUserDTO(MyFamilyResponse.UserDTO userDto) {
        this.userDto = userDto;
        AddressBean addressBean = new AddressBean();
        addressBean.setProvinceName(userDto.getProvinceName());
        addressBean.setCityName(userDto.getCityName());
        addressBean.setAreaName(userDto.getAreaName());
        addressBean.setProvinceId(userDto.getProvinceId());
        addressBean.setCityId(userDto.getCityId());
        addressBean.setAreaId(userDto.getAreaId());
        address.set(addressBean);
        // An empty province name stands for no address, so the display text is cleared rather than
        // showing "null-null-null" or bare dashes.
        if (StringUtils.isEmpty(userDto.getProvinceName())) {
            addressText.set("");
        } else {
            addressText.set(addressBean.getProvinceName() + "-" + addressBean.getCityName() + "-" + addressBean.getAreaName());
        }
        avatarUrl.set(userDto.getImgUrl());
        memberId = userDto.getId();
        userName.set(userDto.getName());
        // Relation code 8 skips the mapping and leaves relationText as it was.
        if (userDto.getRelations() != 8) {
            relation(userDto.getRelations());
        }
        birthday.set(userDto.getBirthday());
        idCard.set(userDto.getIdCard());
        phone.set(userDto.getPhone());
    }

    /**
     * Maps a relation code to its label: 1 father, 2 mother, 3 son, 4 daughter, 6 wife, 9 husband.
     * Any other code leaves relationText unchanged. relation(String) is the reverse map used when
     * the form is submitted.
     */
    private void relation(int relations) {
        switch (relations) {
            case 1:
                relationText.set("父亲");
                break;
            case 2:
                relationText.set("母亲");
                break;
            case 3:
                relationText.set("儿子");
                break;
            case 4:
                relationText.set("女儿");
                break;
            case 6:
                relationText.set("妻子");
                break;
            case 9:
                relationText.set("丈夫");
                break;
        }
    }

    /**
     * In edit mode only "phone" is sent, and getHomeEdit adds "id". The field changes in the
     * success callback, so after a failed save the screen still shows the saved value. setCardNo
     * and setName follow the same pattern.
     */
    public void setMobile(String mobile) {
        if (editing.get()) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", mobile);
            // This Action runs only from getHomeEdit's onSuccess, after the update broadcast.
            getHomeEdit(paramsMap, new Action() {
                @Override
                public void run() throws Exception {
                    phone.set(mobile);
                }
            });
        } else {
            phone.set(mobile);
        }
    }

    public void setCardNo(String cardNo) {
        if (editing.get()) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("idCard", cardNo);
            getHomeEdit(paramsMap, new Action() {
                @Override
                public void run() throws Exception {
                    idCard.set(cardNo);
                }
            });
        } else {
            idCard.set(cardNo);
        }
    }

    public void setName(String name) {
        if (editing.get()) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("name", name);
            getHomeEdit(paramsMap, new Action() {
                @Override
                public void run() throws Exception {
                    userName.set(name);
                }
            });
        } else {
            userName.set(name);
        }
    }

    /**
     * Uploads the file under the "user" category and keeps the first result's relative path. In
     * edit mode that path is saved at once as "imgUrl"; the success callback is empty because no
     * bound field holds imageUrl.
     */
    public void uploadImage(String path) {
        ApiManager.INSTANCE.uploadImage(path, "user", this, new Consumer<List<FileUrlResponse>>() {
            @Override
            public void accept(List<FileUrlResponse> data) throws Exception {
                // Only the first returned entry is read; an empty list makes get(0) throw inside
                // this consumer.
                imageUrl = data.get(0).getRelativePath();
                if (editing.get()) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("imgUrl", imageUrl);
                    getHomeEdit(paramsMap, new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    });
                }
            }
        });
    }

    /**
     * The view hands the selected image here so the layout can show it at once through
     * avatarBitmap, whatever happens to the upload.
     */
    public void handImage(Bitmap bitmap) {
        avatarBitmap.set(bitmap);
    }

    /**
     * Builds a new date picker on every call and shows it at once. Selectable dates run from 1
     * January 1900 to the current moment. The current birthday, parsed with DATE_FORMAT, is
     * preselected, or today's date if the birthday is empty.
     */
    public void initTimePicker(Activity activity) {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months count from zero, so 0 here is January.
        startCalendar.set(1900, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtils.isEmpty(birthday.get())) {
            selectedDate.setTimeInMillis(DateUtils.parseRemoteDate(birthday.get(), DateUtils.DATE_FORMAT));
        }
        // The chosen date is formatted with DATE_FORMAT. While editing it is saved as "birthday"
        // first and shown only after success; otherwise it is shown at once.
        timePicker = new TimePickerBuilder(activity, (date, v) -> {
            if (editing.get()) {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("birthday", DateUtils.format(date.getTime(), DateUtils.DATE_FORMAT));
                getHomeEdit(paramsMap, new Action() {
                    @Override
                    public void run() throws Exception {
                        birthday.set(DateUtils.format(date.getTime(), DateUtils.DATE_FORMAT));
                    }
                });
            } else {
                birthday.set(DateUtils.format(date.getTime(), DateUtils.DATE_FORMAT));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .setTitleText("选择日期")
                .isCenterLabel(false)
                .setLabel("", "", "", "", "", "")
                .setRangDate(startCalendar, Calendar.getInstance())
                .setDate(selectedDate)
                .setBgColor(bgColor)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(bgColor)
                .setTitleBgColor(titleBgColor)
                .setTitleColor(titleColor)
                .setTextColorCenter(centerTextColor)//设置选中项文字颜色
                .setTextColorOut(outTextColor)//设置没选中项文字颜色
                .setSubmitColor(ResourceUtils.getColor(R.color.manager_color_btn))//确定文字颜色
                .setCancelColor(ResourceUtils.getColor(R.color.manager_color_btn))//取消文字颜色
                .setLayoutRes(R.layout.timepicker_popup_manage, v -> {
                    // The custom layout supplies its own buttons. iv_lift confirms: returnData
                    // invokes the selection callback above and the dialog then closes. iv_custom
                    // closes the dialog without returning a date.
                    final ImageView ivSubmit = v.findViewById(R.id.iv_lift);
                    final ImageView ivCustom = v.findViewById(R.id.iv_custom);
                    final TextView tvTitle = v.findViewById(R.id.tvTitle);
                    final TextView titleSubHeader = v.findViewById(R.id.timepickerview_title_skipbtn);
                    final TextView explanation = v.findViewById(R.id.explanation);
                    final TextView rightText = v.findViewById(R.id.tvRightText);
                    tvTitle.setText("选择日期");

                    ivSubmit.setOnClickListener(view -> {
                        // Taps that ClickUtils.ifLimit reports as limited are dropped, so a fast
                        // double tap does not run returnData twice.
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        // The lambda can use the timePicker field because it runs only on a tap,
                        // after build() has assigned it.
                        timePicker.returnData();
                        timePicker.dismiss();
                    });
                    ivCustom.setOnClickListener(view -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        timePicker.dismiss();
                    });
                })
                .build();
        // On devices with a navigation bar, the dialog container gets a bottom margin equal to the
        // bar's height so its buttons sit above the bar. The cast assumes the container's parent
        // is a FrameLayout.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) timePicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            timePicker.getDialogContainerLayout().setLayoutParams(layoutParams);
        }
        timePicker.show();
    }

    /**
     * Adds "id" from memberId to the caller's map, which changes that map, and posts the edit. The
     * request is bound to the view model's lifecycle. A service error shows the server's message
     * and skips the callback. Success broadcasts "my_family_update" and then runs callback; an
     * exception thrown by the callback is printed, not passed on.
     */
    public void getHomeEdit(Map<String, String> paramsMap, Action callback) {
        paramsMap.put("id", String.valueOf(memberId));
        RetrofitClient.getInstance().create(ApiService.class).getHomeEdit(paramsMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<Void>() {
                    @Override
                    public void onServiceError(BaseResponse<Void> baseResponse) {
                        ToastUtil.showShort(baseResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> baseResponse) {
                        // The broadcast goes out before the callback, so listeners refresh even
                        // when the callback throws.
                        Messenger.getDefault().sendNoMsg("my_family_update");
                        try {
                            callback.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * sex picks which pair is offered: 1 gives father and mother, 2 gives husband and wife, 3
     * gives son and daughter. Any other value gives an empty list. A choice here only sets
     * relationText; it is never sent through getHomeEdit, even while editing.
     */
    public void initRelationsPicker(Activity activity, int sex) {
        List<String> relations = new ArrayList<>();
        if (sex == 1) {
            relations.add("父亲");
            relations.add("母亲");
        } else if (sex == 2) {
            relations.add("丈夫");
            relations.add("妻子");
        } else if (sex == 3) {
            relations.add("儿子");
            relations.add("女儿");
        }
        // Preselected row, starting at the first entry.
        int option = 0;
        if (!StringUtils.isEmpty(relationText.get())) {
            for (int i = 0; i < relations.size(); i++) {
                if (relations.get(i) == relationText.get()) {
                    option = i;
                    break;
                }
            }
        }

        // options1 is the row index in relations, so for sex 3 a choice of row 1 sets relationText
        // to daughter.
        relationsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String relation = relations.get(options1);
            relationText.set(relation);
        })
                .setTitleText("关系")
                .setContentTextSize(20)
                .setSelectOptions(option)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBgColor(bgColor)
                .setTypeface(Typeface.DEFAULT)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(bgColor)
                .setTitleBgColor(titleBgColor)
                .setTitleColor(titleColor)
                .setTextColorCenter(centerTextColor)//设置选中项文字颜色
                .setTextColorOut(outTextColor)//设置没选中项文字颜色
                .setSubmitColor(ResourceUtils.getColor(R.color.manager_color_btn))//确定文字颜色
                .setCancelColor(ResourceUtils.getColor(R.color.manager_color_btn))//取消文字颜色
                .setLayoutRes(R.layout.pickerview_popup_manage, v -> {
                    final ImageView ivSubmit = v.findViewById(R.id.iv_lift);
                    final ImageView ivCustom = v.findViewById(R.id.iv_custom);
                    final TextView tvTitle = v.findViewById(R.id.tvTitle);
                    final TextView titleSubHeader = v.findViewById(R.id.timepickerview_title_skipbtn);
                    final TextView explanation = v.findViewById(R.id.explanation);
                    // Blanks the skip header and hides the explanation text, which the shared
                    // pickerview_popup_manage layout contains but this picker does not use.
                    titleSubHeader.setText("    ");
                    explanation.setVisibility(View.GONE);
                    tvTitle.setText("关系");

                    ivSubmit.setOnClickListener(view -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        // Confirm pulls the selection through returnData into the listener passed
                        // to the builder, then closes; cancel only closes.
                        relationsPicker.returnData();
                        relationsPicker.dismiss();
                    });
                    ivCustom.setOnClickListener(view -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        relationsPicker.dismiss();
                    });
                }).build();
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relationsPicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            relationsPicker.getDialogContainerLayout().setLayoutParams(layoutParams);

        }
        // The list is given after build(), and setSelectOptions applies the preselected row to it.
        relationsPicker.setPicker(relations);
        relationsPicker.show();

    }

    /**
     * Checks avatar path, name and relation in that order; the first one missing shows a toast and
     * stops. The relation label becomes its code through relation(String): for example mother is
     * sent as "2". ID card, phone and birthday are sent as they are, including when they are
     * empty.
     */
    public void getHomeAdd() {
        if (StringUtils.isEmpty(imageUrl)) {
            ToastUtil.showShort("请选择头像图片");
            return;
        }
        if (StringUtils.isEmpty(userName.get())) {
            ToastUtil.showShort("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(relationText.get())) {
            ToastUtil.showShort("请选择关系");
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("imgUrl", imageUrl);
        paramsMap.put("name", userName.get());
        paramsMap.put("relations", String.valueOf(relation(relationText.get())));
        paramsMap.put("position", String.valueOf(position));
        paramsMap.put("idCard", idCard.get());
        paramsMap.put("phone", phone.get());
        paramsMap.put("birthday", birthday.get());
        // The six address keys are added only when an address has been set, either from setUserDTO
        // or from the address picker.
        if (!StringUtils.isEmpty(address.get())) {
            paramsMap.put("provinceId", "" + address.get().getProvinceId());
            paramsMap.put("cityId", "" + address.get().getCityId());
            paramsMap.put("areaId", "" + address.get().getAreaId());
            paramsMap.put("provinceName", address.get().getProvinceName());
            paramsMap.put("cityName", address.get().getCityName());
            paramsMap.put("areaName", address.get().getAreaName());
        }

        RetrofitClient.getInstance().create(ApiService.class).getHomeAdd(paramsMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    // On success the screen closes and "my_family_update" tells listeners to
                    // reload.
                    @Override
                    public void onSuccess(BaseResponse<String> homeAddResponse) {

                        finish();
                        Messenger.getDefault().sendNoMsg("my_family_update");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Reverse of relation(int): father 1, mother 2, son 3, daughter 4, wife 6, husband 9. An empty
     * or unknown label gives 0.
     */
    private int relation(String relationText) {
        if (StringUtils.isEmpty(relationText)) {
            return 0;
        }
        switch (relationText) {
            case "父亲":
                return 1;
            case "母亲":
                return 2;
            case "儿子":
                return 3;
            case "女儿":
                return 4;
            case "妻子":
                return 6;
            case "丈夫":
                return 9;
        }
        return 0;
    }

    /**
     * While editing, all six address keys are sent together, and address and addressText change
     * only after the server accepts them. Otherwise both change at once.
     */
    public void setAddress(AddressBean addressBean) {
        if (editing.get()) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("provinceId", "" + addressBean.getProvinceId());
            paramsMap.put("cityId", "" + addressBean.getCityId());
            paramsMap.put("areaId", "" + addressBean.getAreaId());
            paramsMap.put("provinceName", addressBean.getProvinceName());
            paramsMap.put("cityName", addressBean.getCityName());
            paramsMap.put("areaName", addressBean.getAreaName());
            getHomeEdit(paramsMap, new Action() {
                @Override
                public void run() throws Exception {
                    address.set(addressBean);
                    addressText.set(addressBean.getProvinceName() + "-" + addressBean.getCityName() + "-" + addressBean.getAreaName());
                }
            });

        } else {
            address.set(addressBean);
            addressText.set(addressBean.getProvinceName() + "-" + addressBean.getCityName() + "-" + addressBean.getAreaName());
        }
    }

    /***
     * 获取地址选择器的选择出的地址
     * @param map 地址选择器中存储的数据
     */
    public void showPickerView(Activity activity, Map<String, Object> map) {//弹出地址选择器
        // A null activity means no picker is built or shown.
        if (activity == null) {
            return;
        }
        // map must hold the three nested option lists plus three Integer entries; a missing
        // Integer fails when it is unboxed to int below.
        final List<GaoDeAddressResponse.DistrictsDTO> options1Items = (List<GaoDeAddressResponse.DistrictsDTO>) map.get("options1Items");
        final List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items = (List<List<GaoDeAddressResponse.DistrictsDTO>>) map.get("options2Items");
        final List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items = (List<List<List<GaoDeAddressResponse.DistrictsDTO>>>) map.get("options3Items");
        // Despite their names, these three values are passed to setSelectOptions as the
        // preselected positions of the three columns.
        final int provinceId = (Integer) map.get("provinceId");
        final int cityId = (Integer) map.get("cityId");
        final int areaId = (Integer) map.get("areaId");
        addressPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Each level falls back to an empty name and code "0" when its list is empty, so
                // Integer.parseInt below still gets a number. For example, a province with no city
                // list yields cityId 0 and an empty city name.
                String provincesCode = "";
                String cityCode = "";
                String districtCode = "";
                String provinceAreaName = "";
                String cityAreaName = "";
                String districtAreaName = "";
                //返回的分别是三个级别的选中位置
                provinceAreaName = options1Items.size() > 0
                        ? options1Items.get(options1).getName() : "";

                cityAreaName = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getName() : "";

                districtAreaName = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getName() : "";

                provincesCode = options1Items.size() > 0 ? options1Items.get(options1).getAdcode() : "0";
                cityCode = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getAdcode() : "0";
                districtCode = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getAdcode() : "0";

                Map<String, String> map = new HashMap<>();
                map.put("provinceId", provincesCode);
                map.put("cityId", cityCode);
                map.put("areaId", districtCode);
                map.put("provinceName", provinceAreaName);
                map.put("cityName", cityAreaName);
                map.put("areaName", districtAreaName);
                // The resulting AddressBean goes through setAddress, so while editing a picked
                // address is saved to the server at once.
                AddressBean addressBean = new AddressBean();
                addressBean.setProvinceName(provinceAreaName);
                addressBean.setCityName(cityAreaName);
                addressBean.setAreaName(districtAreaName);
                addressBean.setProvinceId(Integer.parseInt(provincesCode));
                addressBean.setCityId(Integer.parseInt(cityCode));
                addressBean.setAreaId(Integer.parseInt(districtCode));
                setAddress(addressBean);
            }
        }).setSelectOptions(provinceId, cityId, areaId)//设置默认选中项
                .setLayoutRes(R.layout.pickerview_address_manage, v -> {
                    final ImageView ivSubmit = v.findViewById(R.id.iv_lift);
                    final ImageView ivCustom = v.findViewById(R.id.iv_custom);
                    final TextView tvTitle = v.findViewById(R.id.tvTitle);
                    tvTitle.setText("选择地址");
                    ivSubmit.setOnClickListener(view -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        addressPicker.returnData();
                        addressPicker.dismiss();
                    });
                    ivCustom.setOnClickListener(view -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        addressPicker.dismiss();
                    });
                })
                .build();
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) addressPicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            addressPicker.getDialogContainerLayout().setLayoutParams(layoutParams);

        }
        // The three lists are linked: options2Items.get(i) holds the cities of province i, and
        // options3Items.get(i).get(j) holds the areas of city j in that province.
        addressPicker.setPicker(options1Items, options2Items, options3Items);
        addressPicker.show();//展示地址选择器
    }

    /**
     * Deletes the member whose id is in memberId. On success the screen closes and listeners are
     * told to reload.
     */
    public void getHomeRemove() {
        Map<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("id", memberId);

        RetrofitClient.getInstance().create(ApiService.class).getHomeRemove(paramsMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<Void>(false) {
                    @Override
                    public void onSuccess(BaseResponse<Void> getBindLaunchResponse) {
                        finish();
                        Messenger.getDefault().sendNoMsg("my_family_update");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * With remove true, removal runs only after the unbind succeeds, so a failed unbind leaves the
     * member in place. With remove false, a success marks userDto unbound (ifBind 0), switches the
     * label back to its link text and broadcasts the update.
     */
    public void getHomeUnbound(boolean remove) {
        Map<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("id", userDto.getId());

        RetrofitClient.getInstance().create(ApiService.class).getHomeUnbound(paramsMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>(false) {
                    @Override
                    public void onSuccess(BaseResponse<String> getBindLaunchResponse) {
                        if (remove) {
                            getHomeRemove();
                        } else {
                            ToastUtil.showShort("已解除关联");
                            userDto.setIfBind(0);
                            bindStatusText.set("关联用户");
                            Messenger.getDefault().sendNoMsg("my_family_update");
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Sends a bind request to appUserId carrying this member's id as homeId and its relation code,
     * both read from userDto. Success only shows a toast saying the message was sent.
     */
    public void getBindLaunch(int appUserId) {
        Map<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("appUserId", appUserId);
        paramsMap.put("homeId", userDto.getId());
        paramsMap.put("relations", userDto.getRelations());
        RetrofitClient.getInstance().create(ApiService.class).getBindLaunch(paramsMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>(false) {
                    @Override
                    public void onSuccess(BaseResponse<String> getBindLaunchResponse) {
                        ToastUtil.showShort("消息已发送");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * An empty ID card fires familyIdEvent without a value straight away. After the lookup, a
     * non-zero id is posted, a zero id posts nothing, and missing data posts the empty event.
     */
    public void getIdCardFind() {
        if (StringUtils.isEmpty(idCard.get())) {
            familyIdEvent.call();
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class).getIdCardFind(idCard.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<FamilyFindResponse>(false) {
                    @Override
                    public void onSuccess(BaseResponse<FamilyFindResponse> baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null) {
                            if (baseResponse.getData().getId() != 0) {
                                familyIdEvent.setValue(baseResponse.getData().getId());
                            }
                        } else {
                            familyIdEvent.call();
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Looks up the phone first: a non-zero id is posted, while id 0 falls back to the ID card
     * lookup, whose empty event covers the no-match case. If the phone response has no data, no
     * event is fired.
     */
    public void getPhoneFind() {
        RetrofitClient.getInstance().create(ApiService.class).getPhoneFind(phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<FamilyFindResponse>(false) {
                    @Override
                    public void onSuccess(BaseResponse<FamilyFindResponse> baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null) {
                            if (baseResponse.getData().getId() == 0) {
                                getIdCardFind();
                            } else {
                                familyIdEvent.setValue(baseResponse.getData().getId());
                            }
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
