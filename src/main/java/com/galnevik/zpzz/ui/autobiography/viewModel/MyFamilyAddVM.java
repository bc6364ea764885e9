/*
 * Loads one family by id and spreads its members into observable fields for father, mother, the
 * user, the spouse and ten child slots, which data binding shows. getHomeSelect first creates a
 * fresh ten-slot childrenList and then requests the family, and its success handler hands the data
 * to info, which fills the fields and decides hasFamily. Each edit command puts the selected
 * member, which may be null, into a Bundle with a relations value and opens
 * MyFamilyUserAddActivity. The child commands read childrenList directly, so getHomeSelect has to
 * run before any of them. A "my_family_update" message closes this screen and opens
 * MyFamilyAddActivity again.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyAddActivity;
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
import unnamed.HttpExceptionHandler;

public class MyFamilyAddVM extends BaseViewModel {

    public ObservableField<MyFamilyResponse.UserDTO> fatherInfo = new ObservableField<>();  //父亲
    public ObservableField<MyFamilyResponse.UserDTO> motherInfo = new ObservableField<>();  //母亲
    public ObservableField<MyFamilyResponse.UserDTO> selfInfo = new ObservableField<>();   //自己
    public ObservableField<MyFamilyResponse.UserDTO> spouseInfo = new ObservableField<>(); //爱人
    /**
     * Set to true at the start of every info call, and set to false only in the case handled at
     * the end of info.
     */
    public ObservableField<Boolean> hasFamily = new ObservableField<>();
    /**
     * Holds the same list instance as childrenList, so the bound views see the ten slots in
     * position order.
     */
    public ObservableField<List<MyFamilyResponse.UserDTO>> childrenField = new ObservableField<>();
    /**
     * Ten slots indexed by a child's position; a slot without a child stays null.
     */
    public List<MyFamilyResponse.UserDTO> childrenList;
    /**
     * A fixed-size list of ten nulls, used only as the source that childrenList is copied from.
     */
    private List<MyFamilyResponse.UserDTO> childrenPlaceholders;

    //添加家庭
    public BindingCommand addFamilyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the screen for creating a family; no member data is passed.
            startActivity(MyFamilyAddActivity.class);
        }
    });

    //编辑父亲
    public BindingCommand editFatherCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Father and mother both send relations 1; the two differ only in the userDTO passed,
            // which is null when info found no such parent.
            bundle.putInt("relations",1);
            bundle.putSerializable("userDTO", fatherInfo.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    //编辑母亲
    public BindingCommand editMotherCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",1);
            bundle.putSerializable("userDTO", motherInfo.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    //添加自己信息
    public BindingCommand addSelfCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Self and spouse both send relations 2, and addSelfCommand and editSelfCommand build
            // the same bundle from selfInfo.
            bundle.putInt("relations",2);
            bundle.putSerializable("userDTO", selfInfo.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    //编辑自己信息
    public BindingCommand editSelfCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",2);
            bundle.putSerializable("userDTO", selfInfo.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    //编辑配偶
    public BindingCommand editSpouseCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",2);
            bundle.putSerializable("userDTO", spouseInfo.get());
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    //编辑子女信息
    public BindingCommand editChild0Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Child slots send relations 3 plus their slot position, which matches the index info
            // filled from getPosition; an empty slot sends a null userDTO.
            bundle.putInt("relations",3);
            bundle.putInt("position",0);
            bundle.putSerializable("userDTO", childrenList.get(0));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            // Same as slot 0, for the child in slot 1.
            bundle.putInt("position",1);
            bundle.putSerializable("userDTO", childrenList.get(1));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",2);
            bundle.putSerializable("userDTO", childrenList.get(2));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",3);
            bundle.putSerializable("userDTO", childrenList.get(3));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild4Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",4);
            bundle.putSerializable("userDTO", childrenList.get(4));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild5Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",5);
            bundle.putSerializable("userDTO", childrenList.get(5));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild6Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",6);
            bundle.putSerializable("userDTO", childrenList.get(6));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild7Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",7);
            bundle.putSerializable("userDTO", childrenList.get(7));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild8Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",8);
            bundle.putSerializable("userDTO", childrenList.get(8));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public BindingCommand editChild9Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("relations",3);
            bundle.putInt("position",9);
            // Position 9 is the last slot that the ten-entry childrenList holds.
            bundle.putSerializable("userDTO", childrenList.get(9));
            startActivity(MyFamilyUserAddActivity.class, bundle);
        }
    });

    public MyFamilyAddVM(Application application) {
        super(application);
    }

    /**
     * Fills the member fields from one family response; it expects a non-null results object and a
     * childrenList already created by getHomeSelect.
     */
    private void info(MyFamilyResponse results) {
        hasFamily.set(true);
        // Father, mother and spouse are reset so a reload that lacks them does not keep old
        // values; selfInfo is not reset and keeps its previous value when ourself is empty.
        fatherInfo.set(null);
        motherInfo.set(null);
        spouseInfo.set(null);
        if (results.getParents() != null && results.getParents().size() > 0) {
            for (int i = 0; i < results.getParents().size(); i++) {
                MyFamilyResponse.UserDTO item = results.getParents().get(i);
                //父亲
                if (item.getRelations() == 1) {
                    item.setShow(true);
                    fatherInfo.set(item);
                } else if (item.getRelations() == 2) {
                    //母亲
                    item.setShow(true);
                    motherInfo.set(item);
                }
            }
        }
        //自己
        if (results.getOurself() != null && results.getOurself().size() > 0) {
            // The ourself list is read by position: index 0 is the user, index 1 is the spouse,
            // and any further entries are ignored.
            MyFamilyResponse.UserDTO item = results.getOurself().get(0);
            item.setShow(true);
            selfInfo.set(item);
            if (results.getOurself().size() > 1) {
                //爱人
                MyFamilyResponse.UserDTO itemSpouse = results.getOurself().get(1);
                itemSpouse.setShow(true);
                spouseInfo.set(itemSpouse);
            }
        }
        //子女
        if (results.getChildren() != null && results.getChildren().size() != 0) {
            for (int i = 0; i < results.getChildren().size(); i++) {
                MyFamilyResponse.UserDTO itemChildren = results.getChildren().get(i);
                // Each child goes into the slot named by its position, so positions must be 0–9 or
                // ArrayList.set throws; for example, a child with position 3 fills slot 3, and
                // slots with no child stay null.
                childrenList.set(itemChildren.getPosition(), itemChildren);
            }
        }
        // getHomeSelect makes a new ArrayList each time, so this set receives a new reference and
        // ObservableField notifies its observers; setting the same instance again would not.
        childrenField.set(childrenList);

        // Only when parents and children are both null does this override hasFamily. A single
        // self entry then means no family yet.
        if (results.getParents() == null && results.getChildren() == null) {
            if (results.getOurself() != null && results.getOurself().size() == 1) {
                //如果只有自己信息，说明没有家庭
                hasFamily.set(false);
            } else {
                hasFamily.set(true);
            }
        }
    }

    public void getHomeSelect(int familyId) {
        // Ten null placeholders, copied into an ArrayList, give the fixed slots that info and the
        // child commands index into; this runs before the request, so a slow or failed response
        // leaves all slots empty rather than stale.
        childrenPlaceholders = Arrays.asList(new MyFamilyResponse.UserDTO[10]);
        childrenList = new ArrayList<>(childrenPlaceholders);
        RetrofitClient.getInstance().create(ApiService.class).getHomeSelect(familyId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<MyFamilyResponse>(false) {
                    @Override
                    public void onSuccess(BaseResponse<MyFamilyResponse> response) {
                        // Only a non-null response is passed on, and info then reads its data.
                        if (response != null) {
                            info(response.getData());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On the "my_family_update" message this screen is closed and MyFamilyAddActivity is
        // opened again.
        Messenger.getDefault().register(this, "my_family_update", new BindingAction() {
            @Override
            public void call() {
                finish();
                startActivity(MyFamilyAddActivity.class);
            }
        });
    }
}
