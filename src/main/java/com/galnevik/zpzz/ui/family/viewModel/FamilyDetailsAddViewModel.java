/*
 * Backs a screen that adds or edits one family member. Bound fields hold the member's data,
 * BindingCommands turn view clicks into one-shot SingleLiveEvents, and requests go through
 * ApiService. A new member is created in one request by getUserAdd, which submitCommand fires. For
 * an existing member, each setter or picker called with isNetworkRequest true sends only the
 * changed key through getFamilyUserEdit. getQueryOne loads a member, and infoUser copies it into
 * the fields, including the plain and sc-prefixed address sets that showPickerView seeds the
 * address picker from and AddressOptionsListener writes back into.
 */
package com.galnevik.zpzz.ui.family.viewModel;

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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.EducationEnum;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.manager.AddressManager;
import com.galnevik.zpzz.manager.ApiManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ApiService;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.Messenger;
import unnamed.HttpExceptionHandler;
import unnamed.NavigationBarUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.functions.Consumer;
import unnamed.ResourceUtils;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxBus;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtil;

public class FamilyDetailsAddViewModel extends BaseViewModel {
    /**
     * Colours shared by the date and education pickers; titleTextColor reuses outTextColor.
     */
    private int outTextColor = ResourceUtils.getColor(R.color.bg_54575c);
    private int backgroundColor = ResourceUtils.getColor(R.color.bg_ff63733e);
    private int centerTextColor = ResourceUtils.getColor(R.color.bg_418578);
    private int titleBgColor = Color.WHITE;
    private int titleTextColor = outTextColor;
    /**
     * Filled asynchronously by h5Url from the "person" entry; it stays null until that callback
     * runs.
     */
    public String person;
    public SingleLiveEvent<Void> clickImageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> nameEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> birthdayEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<String> cardNoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> mobileEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<String> jobEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> cityAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> educationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> livingEvent = new SingleLiveEvent<>();

    /**
     * Carries ifAlive from a loaded member to the view instead of writing the ifAlive field
     * directly.
     */
    public SingleLiveEvent<Integer> ifAliveEvent = new SingleLiveEvent<>();

    /**
     * Fires with the record that getInfoMobile finds.
     */
    public SingleLiveEvent<UserResponse> infoMobileEvent = new SingleLiveEvent<>();

    /**
     * Fires with currentUser when userCommand runs.
     */
    public SingleLiveEvent<UserResponse> userEvent = new SingleLiveEvent<>();


    public ObservableField<Bitmap> avatar = new ObservableField<>();
    /**
     * Relative path from the latest upload; in getUserAdd it overrides imageUrl.
     */
    private String uploadedImageUrl;
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * While true, infoUser also copies ifBindRegister from the loaded member.
     */
    public ObservableBoolean isShow = new ObservableBoolean();
    public ObservableField<Boolean> saveShow = new ObservableField<>();

    public ObservableField<String> education = new ObservableField<>();

    public ObservableField<String> familyId = new ObservableField<>();
    public ObservableField<String> familyUserId = new ObservableField<>();
    public ObservableField<String> relationType = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> cardNo = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> job = new ObservableField<>();
    public ObservableField<String> ifAlive = new ObservableField<>();
    public ObservableField<String> birthday = new ObservableField<>();

    public ObservableField<String> addressText = new ObservableField<>();
    public ObservableField<String> scAddressText = new ObservableField<>();

    public ObservableField<Integer> ifBindRegister = new ObservableField<>();

    /**
     * Each picker is rebuilt on every init call and kept in a field, because its own submit and
     * close handlers reach it through that field.
     */
    private TimePickerView timePicker;
    /**
     * Package-private so that AddressPickerCallback can assign it.
     */
    OptionsPickerView addressPicker;
    /**
     * Set by getQueryOne and null until then; userCommand sends it as it is.
     */
    private UserResponse currentUser;
    private OptionsPickerView<String> educationPicker;

    /**
     * Address ids as text, plus names: the plain set here and the sc-prefixed set below. Both are
     * written by infoUser and AddressOptionsListener and read by getUserAdd.
     */
    String cityIdText, provinceIdText, areaIdText, cityName, provinceName, areaName;
    String scCityIdText, scProvinceIdText, scAreaIdText, scCityName, scProvinceName, scAreaName;

    /**
     * Int codes that showPickerView passes to AddressManager as the picker's starting selection,
     * choosing the set by type.
     */
    int cityCode, provinceCode, areaCode;
    int scCityCode, scProvinceCode, scAreaCode;

    /**
     * Sends a partial edit of an existing member. Callers put only the changed keys in requestMap,
     * and this method extends that map in place.
     */
    public void getFamilyUserEdit(Map<String, String> requestMap) {
        // Without a name nothing is sent, so edits made before a name exists stay local only.
        if (StringUtils.isEmpty(name.get())) {
            return;
        }
        // The identity keys are added to every edit and replace any keys of the same name that the
        // caller put in.
        requestMap.put("familyId", familyId.get());
        requestMap.put("familyUserId", familyUserId.get());
        requestMap.put("name", name.get());
        // Composed with the same three transformers as every other request in this class; failures
        // go to HttpExceptionHandler.
        RetrofitClient.getInstance().create(ApiService.class)
                .getFamilyUserEdit(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<UserResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<UserResponse> userResponseBaseResponse) {

                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /**
     * Looks up a user by mobile number and hands the result to the view through infoMobileEvent.
     */
    public void getInfoMobile(String mobileText) {

        // Only 11-character input is looked up; an empty or 10-character input returns without a
        // request.
        if (StringUtils.isEmpty(mobileText) || mobileText.length() != 11) {
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getInfoMobile(mobileText)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<UserResponse>(true) {
                    @Override
                    public void onSuccess(BaseResponse<UserResponse> userResponseBaseResponse) {
                        // A response without data fires no event.
                        if (userResponseBaseResponse.getData() != null) {
                            infoMobileEvent.setValue(userResponseBaseResponse.getData());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }


    public FamilyDetailsAddViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads one member by id. currentUser is set before infoUser runs, so userCommand later sends
     * the same record.
     */
    public void getQueryOne(int id) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getQueryOne(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<UserResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<UserResponse> userResponseBaseResponse) {
                        currentUser = userResponseBaseResponse.getData();
                        infoUser(userResponseBaseResponse.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }


    /**
     * Creates the member from all current fields in one request; unlike getFamilyUserEdit, it
     * reports a missing name with a toast.
     */
    public void getUserAdd() {
        Map<String, String> requestMap = new HashMap<>();
        if (StringUtils.isEmpty(name.get())) {
            ToastUtil.showShort("姓名不能为空");
            return;
        }

        requestMap.put("familyId", familyId.get());
        requestMap.put("familyUserId", familyUserId.get());
        requestMap.put("relationType", relationType.get());
        requestMap.put("name", name.get());
        // imgUrl is put in two steps: a loaded imageUrl goes in first, then a fresh
        // uploadedImageUrl replaces it, so a new upload wins.
        if (!StringUtils.isEmpty(imageUrl.get())) {
            requestMap.put("imgUrl", imageUrl.get());
        }
        if (!StringUtils.isEmpty(uploadedImageUrl)) {
            requestMap.put("imgUrl", uploadedImageUrl);
        }

        if (!StringUtils.isEmpty(birthday.get())) {
            requestMap.put("birthday", birthday.get());
        }
        if (!StringUtils.isEmpty(cardNo.get())) {
            requestMap.put("cardNo", cardNo.get());
        }


        // Names and ids are each sent only as a complete set of three; a blank areaName drops all
        // three names, while the ids may still be sent.
        if (!(StringUtils.isEmpty(provinceName) || StringUtils.isEmpty(cityName) || StringUtils.isEmpty(areaName))) {
            requestMap.put("provinceName", provinceName);
            requestMap.put("cityName", cityName);
            requestMap.put("areaName", areaName);
        }
        if (!(StringUtils.isEmpty(provinceIdText) || StringUtils.isEmpty(cityIdText) || StringUtils.isEmpty(areaIdText))) {
            requestMap.put("provinceId", provinceIdText);
            requestMap.put("cityId", cityIdText);
            requestMap.put("areaId", areaIdText);
        }


        // The same all-or-nothing rule applies to the sc-prefixed set.
        if (!(StringUtils.isEmpty(scProvinceName) || StringUtils.isEmpty(scCityName) || StringUtils.isEmpty(scAreaName))) {
            requestMap.put("scProvinceName", scProvinceName);
            requestMap.put("scCityName", scCityName);
            requestMap.put("scAreaName", scAreaName);
        }
        if (!(StringUtils.isEmpty(scProvinceIdText) || StringUtils.isEmpty(scCityIdText) || StringUtils.isEmpty(scAreaIdText))) {
            requestMap.put("scProvinceId", scProvinceIdText);
            requestMap.put("scCityId", scCityIdText);
            requestMap.put("scAreaId", scAreaIdText);
        }

        // The mobile is also skipped when it equals the input_mobile string resource.
        if (!StringUtils.isEmpty(mobile.get()) && !StringUtils.equals(mobile.get(), ResourceUtils.getString(R.string.input_mobile))) {
            requestMap.put("mobile", mobile.get());
        }
        if (!StringUtils.isEmpty(job.get())) {
            requestMap.put("job", job.get());
        }
        if (!StringUtils.isEmpty(education.get())) {
            // The server receives the numeric value that EducationEnum.getTypeName maps the shown
            // label to, not the label itself.
            requestMap.put("education", String.valueOf(EducationEnum.getTypeName(education.get())));
        }


        // ifAlive is always put, even when it is null; info sets it to "1" beforehand.
        requestMap.put("ifAlive", ifAlive.get());

        RetrofitClient.getInstance().create(ApiService.class)
                .getUserAdd(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<FamilyDetailsResponse.UserItemDTO>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyDetailsResponse.UserItemDTO> userResponseBaseResponse) {
                        ToastUtil.showShort(R.string.add_succeed);
                        // Posts an empty string on RxBus and sends "Family_update" through
                        // Messenger before finish closes the screen.
                        RxBus.getDefault().post("");
                        Messenger.getDefault().sendNoMsg("Family_update");
                        finish();
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /**
     * Fetches the url map from ApiManager and keeps only its "person" entry.
     */
    public void h5Url() {
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> urlMap) throws Exception {

                person = urlMap.get("person");

            }
        });
    }

    public void handImage(Bitmap bitmap) {
        avatar.set(bitmap);
    }

    /**
     * Default for a new member: ifAlive starts as "1".
     */
    public void info() {
        ifAlive.set("1");
    }

    /**
     * Copies a loaded member into the bound fields and the address state; a null member changes
     * nothing.
     */
    public void infoUser(UserResponse userResponse) {
        if (userResponse != null) {
            // ifBindRegister is read only while isShow is true; otherwise it keeps its previous
            // value.
            if (isShow != null && isShow.get()) {
                ifBindRegister.set(userResponse.getIfBindRegister());
            }
            imageUrl.set(userResponse.getImgUrl());
            name.set(userResponse.getName());
            birthday.set(userResponse.getBirthday());
            cardNo.set(userResponse.getCardNo());
            mobile.set(userResponse.getMobile());
            // An empty province name shows a blank address; otherwise the three names are joined
            // as "P-C-A", the same form AddressOptionsListener writes.
            if (StringUtils.isEmpty(userResponse.getProvinceName())) {
                addressText.set("");
            } else {
                addressText.set(userResponse.getProvinceName() + "-" + userResponse.getCityName() + "-" + userResponse.getAreaName());
            }


            if (StringUtils.isEmpty(userResponse.getScProvinceName())) {
                scAddressText.set("");
            } else {
                scAddressText.set(userResponse.getScProvinceName() + "-" + userResponse.getScCityName() + "-" + userResponse.getScAreaName());
            }

            job.set(userResponse.getJob());
            // Converts the stored education code into the label the picker lists; getUserAdd
            // converts it back.
            education.set(EducationEnum.getType(userResponse.getEducation()));
            // String.valueOf never returns an empty string, so after loading, getUserAdd's
            // emptiness check on these id texts passes.
            provinceIdText = String.valueOf(userResponse.getProvinceId());
            cityIdText = String.valueOf(userResponse.getCityId());
            areaIdText = String.valueOf(userResponse.getAreaId());
            provinceName = userResponse.getProvinceName();
            cityName = userResponse.getCityName();
            areaName = userResponse.getAreaName();
            // ifAlive is not written to the field here; it is handed to the view through
            // ifAliveEvent.
            ifAliveEvent.setValue(userResponse.getIfAlive());

            // These codes seed showPickerView's starting selection for the plain address.
            provinceCode = userResponse.getProvinceId();
            cityCode = userResponse.getCityId();
            areaCode = userResponse.getAreaId();

            scProvinceName = userResponse.getScProvinceName();
            scCityName = userResponse.getScCityName();
            scAreaName = userResponse.getScAreaName();

            scProvinceIdText = String.valueOf(userResponse.getScProvinceId());
            scCityIdText = String.valueOf(userResponse.getScCityId());
            scAreaIdText = String.valueOf(userResponse.getScAreaId());

            scProvinceCode = userResponse.getScProvinceId();
            scCityCode = userResponse.getScCityId();
            scAreaCode = userResponse.getScAreaId();
        }
    }


    /**
     * Shows a year-month-day picker for birthday; with isNetworkRequest true, the chosen date is
     * also sent through getFamilyUserEdit.
     */
    public void initTimePicker(final boolean isNetworkRequest, Activity context) {
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1900 (Calendar months count from 0) to the current moment.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        Calendar selectedDate = Calendar.getInstance();
        // With no birthday set, the wheels open at the start of the range.
        if (StringUtils.isEmpty(birthday.get())) {
            selectedDate.set(1900, 0, 1);
        } else {
            // The stored birthday text is parsed to epoch milliseconds to set the starting
            // selection.
            selectedDate.setTimeInMillis(DateUtils.parseRemoteDate(birthday.get()));
        }

        timePicker = new TimePickerBuilder(context, (date, v) -> {
            // The date is stored as text in DateUtils.DATE_FORMAT before any request, so the map
            // below sends exactly that text.
            birthday.set(DateUtils.format(date.getTime(), DateUtils.DATE_FORMAT));
            if (isNetworkRequest) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("birthday", birthday.get());

                getFamilyUserEdit(requestMap);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .setTitleText("选择日期")
                .isCenterLabel(false)
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setBgColor(backgroundColor)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(backgroundColor)
                .setTitleBgColor(titleBgColor)
                .setTitleColor(titleTextColor)
                .setTextColorCenter(centerTextColor)
                .setTextColorOut(outTextColor)
                .setSubmitColor(ResourceUtils.getColor(R.color.black))
                .setCancelColor(ResourceUtils.getColor(R.color.black))
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final ImageView ivSubmit = (ImageView) v.findViewById(R.id.iv_submit);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_close);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    final TextView tvHourText = (TextView) v.findViewById(R.id.hours_text);
                    final TextView tvMinText = (TextView) v.findViewById(R.id.min_text);
                    final TextView tvSecondText = (TextView) v.findViewById(R.id.second_text);
                    tvTitle.setText("选择日期");
                    ivSubmit.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        // returnData delivers the current date to the select callback above before
                        // the picker closes.
                        timePicker.returnData();
                        timePicker.dismiss();

                    });
                    ivCancel.setOnClickListener(v12 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        timePicker.dismiss();
                    });
                }).build();

        // Adds a bottom margin of the navigation bar height, as the address picker does.
        if (NavigationBarUtils.isHasNavigationBar(context)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) timePicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            timePicker.getDialogContainerLayout().setLayoutParams(layoutParams);
        }
        timePicker.show();
    }


    /**
     * Shows a one-column picker over EducationEnum.getList(); a choice sets education and, with
     * isNetworkRequest true, sends its numeric value.
     */
    public void initeducationPicker(boolean isNetworkRequest, Activity context) {
        educationPicker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // options1 is the row index into the same list that setPicker loads below.
            String tx = EducationEnum.getList().get(options1);
            education.set(tx);
            if (isNetworkRequest) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("education", String.valueOf(EducationEnum.getTypeName(education.get())));
                getFamilyUserEdit(requestMap);
            }

        })
                .setTitleText("学历")
                .setContentTextSize(20)
                .setSelectOptions(EducationEnum.getTypeName(education.get()) == 0 ? 2 : EducationEnum.getTypeName(education.get()) - 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBgColor(backgroundColor)
                .setTypeface(Typeface.DEFAULT)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(backgroundColor)
                .setTitleBgColor(titleBgColor)
                .setTitleColor(titleTextColor)
                .setTextColorCenter(centerTextColor)
                .setTextColorOut(outTextColor)
                .setSubmitColor(ResourceUtils.getColor(R.color.black))
                .setCancelColor(ResourceUtils.getColor(R.color.black))
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final ImageView ivSubmit = (ImageView) v.findViewById(R.id.iv_submit);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_close);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    final TextView tvHourText = (TextView) v.findViewById(R.id.hours_text);
                    final TextView tvMinText = (TextView) v.findViewById(R.id.min_text);
                    // In the custom layout, hours_text is blanked and min_text is hidden.
                    tvHourText.setText("    ");
                    tvMinText.setVisibility(View.GONE);
                    tvTitle.setText("学历");
                    ivSubmit.setOnClickListener(v1 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        educationPicker.returnData();
                        educationPicker.dismiss();

                    });
                    ivCancel.setOnClickListener(v12 -> {
                        if (ClickUtils.ifLimit()) {
                            return;
                        }
                        educationPicker.dismiss();
                    });
                }).build();
        // Rows are loaded after build; both setSelectOptions and the select callback index into
        // this list.
        educationPicker.setPicker(EducationEnum.getList());
        if (NavigationBarUtils.isHasNavigationBar(context)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) educationPicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            educationPicker.getDialogContainerLayout().setLayoutParams(layoutParams);
        }
        educationPicker.show();
    }

    public void setIsShow(boolean show) {
        isShow.set(show);
    }

    public void setSaveShow(boolean show) {
        saveShow.set(show);
    }

    /**
     * The map starts empty because getFamilyUserEdit adds the name itself; an empty name sends
     * nothing, although the RxBus post still happens.
     */
    public void setName(boolean isNetworkRequest, String name) {
        this.name.set(name);
        if (isNetworkRequest) {
            RxBus.getDefault().post("");
            Map<String, String> requestMap = new HashMap<>();
            getFamilyUserEdit(requestMap);
        }
    }

    /**
     * This setter and the next two update their field first and, for an existing member, send just
     * that key.
     */
    public void setMobile(boolean isNetworkRequest, String mobile) {
        this.mobile.set(mobile);

        if (isNetworkRequest) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("mobile", this.mobile.get());
            getFamilyUserEdit(requestMap);
        }
    }

    public void setCardNo(boolean isNetworkRequest, String cardNo) {
        this.cardNo.set(cardNo);
        if (isNetworkRequest) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("cardNo", this.cardNo.get());
            getFamilyUserEdit(requestMap);
        }

    }

    public void setJob(boolean isNetworkRequest, String job) {
        this.job.set(job);
        if (isNetworkRequest) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("job", this.job.get());
            getFamilyUserEdit(requestMap);
        }

    }

    /**
     * Like setName, it also posts on RxBus before the edit.
     */
    public void setBeLiving(boolean isNetworkRequest, String ifAlive) {
        this.ifAlive.set(ifAlive);
        if (isNetworkRequest) {
            RxBus.getDefault().post("");
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("ifAlive", this.ifAlive.get());
            getFamilyUserEdit(requestMap);
        }

    }


    /**
     * Compresses and uploads the image through ApiManager and keeps the first result's relative
     * path; get(0) needs at least one entry in the list.
     */
    public void uploadImage(final boolean isNetworkRequest, String imagePath) {
        ApiManager.INSTANCE.compressUploadImage(imagePath, "user", this, new Consumer<List<FileUrlResponse>>() {
            @Override
            public void accept(List<FileUrlResponse> list) throws Exception {
                // The path is stored even without a request, so getUserAdd can send it later.
                uploadedImageUrl = list.get(0).getRelativePath();
                if (isNetworkRequest) {
                    RxBus.getDefault().post("");
                    Map<String, String> requestMap = new HashMap<>();
                    requestMap.put("imgUrl", uploadedImageUrl);
                    getFamilyUserEdit(requestMap);
                }
            }
        });
    }


    /**
     * Opens the address picker for type 1 (plain set) or any other type (sc-prefixed set),
     * starting from that set's codes.
     */
    public void showPickerView(final boolean isNetworkRequest, Activity context, final int type) {
        // The same type goes to AddressPickerCallback, so the selection writes back into the set
        // whose codes seeded the picker.
        AddressManager.getInstance().address(this,
                type == 1 ? provinceCode : scProvinceCode,
                type == 1 ? cityCode : scCityCode,
                type == 1 ? areaCode : scAreaCode,
                new AddressPickerCallback(this, context, type, isNetworkRequest));
    }


    //点击图片
    public BindingCommand clickImageCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            clickImageEvent.call();
        }
    });

    //点击姓名事件
    public BindingCommand nameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Carries the current name with the event; the card number, mobile and job commands
            // below do the same for their fields.
            nameEvent.setValue(name.get());

        }
    });

    //点击出生事件
    public BindingCommand birthdayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            birthdayEvent.call();
        }
    });
    //点击证件号
    public BindingCommand cardNoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cardNoEvent.setValue(cardNo.get());
        }
    });

    //点击手机号
    public BindingCommand mobileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mobileEvent.setValue(mobile.get());
        }
    });

    //点击工作事件
    public BindingCommand jobCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            jobEvent.setValue(job.get());

        }
    });


    //点击城市地址事件
    public BindingCommand cityAddressCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cityAddressEvent.call();
        }
    });

    //点击返回事件
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backEvent.call();
        }
    });

    //点击学历事件
    public BindingCommand educationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            educationEvent.call();

        }
    });

    //点击是否在世事件
    public BindingCommand livingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            livingEvent.call();

        }
    });

    //点击保存事件
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Runs the full create request built from all current fields.
            getUserAdd();
        }
    });

    //发送当前成员信息
    public BindingCommand userCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // currentUser is null until getQueryOne has succeeded.
            userEvent.setValue(currentUser);
        }
    });


}
