/*
 * Builds the family tree view. `info` stores the family id and name and calls `getUserQuery`,
 * whose successful response is turned into a `TreeModel` under a synthetic root node flagged with
 * `rootShow`. The two `infoData` overloads walk the response recursively, adding each father node,
 * in the list case sometimes a separate mother node, and the children beneath the father, pushing
 * every added node onto `nodeStack`. `initAdapter` must run before the response arrives, because
 * the adapter is emitted through `treeModelEvent` and given the finished model only when it
 * exists. A `String` posted on the `RxBus` between `registerRxBus` and `removeRxBus` raises
 * `refreshEvent`.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.treemap.layout.TreeLayoutManager;
import com.galnevik.treemap.layout.VerticalTreeLayoutManager;
import com.galnevik.treemap.model.NodeModel;
import com.galnevik.treemap.model.TreeModel;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.ui.family.view.FamilySearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.HttpExceptionHandler;
import unnamed.LineDrawer;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.RxUtils;
import unnamed.ShapeDrawer;
import unnamed.SingleLiveEvent;
import unnamed.ApiService;
import unnamed.TreeAdapter;

/**
 *
 * @describe 家族人员树列表
 *
 */
public class FamilyDetailsViewModel extends BaseViewModel {

    /**
     * Receives every node the `infoData` methods add, in the order they are added; nothing here
     * removes entries, so each new load adds to what is already there.
     */
    private Stack<NodeModel<FamilyDetailsResponse.UserItemDTO>> nodeStack = new Stack<>();

    public ObservableField<String> familyName = new ObservableField<>();

    public SingleLiveEvent<TreeAdapter> treeModelEvent = new SingleLiveEvent<>();

    public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();

    public SingleLiveEvent searchEvent = new SingleLiveEvent<>();

    /**
     * Set only by `info`; until then it stays 0, which is what `searchCommand` and `getUserQuery`
     * would send.
     */
    private int familyId;

    private TreeAdapter treeAdapter;


    /**
     * RxBus订阅者
     */
    private Disposable rxBusSubscription;

    public FamilyDetailsViewModel(Application application) {
        super(application);
    }

    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The search screen receives the current family id under the key `familyId`.
            bundle.putInt("familyId",familyId);
            startActivity(FamilySearchActivity.class,bundle);
        }
    });

    public BindingCommand searchEventCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises `searchEvent`; what follows is up to the observing screen.
            searchEvent.call();
        }
    });

    private ShapeDrawer getLine() {
        ShapeDrawer line = new LineDrawer();
        return line;
    }

    private TreeLayoutManager getTreeLayoutManager(Activity activity) {
        ShapeDrawer line = getLine();
        int maxChildPadding = 10;
        // Vertical layout whose `ShapeDrawer` is the `LineDrawer` from `getLine`.
        TreeLayoutManager treeLayoutManager = new VerticalTreeLayoutManager(activity, 25, maxChildPadding, line);
        return treeLayoutManager;
    }

    private void infoData(FamilyDetailsResponse familyDetailsResponse, TreeModel<FamilyDetailsResponse.UserItemDTO> treeModel, NodeModel<FamilyDetailsResponse.UserItemDTO> node) {
        if (familyDetailsResponse != null) {
            NodeModel<FamilyDetailsResponse.UserItemDTO> maleNode = null;
            // The top-level entry contributes only its father; if there is none, `maleNode` stays
            // null and the children are added with a null parent.
            if (familyDetailsResponse.getParent() != null && familyDetailsResponse.getParent().getMale() != null) {
                FamilyDetailsResponse.UserItemDTO msgEntityMale = familyDetailsResponse.getParent().getMale();
                // `lineShow` is set only on this top-level father, never on fathers added by the
                // list overload.
                msgEntityMale.setLineShow(true);
                //添加妻子信息
                if(familyDetailsResponse.getParent() != null && familyDetailsResponse.getParent().getFemale() != null && familyDetailsResponse.getParent().getMale().getIfWife() == 1) {
                    msgEntityMale.setWifeName(familyDetailsResponse.getParent().getFemale().getName());
                    msgEntityMale.setWifeUrl(familyDetailsResponse.getParent().getFemale().getImgUrl());
                    msgEntityMale.setWifeUserId(familyDetailsResponse.getParent().getFemale().getFamilyRelationUserId());
                    msgEntityMale.setIfWifeBindRegister(familyDetailsResponse.getParent().getFemale().getIfBindRegister());
                    msgEntityMale.setIfWifeAlive(familyDetailsResponse.getParent().getFemale().getIfAlive());
                }
                maleNode = new NodeModel<>(msgEntityMale);
                treeModel.addNode(node, maleNode);
                nodeStack.push(maleNode);
            }
            if (familyDetailsResponse.getChilds() != null && familyDetailsResponse.getChilds().size() > 0) {
                infoData(familyDetailsResponse.getChilds(), treeModel, maleNode);
            }
            // The model is handed to the adapter once, after the whole recursion has filled it;
            // without `initAdapter` this step is skipped and the built tree reaches no adapter.
            if(treeAdapter != null) {
                treeAdapter.setTreeModel(treeModel);
            }
        }
    }

    private void infoData(List<FamilyDetailsResponse> familyDetailsResponseList, TreeModel<FamilyDetailsResponse.UserItemDTO> treeModel, NodeModel<FamilyDetailsResponse.UserItemDTO> node) {
        // Entries are handled in list order, so siblings under the same parent are added in
        // response order.
        for (int i = 0; i < familyDetailsResponseList.size(); i++) {
            // Each entry starts with no father, so one without a father reuses nothing from the
            // entry before it.
            int familyRelationUserId = 0;
            NodeModel<FamilyDetailsResponse.UserItemDTO> maleNode = null;
            if (familyDetailsResponseList.get(i).getParent() != null && familyDetailsResponseList.get(i).getParent().getMale() != null) {
                FamilyDetailsResponse.UserItemDTO msgEntityMale = familyDetailsResponseList.get(i).getParent().getMale();
                // Same folding of the wife into the father's item as in the single overload, only
                // when `ifWife` is 1. A mother who is this father's partner but has `ifWife` other
                // than 1 is neither copied here nor given a node below.
                if(familyDetailsResponseList.get(i).getParent() != null && familyDetailsResponseList.get(i).getParent().getFemale() != null && familyDetailsResponseList.get(i).getParent().getMale().getIfWife() == 1) {
                    msgEntityMale.setWifeName(familyDetailsResponseList.get(i).getParent().getFemale().getName());
                    msgEntityMale.setWifeUrl(familyDetailsResponseList.get(i).getParent().getFemale().getImgUrl());
                    msgEntityMale.setWifeUserId(familyDetailsResponseList.get(i).getParent().getFemale().getFamilyRelationUserId());
                    msgEntityMale.setIfWifeBindRegister(familyDetailsResponseList.get(i).getParent().getFemale().getIfBindRegister());
                    msgEntityMale.setIfWifeAlive(familyDetailsResponseList.get(i).getParent().getFemale().getIfAlive());
                }
                // Remembered so the mother check below can tell whether she is this father's
                // partner.
                familyRelationUserId = familyDetailsResponseList.get(i).getParent().getMale().getFamilyRelationUserId();

                maleNode = new NodeModel<>(msgEntityMale);
                treeModel.addNode(node, maleNode);
                nodeStack.push(maleNode);
            }
            if (familyDetailsResponseList.get(i).getParent() != null && familyDetailsResponseList.get(i).getParent().getFemale() != null) {
                // The mother gets her own node, beside the father under node, unless her partnerId
                // equals the father's id; 0 means the entry has no father. For example, with a
                // father of id 12, partnerId 12 adds nothing more, while partnerId 7 adds her
                // beside him.
                if(familyRelationUserId ==0 || familyRelationUserId != familyDetailsResponseList.get(i).getParent().getFemale().getPartnerId()) {
                    FamilyDetailsResponse.UserItemDTO msgEntityFemale = familyDetailsResponseList.get(i).getParent().getFemale();
                    NodeModel<FamilyDetailsResponse.UserItemDTO> femaleNode = new NodeModel<>(msgEntityFemale);
                    treeModel.addNode(node, femaleNode);
                    nodeStack.push(femaleNode);
                }
            }
            // Children go under this entry's father node; with no father, null is passed as their
            // parent.
            if (familyDetailsResponseList.get(i).getChilds() != null && familyDetailsResponseList.get(i).getChilds().size() > 0) {
                infoData(familyDetailsResponseList.get(i).getChilds(), treeModel, maleNode);
            }
        }
    }

    public void getUserQuery() {
        Map<String, Integer> params = new HashMap<>();
        // `familyId` is the only request parameter.
        params.put("familyId", familyId);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getUserQuery(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens on subscribe, and `onSuccess` closes it first.
                        showDialog();
                    }
                }).subscribe(new ResponseObserver<FamilyDetailsResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyDetailsResponse> baseResponse) {
                        dismissDialog();
                        // The root item carries no family data, only the `rootShow` flag; every
                        // top-level father is attached under it.
                        FamilyDetailsResponse.UserItemDTO root = new FamilyDetailsResponse.UserItemDTO();
                        root.setRootShow(true);
                        NodeModel<FamilyDetailsResponse.UserItemDTO> rootNode = new NodeModel<>(root);
                        TreeModel<FamilyDetailsResponse.UserItemDTO> treeModel = new TreeModel<>(rootNode);
                        // The adapter is emitted before `infoData` fills the model, so the
                        // observer receives it first and the adapter gets the model at the end of
                        // `infoData`.
                        if(treeAdapter != null) {
                            treeModelEvent.setValue(treeAdapter);
                        }
                        infoData(baseResponse.getData(), treeModel, rootNode);

                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void info(int familyId,String familyName) {
        this.familyId = familyId;
        this.familyName.set(familyName);
        // Both fields are set before the query, so the request uses this `familyId`.
        getUserQuery();
    }

    public void initAdapter(Context context) {
        treeAdapter = new TreeAdapter(context);
    }

    public TreeLayoutManager layoutManager(Activity activity) {
        return getTreeLayoutManager(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any `String` on the bus triggers a refresh; its content is ignored.
        rxBusSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String messageEvent) throws Exception {
                        refreshEvent.call();
                    }
                });
        RxSubscriptions.add(rxBusSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Undoes the `RxSubscriptions.add` from `registerRxBus` using the same `Disposable`.
        RxSubscriptions.remove(rxBusSubscription);
    }
}
