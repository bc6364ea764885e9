/*
 * Backs a template-picking step used either to create a family or to edit a poster. The caller
 * passes name, description, head image URL, mode and poster id to getInfo. Those values are
 * stored, and getTemplateList then fetches the templates for that mode, filling items with one
 * item per template along with its list index. On submit, selectedIndex picks the template. Mode 1
 * posts getFamilyAdd with the template id, mode 3 posts getPlaybillEdit with the template URL as
 * the background, and any other mode does nothing. A successful submit sends a Messenger token,
 * "Family_update" or "poster_update", and finishes the screen.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.PosterResponse;
import com.galnevik.zpzz.bean.TemplateListResponse;
import com.galnevik.zpzz.ui.customization.ui.CustomizationActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CenterViewModel;
import unnamed.FamilyNextItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import com.galnevik.zpzz.R;

public class FamilyNextViewModel extends BaseViewModel {
    /**
     * Set only when a non-empty template list arrives, so it keeps its previous value after an
     * empty or null response.
     */
    private List<TemplateListResponse> templates;
    /**
     * Used as an index into templates on submit; whenever templates is non-empty it must lie
     * between 0 and size minus 1.
     */
    public int selectedIndex;
    /**
     * All set together by getInfo; playbillId is sent only by the mode-3 edit request.
     */
    private String name, description, headUrl, playbillId;
    private int mode;

    // 数据列表
    public final ObservableList<FamilyNextItemViewModel> items = new ObservableArrayList<>();

    // 列表项绑定：变量 id 1，模版列表项布局
    public final ItemBinding<FamilyNextItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_main_family_next);
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only modes 1 and 3 send a request.
            if (mode == 1) {
                getFamilyAdd();
            } else if (mode == 3) {
                getPlaybillEdit();
            }

        }
    });

    public BindingCommand customizeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the customization screen without passing any of the stored values.
            startActivity(CustomizationActivity.class);
        }
    });

    public FamilyNextViewModel(Application application) {
        super(application);
    }

    public void getFamilyAdd() {
        Map<String, String> params = new HashMap<>();
        params.put("familyDesc", description);
        params.put("familyHeadUrl", headUrl);
        params.put("familyName", name);

        // templateId is added only when templates were loaded; otherwise the request goes out
        // without it.
        if (templates != null && templates.size() > 0) {
            params.put("templateId", String.valueOf(templates.get(selectedIndex).getId()));
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getFamilyAdd(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<List<TemplateListResponse>>() {



                    @Override
                    public void onSuccess(BaseResponse<List<TemplateListResponse>> baseResponse) {
                        // The response data is ignored. MainActivity is started, the update token
                        // is sent, and then this screen finishes.
                        startActivity(MainActivity.class);
                        Messenger.getDefault().sendNoMsg("Family_update");
                        finish();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * All fields are assigned before getTemplateList, because the request reads mode as its
     * template type.
     */
    public void getInfo(String name, String description, String headUrl, int mode, String playbillId) {
        this.name = name;
        this.description = description;
        this.headUrl = headUrl;
        this.mode = mode;
        this.playbillId = playbillId;
        //拿到模版列表
        getTemplateList();
    }

    public int getItemPosition(FamilyNextItemViewModel itemViewModel) {
        // Uses equals on the list and returns -1 when the item is not in items.
        return items.indexOf(itemViewModel);
    }

    public void getPlaybillEdit() {
        Map<String, String> params = new HashMap<>();
        params.put("description", description);
        if (templates != null && templates.size() > 0) {
            // String.valueOf turns a null URL into the text "null" rather than leaving the key
            // out.
            params.put("backgroundImgUrl", String.valueOf(templates.get(selectedIndex).getTemplateUrl()));
        }
        params.put("name", name);
        params.put("photoImgUrl", headUrl);
        params.put("playbillId", playbillId);

        RetrofitClient.getInstance().create(ApiService.class)
                .getPlaybillEdit(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<PosterResponse>(true) {

                    @Override
                    public void onSuccess(BaseResponse<PosterResponse> baseResponse) {
                        // Finishes first, then sends the "poster_update" token.
                        finish();
                        Messenger.getDefault().sendNoMsg("poster_update");

                    }

                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void getTemplateList() {

        RetrofitClient.getInstance().create(ApiService.class)
                .getTemplateList(String.valueOf(mode))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<List<TemplateListResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TemplateListResponse>> baseResponse) {
                        // Clearing first means each response replaces the list. An empty or null
                        // response leaves the list empty while templates keeps its older contents.
                        items.clear();
                        if (null != baseResponse.getData() && baseResponse.getData().size() > 0) {
                            templates = baseResponse.getData();
                            for (TemplateListResponse homeCenterListResponse : baseResponse.getData()) {
                                // items.size() is read before the add, so the items get indexes 0,
                                // 1, 2 in template order, matching positions in templates.
                                FamilyNextItemViewModel itemViewModel = new FamilyNextItemViewModel(FamilyNextViewModel.this, homeCenterListResponse, items.size());
                                items.add(itemViewModel);
                            }
                        }

                    }

                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Variant that hands a CenterViewModel to the base class.
     */
    public FamilyNextViewModel(Application application, CenterViewModel model) {
        super(application, model);
    }
}
