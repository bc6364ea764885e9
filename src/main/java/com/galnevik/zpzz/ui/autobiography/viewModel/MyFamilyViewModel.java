/*
 * Holds the state of a family tree screen: one network request fills observable slots for father,
 * mother, the user, a spouse and up to ten children, and the bound layout displays them.
 * getHomeSelect resets the ten child slots, asks ApiService for the family data and hands a
 * successful reply to info, which sorts each member into those fields. Every click command reads
 * the same fields and opens either MyFamilyOtherActivity for a bound member or
 * MyFamilyUserAddActivity to add or edit one. Two Messenger tokens registered in onCreate rerun
 * the request with type 0.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyAddActivity;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyOtherActivity;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyUserAddActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.BindingAction;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.BindingCommand;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.HttpExceptionHandler;

public class MyFamilyViewModel extends BaseViewModel {

    public ObservableField<MyFamilyResponse.UserDTO> father = new ObservableField<>();
    public ObservableField<MyFamilyResponse.UserDTO> mother = new ObservableField<>();
    public ObservableField<MyFamilyResponse.UserDTO> self = new ObservableField<>();
    public ObservableField<MyFamilyResponse.UserDTO> spouse = new ObservableField<>();
    /**
     * Shows or hides the family view. info sets it true on every reply and sets it false only in
     * the single-member case handled at its end.
     */
    public ObservableField<Boolean> showFamily = new ObservableField<>();
    /**
     * Copied from the first ourself entry. It is not cleared when a later reply lacks that list.
     */
    public ObservableField<String> selfName = new ObservableField<>();
    /**
     * Points to the same list object as children, so the layout and the child commands read
     * identical slots.
     */
    public ObservableField<List<MyFamilyResponse.UserDTO>> childrenList = new ObservableField<>();
    /**
     * Fired by refreshCommand with no payload, for the view to observe.
     */
    public SingleLiveEvent refreshAction = new SingleLiveEvent<>();

    /**
     * Ten slots indexed by each child's position, null where no child sits. It is only created in
     * getHomeSelect, so the child commands need that method to have run first.
     */
    public List<MyFamilyResponse.UserDTO> children;
    /**
     * Fixed-size list of ten nulls from Arrays.asList, which children is copied from on each
     * request.
     */
    private List<MyFamilyResponse.UserDTO> placeholders;


    public MyFamilyViewModel(Application application) {
        super(application);
    }

    /**
     * Opens MyFamilyAddActivity with no extras.
     */
    public BindingCommand addFamilyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyFamilyAddActivity.class);
        }
    });

    /**
     * Maps one reply onto the fields. father, mother and spouse are cleared first so a member
     * missing from this reply does not linger from the previous one. self and selfName are not
     * cleared, so an empty ourself list keeps their earlier values.
     */
    private void info(MyFamilyResponse response){
        showFamily.set(true);
        father.set(null);
        mother.set(null);
        spouse.set(null);

        // Relation code 1 fills father and 2 fills mother, and other codes are ignored. If two
        // parents share a code, the later one in the list wins.
        if(response.getParents() != null&& response.getParents().size() > 0 ){
            for (MyFamilyResponse.UserDTO parent : response.getParents()) {
                if(parent.getRelations() == 1) {
                    // Every member placed in a slot is marked shown before it is published.
                    parent.setShow(true);
                    father.set(parent);
                }
                else if(parent.getRelations() == 2) {
                    parent.setShow(true);
                    mother.set(parent);
                }

            }
        }

        // The first ourself entry is the user and the second, if present, is the spouse. Entries
        // past the second are ignored.
        if(response.getOurself() != null&& response.getOurself().size() != 0 ){
            MyFamilyResponse.UserDTO userDTO = response.getOurself().get(0);
            userDTO.setShow(true);
            self.set(userDTO);
            selfName.set(userDTO.getName());

            if(response.getOurself().size() > 1){
                MyFamilyResponse.UserDTO spouseDto = response.getOurself().get(1);
                spouseDto.setShow(true);
                spouse.set(spouseDto);
            }
        }

        // each child is placed at its own slot of the ten-element list
        if(response.getChildren() != null&& response.getChildren().size() != 0 ){
            for (MyFamilyResponse.UserDTO child : response.getChildren()) {
                // getPosition must be in 0 to 9, since children has exactly ten elements and set
                // throws IndexOutOfBoundsException outside that range. Two children with the same
                // position leave the later one. Example: positions 0 and 3 fill slots 0 and 3 and
                // leave the other eight null.
                children.set(child.getPosition(), child);
            }
        }

        // children is a new list on each request, so this set differs from the stored reference
        // and notifies the layout.
        childrenList.set(children);

        // With no parents list and no children list, the family view is hidden only when ourself
        // holds the user alone. Otherwise showFamily keeps the true set at the top.
        if(response.getParents() == null && response.getChildren() == null){
            if(response.getOurself() != null&& response.getOurself().size() == 1 ){
                showFamily.set(false);
            }else{
                showFamily.set(true);
            }
        }
    }

    /**
     * A father with ifBind 1 opens that member's own page by appUserId. Otherwise, including when
     * father is null, the add screen opens with relation 1 and the current DTO, which may be null.
     */
    public BindingCommand fatherClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(father.get() != null && father.get().getIfBind() == 1){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId",  father.get().getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 1);
                bundle.putSerializable("userDTO",father.get());
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    /**
     * Same branching as the father command. The add screen gets relation 1 here as well, together
     * with the mother DTO.
     */
    public BindingCommand motherClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(mother.get() != null && mother.get().getIfBind() == 1){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", mother.get().getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 1);
                bundle.putSerializable("userDTO",mother.get());
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    /**
     * Always opens the add screen with relation 2 and the user's DTO. Unlike the member commands,
     * it never checks ifBind.
     */
    public BindingCommand selfClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            Bundle bundle = new Bundle();
            bundle.putInt("relations", 2);
            bundle.putSerializable("userDTO",self.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    /**
     * Does the same as selfClickCommand, so a second layout binding gets the identical action.
     */
    public BindingCommand selfAddCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            Bundle bundle = new Bundle();
            bundle.putInt("relations", 2);
            bundle.putSerializable("userDTO",self.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    /**
     * A bound spouse opens its own page. Otherwise the add screen gets relation 2, the same code
     * the self commands send.
     */
    public BindingCommand spouseClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(spouse.get() != null && spouse.get().getIfBind() == 1){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", spouse.get().getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 2);
                bundle.putSerializable("userDTO",spouse.get());
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });


    /**
     * Each child command reads its fixed slot of children. An empty slot or an unbound child opens
     * the add screen with relation 3 and the slot index as position, matching the index info uses
     * when placing children. The child1 to child9 commands below repeat this with their own index.
     */
    public BindingCommand child0Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(0) != null && children.get(0).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(0).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",0);
                bundle.putSerializable("userDTO",children.get(0));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(1) != null && children.get(1).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(1).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",1);
                bundle.putSerializable("userDTO",children.get(1));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });


    public BindingCommand child2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(2) != null && children.get(2).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(2).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",2);
                bundle.putSerializable("userDTO",children.get(2));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(3) != null && children.get(3).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(3).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",3);
                bundle.putSerializable("userDTO",children.get(3));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child4Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(4) != null && children.get(4).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(4).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",4);
                bundle.putSerializable("userDTO",children.get(4));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child5Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(5) != null && children.get(5).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(5).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",5);
                bundle.putSerializable("userDTO",children.get(5));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child6Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(6) != null && children.get(6).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId",children.get(6).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",6);
                bundle.putSerializable("userDTO",children.get(6));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child7Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(7) != null && children.get(7).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId",  children.get(7).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",7);
                bundle.putSerializable("userDTO",children.get(7));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child8Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(8) != null && children.get(8).getIfBind() == 1 ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(8).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",8);
                bundle.putSerializable("userDTO",children.get(8));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    public BindingCommand child9Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call( ) {
            if(children.get(9) != null && children.get(9).getIfBind() == 1  ){
                Bundle bundle = new Bundle();
                bundle.putSerializable("appUserId", children.get(9).getAppUserId());
                startActivity(MyFamilyOtherActivity.class, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("relations", 3);
                bundle.putInt("position",9);
                bundle.putSerializable("userDTO",children.get(9));
                startActivity(MyFamilyUserAddActivity.class, bundle);
            }
        }
    });

    /**
     * Forwards the refresh to refreshAction instead of reloading here, so the observing view
     * decides what a refresh does.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            refreshAction.call();
        }
    });

    /**
     * type is passed straight to ApiService.getHomeSelect, and the Messenger handlers use 0.
     */
    public void getHomeSelect(int type){

        // The slots are rebuilt before the request, so a reply fills fresh slots and children from
        // an earlier reply are dropped. Until info runs, the child commands see ten empty slots
        // while childrenList still points at the previous list.
        placeholders = Arrays.asList(new MyFamilyResponse.UserDTO[10]);
        children = new ArrayList<>(placeholders);


        // The request passes through the RxUtils lifecycle, scheduler and exception transformers
        // before the observer receives the reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getHomeSelect(type)
                .compose(RxUtils.<BaseResponse<MyFamilyResponse>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<BaseResponse<MyFamilyResponse>>schedulersTransformer())
                .compose(RxUtils.<MyFamilyResponse>exceptionTransformer())
                .subscribe(new ResponseObserver<MyFamilyResponse>(false) {
                    @Override
                    public void onSuccess(BaseResponse<MyFamilyResponse> homeDto) {
                        // A null reply is skipped and the member fields keep their previous
                        // values, though the child slots were already reset above.
                        if(homeDto != null){
                            info(homeDto.getData());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both messages lead to the same reload with type 0, registered with this view model as
        // the subscriber.
        Messenger.getDefault().register(this, "my_family_update", new BindingAction() {
            @Override
            public void call() {
                getHomeSelect(0);
            }
        });

        Messenger.getDefault().register(this, "autobiography_inform", new BindingAction() {
            @Override
            public void call() {
                getHomeSelect(0);
            }
        });
    }
}
