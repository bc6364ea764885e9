/*
 * A dialog of actions for one member of a family tree node: it shows the member's name, gender and
 * avatar, and offers buttons to add a relative, delete the member, view or edit details, or send
 * an invitation. The main constructor picks fields from the node's value according to the gender
 * argument (1 for the node's own person, 2 for the wife fields), stores the tree editor and node,
 * and wires every button to an action followed by dismiss. h5Url runs from the constructor and
 * fills register and person asynchronously; getEncode and the view-details button read them later.
 * getEncode and getUserRemove call the backend through Retrofit with RxJava transformers and a
 * shared error handler.
 */
package com.galnevik.zpzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.treemap.TreeEditor;
import com.galnevik.treemap.model.NodeModel;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.family.view.FamilyDetailsAddActivity;
import com.galnevik.zpzz.ui.family.view.FamilyUserDetailsActivity;
import com.galnevik.zpzz.ui.family.view.FamilyUserDetailsEditActivity;
import com.galnevik.zpzz.util.WeChatUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.DialogFamilyAddBinding;
import unnamed.RxBus;
import unnamed.HttpExceptionHandler;
import unnamed.ImageBindingAdapter;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ApiService;
import unnamed.ScreenUtils;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class FamilyAddDialog extends Dialog {
    /**
     * Field initialisers run after the Dialog super constructor, so getContext is valid here, and
     * the binding exists before setContentView uses its root.
     */
    private DialogFamilyAddBinding binding = DialogFamilyAddBinding.inflate(LayoutInflater.from(getContext()), null, false);
    private TreeEditor editor;
    private NodeModel<FamilyDetailsResponse.UserItemDTO> node;
    /**
     * userId is the relation ID of the selected person (own or wife record). register and person
     * remain null until the h5Url callback arrives.
     */
    private String familyId, userId, register, person;
    /**
     * A value of 1 makes the invite button show a toast instead of sending an invitation.
     */
    private int ifBindRegister;

    /**
     * Opens the add-member screen with the family ID, the selected person as the anchor for the
     * relation, and the relation code as a string.
     */
    private void start(String relationType) {
        Intent intent = new Intent(getContext(), FamilyDetailsAddActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("familyRelationUserId", userId);
        intent.putExtra("relationType", relationType);
        getContext().startActivity(intent);
    }

    /**
     * Maps each relation code to a display label; the add buttons pass codes 1 to 7 to start.
     */
    public enum FamilyEnum {
        familyType1(1, "父亲"),
        familyType2(2, "母亲"),
        familyType3(3, "儿子"),
        familyType4(4, "女儿"),
        familyType5(5, "姐妹"),
        familyType6(6, "妻子"),
        familyType7(7, "兄弟"),
        familyType8(8, "自己");


        private int type;
        private String typeName;

        FamilyEnum(int type, String typeName) {
            this.type = type;
            this.typeName = typeName;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * The binding's root is installed as the content view; the themed style comes from the caller.
     */
    public FamilyAddDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(binding.getRoot());
    }

    /**
     * 获取邀请参数并分享到微信
     */
    public void getEncode() {
        // The request carries the selected person's relation ID and the invite code stored in
        // SpUtil.
        Map<String, String> map = new HashMap<>();
        map.put("familyUserId", userId);//当前是-哪个人家庭树值
        map.put("inviteCode", SpUtil.getInstance().getString("inviteCode"));//当前-人邀请码
        RetrofitClient.getInstance().create(ApiService.class)
                .getEncode(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (baseResponse.getData() != null) {
                            // The shared text is the register address from h5Url followed by
                            // "?param=" and the encoded value returned by the server; a null data
                            // field means nothing is shared.
                            WeChatUtil.INSTANCE.shareText(getContext(), register + "?param=" + baseResponse.getData());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * On success, a wife record (gender 2) posts an empty RxBus event instead of changing the
     * tree, because the wife is shown inside the same node. Any other value removes the node from
     * the editor. Both paths then show a toast and send the "Family_update" message.
     */
    public void getUserRemove(int gender) {
        Map<String, String> map = new HashMap<>();
        map.put("familyRelationUserId", userId);
        RetrofitClient.getInstance().create(ApiService.class)
                .getUserRemove(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (gender == 2) {
                            RxBus.getDefault().post("");
                        } else {
                            editor.removeNode(node);
                        }
                        ToastUtil.showShort("删除成功");
                        Messenger.getDefault().sendNoMsg("Family_update");
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    /**
     * Fills register and person from ApiManager's H5 URL map; the callback decides when these
     * fields become available.
     */
    public void h5Url() {
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> objectObjectMap) throws Exception {
                register = objectObjectMap.get("register");
                person = objectObjectMap.get("person");
            }
        });
    }

    @Override
    public void show() {
        // Sets the dialog width to 300/375 of the screen width. Multiplying before dividing keeps
        // integer precision: 1080 × 300 / 375 = 864.
        WindowManager.LayoutParams m = getWindow().getAttributes();
        m.width = ScreenUtils.getScreenWidth() * 300 / 375;
        getWindow().setAttributes(m);
        super.show();
    }

    /**
     * The node's value must be non-null. h5Url is started first so the URLs have time to load
     * before a button needs them.
     */
    public FamilyAddDialog(Context context, String familyId, TreeEditor editor, NodeModel<FamilyDetailsResponse.UserItemDTO> node, int gender) {
        this(context, R.style.CustomDialogStyleBottom);
        h5Url();
        FamilyDetailsResponse.UserItemDTO familyDetailsResponse = node.getValue();
        this.familyId = familyId;
        // Only gender values 1 and 2 fill userId, ifBindRegister and the labels; any other value
        // leaves userId null.
        if (gender == 1) {
            ifBindRegister = familyDetailsResponse.getIfBindRegister();
            userId = familyDetailsResponse.getFamilyRelationUserId() + "";
            binding.tvName.setText(familyDetailsResponse.getName());
            binding.tvGender.setText(familyDetailsResponse.getGender() == 1 ? "性别:男" : "性别:女");
            // context must be an Activity for this cast. The avatar is circle-cropped, with disk
            // and memory caching turned off so a changed image is fetched again.
            if (!TextUtils.isEmpty(familyDetailsResponse.getImgUrl()))
                Glide.with(ImageBindingAdapter.isDestroy((Activity) context))
                        .load(familyDetailsResponse.getImgUrl())
                        .apply(RequestOptions.circleCropTransform().dontAnimate()
                                .placeholder(R.mipmap.head_portrait)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        )
                        .into(binding.ivAvatar);
        } else if (gender == 2) {
            ifBindRegister = familyDetailsResponse.getIfWifeBindRegister();
            userId = familyDetailsResponse.getWifeUserId() + "";
            binding.tvName.setText(familyDetailsResponse.getWifeName());
            binding.tvGender.setText("性别:女");
            if (!TextUtils.isEmpty(familyDetailsResponse.getWifeUrl()))
                Glide.with(ImageBindingAdapter.isDestroy((Activity) context))
                        .load(familyDetailsResponse.getWifeUrl())
                        .apply(RequestOptions.circleCropTransform().dontAnimate()
                                .placeholder(R.mipmap.head_portrait)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        )
                        .into(binding.ivAvatar);
        }
        this.editor = editor;
        this.node = node;
        // Each add button passes its enum code as a string, for example "1" for father, then
        // closes the dialog.
        binding.addFather.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType1.getType()));
            dismiss();
        });
        binding.addMother.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType2.getType()));
            dismiss();
        });
        binding.addSon.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType3.getType()));
            dismiss();
        });
        binding.addDaughter.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType4.getType()));
            dismiss();
        });
        binding.addSister.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType5.getType()));
            dismiss();
        });
        binding.addWife.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType6.getType()));
            dismiss();
        });
        binding.addBrother.setOnClickListener(view -> {
            start(String.valueOf(FamilyEnum.familyType7.getType()));
            dismiss();
        });
        // The dialog closes right after the request starts; the success callback runs later and
        // uses the stored editor and node.
        binding.deleteMember.setOnClickListener(view -> {
            getUserRemove(gender);
            dismiss();
        });
        binding.viewDetails.setOnClickListener(view -> {
            Intent intent = new Intent(context, FamilyUserDetailsActivity.class);
            intent.putExtra("familyRelationUserId", userId);
            // person is null here if the h5Url callback has not yet arrived.
            intent.putExtra("person", person);
            context.startActivity(intent);
            dismiss();
        });
        binding.editDetails.setOnClickListener(view -> {
            Intent intent = new Intent(context, FamilyUserDetailsEditActivity.class);
            intent.putExtra("familyRelationUserId", userId);
            intent.putExtra("familyId", familyId);
            context.startActivity(intent);
            dismiss();
        });
        binding.inviteMember.setOnClickListener(view -> {
            // An already-bound person only gets a toast; otherwise the invite code request and
            // WeChat share start. Both paths close the dialog.
            if (ifBindRegister == 1) {
                ToastUtil.showShort("当前族人已经邀请");
                dismiss();
                return;
            } else {
                getEncode();
                dismiss();

            }
        });
    }
}
