/*
 * Backs the user-profile editing screen. userInfo loads the current user through ApiManager, keeps
 * it in user and userId, and publishes display values through observable fields and
 * SingleLiveEvents. Each click command either fires an event or pushes the current field value, so
 * the view can open an editor or call one of the picker methods. On confirm, each picker builds a
 * small map of changed fields and sends it through getUserUpdate, whose success reloads the user.
 * The picker methods and getUserUpdate read user and userId, so a userInfo result must arrive
 * first; onCreate starts that load.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.EducationEnum;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.manager.AddressManager;
import com.galnevik.zpzz.manager.ApiManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ClickUtils;
import io.reactivex.functions.Consumer;
import unnamed.NavigationBarUtils;
import unnamed.HttpExceptionHandler;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.ResourceUtils;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.Messenger;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.SingleLiveEvent;
import unnamed.SpUtil;
import unnamed.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.DateUtils;
import unnamed.ToastUtil;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * All pickers share these colours, which are read from resources once per instance. colorTitle
     * reuses colorTextOut, which works only because field initializers run in textual order;
     * moving colorTitle above colorTextOut would copy 0.
     */
    private int colorTextOut = ResourceUtils.getColor(R.color.picker_text_out);
    private int colorBackground = ResourceUtils.getColor(R.color.picker_bg);
    private int colorTextCenter = ResourceUtils.getColor(R.color.picker_text_center);
    //标题背景色
    private int colorTitleBackground = Color.WHITE;
    //标题文字色
    private int colorTitle = colorTextOut;
    /**
     * Fired without a payload; the observing view decides what a tap on the avatar row opens.
     */
    public SingleLiveEvent<Void> headEvent = new SingleLiveEvent<>();
    /**
     * Set from getIfMarried on every userInfo result, so observers get the marital status again
     * after each successful update.
     */
    public SingleLiveEvent<Integer> marriedStatus = new SingleLiveEvent<>();
    //出生日期 性别 学历
    private TimePickerView timePicker;
    public SingleLiveEvent<Void> birthdayEvent = new SingleLiveEvent<>();
    /**
     * Carries the current name to the view when the name row is tapped; nothing is emitted before
     * the first userInfo result.
     */
    public SingleLiveEvent<String> nameText = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> genderEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> educationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cardNoText = new SingleLiveEvent<>();
    public SingleLiveEvent<String> sloganText = new SingleLiveEvent<>();
    public SingleLiveEvent<String> jobText = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> addressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> sloganEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> jobEvent = new SingleLiveEvent<>();
    /**
     * Kept in a field so the confirm and cancel listeners in the custom layout can reach the
     * instance that build() returned. Each showPickerView call replaces it.
     */
    private OptionsPickerView addressPicker;
    /**
     * Stays null until the first userInfo callback. The click commands check for null, but the
     * picker methods call its getters directly, so they need a loaded user.
     */
    private UserResponse user;
    private OptionsPickerView<String> genderPicker;
    private OptionsPickerView<String> educationPicker;



    /**
     * Changed only by handImage; nothing else in the class writes the avatar bitmap.
     */
    public ObservableField<Bitmap> avatarBitmap = new ObservableField<>();
    //用户实体
    public ObservableField<UserResponse> userField = new ObservableField<>();
    public ObservableField<String> educationText = new ObservableField<>();
    public ObservableField<String> scAddressText = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();

    public BindingCommand headClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            headEvent.call();
        }
    });

    /**
     * Pushes the stored name so the view can prefill an editor. Before user is loaded the tap has
     * no effect.
     */
    public BindingCommand nameClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (user != null) {
                nameText.setValue(user.getName());
            }
        }
    });

    public BindingCommand genderClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            genderEvent.call();
        }
    });

    public BindingCommand educationClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            educationEvent.call();
        }
    });

    /**
     * Same pattern as the name row, for the card number.
     */
    public BindingCommand cardNoClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (user != null) {
                cardNoText.setValue(user.getCardNo());
            }
        }
    });

    /**
     * Publishes the current slogan; the separate sloganSaveCommand below signals the save step.
     */
    public BindingCommand sloganClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (user != null) {
                sloganText.setValue(user.getSlogan());
            }
        }
    });

    /**
     * Publishes the current job text when user is loaded; jobSaveCommand handles saving.
     */
    public BindingCommand jobClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            if (user != null) {
                jobText.setValue(user.getJob());
            }
        }
    });

    public BindingCommand addressClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            addressEvent.call();
        }
    });

    public BindingCommand birthdayClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            birthdayEvent.call();
        }
    });

    /**
     * String form of the loaded user's id, set in userInfo; getUserUpdate adds it to every request
     * as "id".
     */
    private String userId;

    /**
     * Only fires sloganEvent. The view is expected to collect the text and call getUserUpdate
     * itself.
     */
    public BindingCommand sloganSaveCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sloganEvent.call();
        }
    });

    public BindingCommand jobSaveCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            jobEvent.call();
        }
    });

    /**
     * Sends a partial profile update. The caller passes only the changed keys, and this method
     * adds the id. The request is bound to the lifecycle, switched by schedulersTransformer and
     * run through exceptionTransformer. Failures go to HttpExceptionHandler with true. On success
     * it shows a toast and reloads the user.
     */
    public void getUserUpdate(Map<String, String> map4) {


        // The caller's map is changed in place. If no userInfo result has arrived yet, "id" is
        // stored as null.
        map4.put("id", userId);

        RetrofitClient.getInstance().create(ApiService.class)
                .getUserUpdate(map4)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {


                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        ToastUtil.showShort("修改成功");
                        // Reloads the user so the fields show what the server stored, not the map
                        // that was just sent.
                        userInfo();
                        // A name change is also written to SpUtil under "name" before the
                        // broadcast, so anything that reads the preference sees the new value.
                        if (!StringUtils.isEmpty((Object) map4.get("name"))) {
                            SpUtil.getInstance().put("name", map4.get("name"));
                            Messenger.getDefault().sendNoMsg("autobiography_inform");
                        }
                        // An avatar change only broadcasts here. The "imgUrl" preference is
                        // refreshed by the userInfo reload started above.
                        if (!StringUtils.isEmpty((Object) map4.get("imgUrl"))) {


                            Messenger.getDefault().sendNoMsg("autobiography_inform");
                        }
                    }

                }, HttpExceptionHandler.handleHttpException(true));


    }


    /**
     * Shows a locally chosen bitmap right away; the server-side avatar is changed separately
     * through uploadImage.
     */
    public void handImage(Bitmap bitmap) {
        avatarBitmap.set(bitmap);
    }


    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds and shows a new one-level gender picker on each call. Index 0 is male and 1 is
     * female. Any choice that does not match the male label is sent as "2". The default position
     * is gender minus 1, with 0 treated as unset. For example, gender 2 selects index 1 and gender
     * 0 selects index 0.
     */
    public void initGenderPicker(Activity activity) {
        List<String> genderList = new ArrayList<>();
        genderList.add(ResourceUtils.getString(R.string.gender_male));
        genderList.add(ResourceUtils.getString(R.string.gender_female));
        (genderPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = genderList.get(options1);

            Map<String, String> map3 = new HashMap<>();


            // The choice is matched by its localized label text, not its index: male maps to "1"
            // and anything else to "2".
            map3.put("gender", StringUtils.equals(tx, ResourceUtils.getString(R.string.gender_male)) ? "1" : "2");
            getUserUpdate(map3);

        })

                .setTitleText("选择性别")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(user.getGender() == 0 ? 0 : user.getGender() - 1)//默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")//设置选择的三级单位
                .setBgColor(colorBackground)
                .setTypeface(Typeface.DEFAULT)
                .setLineSpacingMultiplier(2.2f)//设置两横线之间的间隔倍数
                .setDividerColor(colorBackground)
                .setTitleBgColor(colorTitleBackground)
                .setTitleColor(colorTitle)
                .setTextColorCenter(colorTextCenter)
                .setTextColorOut(colorTextOut)
                .setSubmitColor(ResourceUtils.getColor(R.color.picker_submit))
                .setCancelColor(ResourceUtils.getColor(R.color.picker_submit))
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    // The custom options layout shows title, confirm and cancel. tvMiddle is
                    // blanked and tvRight hidden because the picker has a single column.
                    ImageView ivConfirm = v.findViewById(R.id.ivConfirm);
                    ImageView ivCancel = v.findViewById(R.id.ivCancel);
                    TextView tvPickerTitle = v.findViewById(R.id.tvPickerTitle);
                    TextView tvMiddle = v.findViewById(R.id.tvMiddle);
                    TextView tvRight = v.findViewById(R.id.tvRight);
                    tvMiddle.setText("    ");
                    tvRight.setVisibility(View.GONE);

                    tvPickerTitle.setText("选择性别");

                    // ClickUtils.ifLimit drops rapid repeat taps. returnData calls the select
                    // listener, which sends the update, before the dialog closes.
                    ivConfirm.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }

                        genderPicker.returnData();
                        genderPicker.dismiss();

                    });
                    // Cancel only closes the dialog, so no update is sent.
                    ivCancel.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }

                        genderPicker.dismiss();
                    });

                })
                .build())
                .setPicker(genderList);//一级选择器
        // When a navigation bar is present, the dialog container is raised by its height so the
        // bar does not cover the wheels.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) genderPicker.getDialogContainerLayout().getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            genderPicker.getDialogContainerLayout().setLayoutParams(params);
        }
        genderPicker.show();
    }

    /**
     * Builds and shows a year-month-day picker. Its range runs from 1900-01-01 to the current
     * time, and it starts on the stored birthday. The confirmed date is formatted with
     * DateUtils.DATE_FORMAT and sent as "birthday".
     */
    public void initTimePicker(Activity activity) {

        //开始时间  截止时间
        Calendar startDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(1900, 0, 1);

//设置选中日期

        Calendar selectedDate = Calendar.getInstance();

        // The current birthday comes from DateUtils.parseRemoteDate, so user must already be
        // loaded.
        selectedDate.setTimeInMillis(DateUtils.parseRemoteDate(user.getBirthday()));

        // Stored in a field because the layout listeners below call returnData and dismiss on this
        // instance.
        timePicker = new TimePickerBuilder(activity, (date, v) -> {
            Map<String, String> map2 = new HashMap<>();

            // Only the date is sent; the type array above turns off the hour, minute and second
            // wheels.
            map2.put("birthday", DateUtils.format(date.getTime(), DateUtils.DATE_FORMAT));
            getUserUpdate(map2);

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .setTitleText("选择日期")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("", "", "", "", "", "")//设置单位
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(selectedDate)
                .setBgColor(colorBackground)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(colorBackground)
                .setTitleBgColor(colorTitleBackground)
                .setTitleColor(colorTitle)
                .setTextColorCenter(colorTextCenter)
                .setTextColorOut(colorTextOut)
                .setSubmitColor(ResourceUtils.getColor(R.color.picker_submit))
                .setCancelColor(ResourceUtils.getColor(R.color.picker_submit))
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    ImageView ivConfirm = v.findViewById(R.id.ivConfirm);
                    ImageView ivCancel = v.findViewById(R.id.ivCancel);
                    TextView tvPickerTitle = v.findViewById(R.id.tvPickerTitle);
                    TextView tvYear = v.findViewById(R.id.tvMiddle);
                    TextView tvTime = v.findViewById(R.id.tvRight);
                    TextView tvMonth = v.findViewById(R.id.tvMonth);
                    tvPickerTitle.setText("选择日期");

                    // Same debounce as the other pickers. returnData makes the time listener send
                    // the update, then the dialog closes.
                    ivConfirm.setOnClickListener(v1 -> {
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
                })
                .build();


        // Raises the dialog by the navigation bar height, as in the gender picker.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timePicker.getDialogContainerLayout()
                    .getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            timePicker.getDialogContainerLayout()
                    .setLayoutParams(params);
        }
        timePicker.show();
    }


    /**
     * Builds and shows the education picker, filled from EducationEnum.getList(). The chosen label
     * is mapped back to its type value through EducationEnum.educationType1.getTypeName and sent
     * as "education". The default position treats stored value n as index n-1, and 0 means unset
     * and selects index 2. For example, education 4 selects index 3.
     */
    public void initeducationPicker(Activity activity) {

        (educationPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = EducationEnum.getList().get(options1);

            Map<String, String> map1 = new HashMap<>();
            // The value sent is the type code returned for the label, not the wheel position.
            map1.put("education", String.valueOf(EducationEnum.educationType1.getTypeName(tx)));
            getUserUpdate(map1);

        })

                .setTitleText("学历")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(user.getEducation() == 0 ? 2 : user.getEducation() - 1)//默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")//设置选择的三级单位
                .setBgColor(colorBackground)
                .setTypeface(Typeface.DEFAULT)
                .setLineSpacingMultiplier(2.2f)//设置两横线之间的间隔倍数
                .setDividerColor(colorBackground)
                .setTitleBgColor(colorTitleBackground)
                .setTitleColor(colorTitle)
                .setTextColorCenter(colorTextCenter)
                .setTextColorOut(colorTextOut)
                .setSubmitColor(ResourceUtils.getColor(R.color.picker_submit))
                .setCancelColor(ResourceUtils.getColor(R.color.picker_submit))
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    // Uses the same single-column custom layout as the gender picker, with a
                    // different title.
                    ImageView ivConfirm = v.findViewById(R.id.ivConfirm);
                    ImageView ivCancel = v.findViewById(R.id.ivCancel);
                    TextView tvPickerTitle = v.findViewById(R.id.tvPickerTitle);
                    TextView tvMiddle = v.findViewById(R.id.tvMiddle);
                    TextView tvRight = v.findViewById(R.id.tvRight);
                    tvMiddle.setText("    ");
                    tvRight.setVisibility(View.GONE);

                    tvPickerTitle.setText("学历");

                    // Confirm is debounced, then returnData sends the update and the dialog
                    // closes.
                    ivConfirm.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }

                        educationPicker.returnData();
                        educationPicker.dismiss();

                    });
                    ivCancel.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }

                        educationPicker.dismiss();
                    });

                })
                .build())
                .setPicker(EducationEnum.getList());//一级选择器
        // Navigation bar margin, as in the other pickers.
        if (NavigationBarUtils.isHasNavigationBar(activity)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) educationPicker.getDialogContainerLayout()
                    .getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            educationPicker.getDialogContainerLayout()
                    .setLayoutParams(params);
        }
        educationPicker.show();

    }

    /**
     * Starts the first profile load, which most other methods depend on.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        userInfo();
    }

    /**
     * Opens a three-level province/city/district picker. typle 1 edits the current address fields,
     * titled "现居地址". Any other value edits the sc-prefixed hometown fields, titled "家乡地址". The
     * stored ids go to AddressManager.address, which calls back with the option lists and the
     * positions to preselect; the picker is built inside that callback.
     */
    public void showPickerView(Activity activity, int typle) {

        // These three locals select which stored ids are passed to AddressManager.
        int provinceId = typle == 1 ? user.getProvinceId() : user.getScProvinceId();
        int cityId = typle == 1 ? user.getCityId() : user.getScCityId();
        int areaId = typle == 1 ? user.getAreaId() : user.getScAreaId();


        AddressManager.getInstance().address(this, provinceId,
                cityId, areaId, new Consumer<Map<String, Object>>() {
                    @Override
                    public void accept(Map<String, Object> map) throws Exception {


                        // The callback map carries the three option levels under fixed keys. Level
                        // two is indexed by province and level three by province then city.
                        List<GaoDeAddressResponse.DistrictsDTO> options1Items = (List<GaoDeAddressResponse.DistrictsDTO>) map.get("options1Items");

                        List<List<GaoDeAddressResponse.DistrictsDTO>> options2Items = (List<List<GaoDeAddressResponse.DistrictsDTO>>) map.get("options2Items");
                        List<List<List<GaoDeAddressResponse.DistrictsDTO>>> options3Items = (List<List<List<GaoDeAddressResponse.DistrictsDTO>>>) map.get("options3Items");
                        // These values shadow the stored ids above. They are passed to
                        // setSelectOptions, which takes wheel positions.
                        int provinceId = (int) map.get("provinceId");
                        int cityId = (int) map.get("cityId");
                        int areaId = (int) map.get("areaId");


                        addressPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                                /**
                                 * 返回的是选择的省市区的名称
                                 */
                                String provinceName = "";
                                String cityName = "";
                                String areaName = "";


                                // Each level is read only when it has entries. For example, a
                                // province with no cities leaves cityName "" and areaName "".
                                if (options1Items.size() > 0) {
                                    provinceName = options1Items.get(options1).getName();
                                }
                                if (options2Items.size() > 0 && options2Items.get(options1)
                                        .size() > 0) {
                                    cityName = options2Items.get(options1).get(option2).getName();
                                }

                                // The district is read only when the chosen province has city
                                // lists and the chosen city has districts.
                                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                                        options3Items.get(options1).get(option2).size() > 0) {
                                    areaName = options3Items.get(options1).get(option2).get(options3).getName();

                                }
                                /**
                                 * 返回的是选择的省市区的id
                                 */
                                String proviceAdcode = "0";
                                String cityAdcode = "0";
                                String areaAdcode = "0";
                                // A level with no entries keeps code "0" while its name stays "".
                                // The adcodes are sent as the ids.
                                if (options1Items.size() > 0) {
                                    proviceAdcode = options1Items.get(options1).getAdcode();

                                }

                                if (options2Items.size() > 0 && options2Items.get(options1)
                                        .size() > 0) {
                                    cityAdcode = options2Items.get(options1).get(option2).getAdcode();


                                }
                                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                                        options3Items.get(options1).get(option2).size() > 0) {

                                    areaAdcode = options3Items.get(options1).get(option2).get(options3).getAdcode();

                                }


                                // typle 1 writes the plain address keys, and any other value
                                // writes the same six values under sc-prefixed keys.
                                if (typle == 1) {
                                    Map<String, String> map2 = new HashMap<>();
                                    map2.put("provinceName", provinceName);
                                    map2.put("cityName", cityName);
                                    map2.put("areaName", areaName);
                                    map2.put("provinceId", proviceAdcode);
                                    map2.put("cityId", cityAdcode);

                                    map2.put("areaId", areaAdcode);

                                    getUserUpdate(map2);

                                } else {
                                    Map<String, String> map3 = new HashMap<>();

                                    map3.put("scProvinceName", provinceName);
                                    map3.put("scCityName", cityName);
                                    map3.put("scAreaName", areaName);
                                    map3.put("scProvinceId", proviceAdcode);
                                    map3.put("scCityId", cityAdcode);

                                    map3.put("scAreaId", areaAdcode);
                                    getUserUpdate(map3);
                                }

                            }
                        })

                                .setSelectOptions(provinceId, cityId, areaId)
                                .setLayoutRes(R.layout.pickerview_custom_address, v -> {
                                    // The address layout only needs title, confirm and cancel.
                                    ImageView ivConfirm =
                                            v.findViewById(R.id.ivConfirm);
                                    ImageView ivCancel =
                                            v.findViewById(R.id.ivCancel);
                                    TextView tvPickerTitle =
                                            v.findViewById(R.id.tvPickerTitle);
                                    // The title is chosen by typle, so it matches the keys the
                                    // select listener will send.
                                    tvPickerTitle.setText(typle == 1 ? "现居地址" : "家乡地址");


                                    // Debounced confirm: returnData runs onOptionsSelect above,
                                    // which sends the update, then the dialog closes.
                                    ivConfirm.setOnClickListener(v1 -> {
                                        if (ClickUtils.ifLimit()) {
                                            return;
                                        }

                                        addressPicker.returnData();
                                        addressPicker.dismiss();

                                    });
                                    ivCancel.setOnClickListener(v1 -> {
                                        if (ClickUtils.ifLimit()) {
                                            return;
                                        }

                                        addressPicker.dismiss();
                                    });

                                })
                                .build();
                        // Navigation bar margin, as in the other pickers.
                        if (NavigationBarUtils.isHasNavigationBar(activity)) {
                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) addressPicker.getDialogContainerLayout()
                                            .getLayoutParams();
                            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
                            addressPicker.getDialogContainerLayout()
                                    .setLayoutParams(params);
                        }
                        // The three option levels are attached after build() and before show(), so
                        // the dialog opens with filled wheels.
                        addressPicker.setPicker(options1Items, options2Items, options3Items);
                        addressPicker.show();


                    }
                });


    }


    /**
     * Compresses and uploads the image at absolutePath through ApiManager under "user". The first
     * returned file's relative path is then saved as "imgUrl". Because the map contains imgUrl, a
     * successful update also broadcasts "autobiography_inform".
     */
    public void uploadImage(String absolutePath) {


        ApiManager.INSTANCE.compressUploadImage(absolutePath, "user", this, (Consumer<List<FileUrlResponse>>
                                                                                     ) (fileUrlResponses) -> {
            Map<String, String> map4 = new HashMap<>();

            // Only the first response entry is used; the code expects at least one file in the
            // result.
            map4.put("imgUrl", fileUrlResponses.get(0).getRelativePath());

            getUserUpdate(map4);


        });
    }


    /**
     * Loads the current user and refreshes all shared state: user, userId, the address texts,
     * userField, marriedStatus, educationText and two preferences. It then broadcasts
     * "main_inform". getUserUpdate calls it again after every successful change.
     */
    public void userInfo() {
        ApiManager.INSTANCE.initUser(this, new Consumer<UserResponse>() {
            @Override
            public void accept(UserResponse userResponse) throws Exception {


                // Set before anything else, so any later update carries this id.
                userId = String.valueOf(userResponse.getId());
                user = userResponse;

                // Address text joins province, city and district with "-", for example "A-B-C". An
                // empty province name gives "" even if the city or district is set.
                if (StringUtils.isEmpty(userResponse.getProvinceName())) {
                    addressText.set("");
                } else {
                    addressText.set(userResponse.getProvinceName() + "-" + userResponse.getCityName() + "-" + userResponse.getAreaName());
                }
                // Hometown text follows the same rule, using the sc-prefixed fields.
                if (StringUtils.isEmpty(userResponse.getScProvinceName())) {
                    scAddressText.set("");
                } else {
                    scAddressText.set(userResponse.getScProvinceName() + "-" + userResponse.getScCityName() + "-" + userResponse.getScAreaName());
                }
                userField.set(userResponse);
                marriedStatus.setValue(userResponse.getIfMarried());
                // The numeric education value is turned into display text by
                // EducationEnum.getType.
                educationText.set(EducationEnum.getType(userResponse.getEducation()));


                // The avatar path and slogan are saved to preferences on every load, so other code
                // reading SpUtil sees current values.
                SpUtil.getInstance().put("imgUrl", userResponse.getImgUrl());
                SpUtil.getInstance().put("slogan", userResponse.getSlogan());

                // Broadcast after every load, including the reload that follows each successful
                // update.
                Messenger.getDefault().sendNoMsg("main_inform");


            }
        });


    }


}
