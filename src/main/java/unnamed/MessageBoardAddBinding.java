/*
 * Keeps the message-board form's views in step with a MessageBoardAddVM. Setting the view model,
 * or a change to one of its five observed fields, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bit group is dirty. Each observable is read through updateRegistration, so its later
 * changes call back into onFieldChange. Two inverse listeners copy text typed into the two
 * EditTexts back into the view model, and the view model's commands are wired to clicks on the
 * image, the picker buttons, the submit button and the head container.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.BR;

import cn.jzvd.JzvdStd;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardAddVM;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Binds the message board add layout to a MessageBoardAddVM. Dirty bits: 0x1 headImage, 0x2
 * content, 0x4 imageThumbnail, 0x8 imageUrl, 0x10 authorName, 0x20 viewModel, 0x40 full
 * invalidation.
 */
public class MessageBoardAddBinding extends MessageBoardAddBindingBase   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding tag to their slots in the mBindings array; the
     * constructor reads slots 11 to 14 for the toolbar include, the two relative layouts and the
     * video player.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.include, 12);
        sViewsWithIds.put(R.id.bg, 13);
        sViewsWithIds.put(R.id.videoplayer, 14);
    }
    /**
     * Two-way link from etContent (the author name field) to viewModel.authorName, not content.
     * If the viewModel or the field is null, the edit is dropped.
     */
    private InverseBindingListener etContentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
                String watcherNewValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
                MessageBoardAddVM viewModel = MessageBoardAddBinding.this.viewModel;
                    if ((viewModel != null)) {
                        ObservableField<String> viewModelText = viewModel.authorName;
                        if ((viewModelText != null)) {
                            viewModelText.set((String) watcherNewValue);
                        }
                    }
        }
    };

    /**
     * Two-way link from etName to viewModel.content, the same field that executeBindings writes
     * into etName. If the viewModel or the field is null, the edit is dropped.
     */
    private InverseBindingListener etNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
                String watcherNewValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
                MessageBoardAddVM viewModel = MessageBoardAddBinding.this.viewModel;
                    if ((viewModel != null)) {
                        ObservableField<String> viewModelText = viewModel.content;
                        if ((viewModelText != null)) {
                            viewModelText.set((String) watcherNewValue);
                        }
                    }
        }
    };
    // views
    private final EditText etName;
    private final ImageView ivHead;
    private final RelativeLayout rlContainer;
    private final NestedScrollView scrollView;
    private final Button btnSubmit;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidation bit 0x40 before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public MessageBoardAddBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into 15 view slots, placing tagged views by their tag index
        // and the views listed in sViewsWithIds by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MessageBoardAddBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] mBindings) {
        // The 5 is the number of observable fields this binding registers, matching localFieldIds
        // 0 to 4 in onFieldChange and updateRegistration; slot 11, the toolbar include, is bound
        // only when present, so that binding can be null.
        super(bindingComponent, root, 5
        , (EditText) mBindings[4]
        , (ImageView) mBindings[5]
        , (ImageView) mBindings[6]
        , (ImageView) mBindings[7]
        , (ImageView) mBindings[8]
        , (JzvdStd) mBindings[14]
        , (LinearLayout) mBindings[1]
        , (mBindings[11] != null) ? IncludeToolbarBinding.bind((View) mBindings[11]) : null
        , (RelativeLayout) mBindings[12]
        , (RelativeLayout) mBindings[13]
        );
        // Clears the binding tags that mapBindings used to locate each view.
        this.etContent.setTag(null);
        this.ivImage.setTag(null);
        this.btnPickPhoto.setTag(null);
        this.btnPickVideo.setTag(null);
        this.btnRecordVideo.setTag(null);
        this.videoPlayer.setTag(null);
        this.scrollView = (NestedScrollView) mBindings[0];
        this.scrollView.setTag(null);
        this.btnSubmit = (Button) mBindings[10];
        this.btnSubmit.setTag(null);
        this.rlContainer = (RelativeLayout) mBindings[2];
        this.rlContainer.setTag(null);
        this.ivHead = (ImageView) mBindings[3];
        this.ivHead.setTag(null);
        this.etName = (EditText) mBindings[9];
        this.etName.setTag(null);
        // Marks the root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x40 is part of every mask in
                // executeBindings, so every group of views is refreshed and the text watchers are
                // attached.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (1 == variableId) {
            setViewModel((MessageBoardAddVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageBoardAddVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask except the 0x40-only watcher block, so a new view model
            // refreshes all views and click commands without reattaching the watchers.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 headImage, 1 content, 2
        // imageThumbnail, 3 imageUrl, 4 authorName. Returning true asks the framework to rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIvUrl((ObservableField<Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIvHeadBitmapUrl((ObservableField<Bitmap>) object, fieldId);
            case 3 :
                return onChangeViewModelIvHeadUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIvUrl(ObservableField<Bitmap> ViewModelIvUrl, int fieldId) {
        // Only fieldId BR._all, which an ObservableField sends when its value is set, marks the
        // bit; any other id returns false and causes no rebind. The four handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvHeadBitmapUrl(ObservableField<Bitmap> ViewModelIvHeadBitmapUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvHeadUrl(ObservableField<String> ViewModelIvHeadUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelContentGet = null;
        ObservableField<String> viewModelContent = null;
        BindingCommand viewModelPickImageCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        Bitmap viewModelIvUrlGet = null;
        BindingCommand viewModelPickHeadCommand = null;
        BindingCommand viewModelPickPhotoCommand = null;
        BindingCommand viewModelPickVideoCommand = null;
        Bitmap viewModelIvHeadBitmapUrlGet = null;
        BindingCommand viewModelRecordVideoCommand = null;
        String viewModelIvHeadUrlGet = null;
        ObservableField<Bitmap> viewModelIvHeadBitmapUrl = null;
        ObservableField<String> viewModelIvHeadUrl = null;
        ObservableField<Bitmap> viewModelIvUrl = null;
        ObservableField<String> viewModelName = null;
        MessageBoardAddVM viewModel = this.viewModel;
        String viewModelNameGet = null;

        // 0x7f covers all seven bits; when none is set, no view-model field is read and every
        // local stays null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: 0x61 = headImage (0x1) + viewModel (0x20) + full invalidation (0x40). The other
            // masks follow the same pattern.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headImage
                        viewModelIvUrl = viewModel.headImage;
                    }
                    // Registering even when viewModelIvUrl is null removes any listener left on a
                    // previous view model's field, so stale fields no longer trigger rebinds.
                    updateRegistration(0, viewModelIvUrl);


                    if (viewModelIvUrl != null) {
                        // read viewModel.headImage.get()
                        viewModelIvUrlGet = viewModelIvUrl.get();
                    }
            }
            // Commands are plain fields, not observables, so they are reread only when the view
            // model changes or on a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickImageCommand
                        viewModelPickImageCommand = viewModel.pickImageCommand;
                        // read viewModel.pickPhotoCommand
                        viewModelPickPhotoCommand = viewModel.pickPhotoCommand;
                        // read viewModel.recordVideoCommand
                        viewModelRecordVideoCommand = viewModel.recordVideoCommand;
                        // read viewModel.pickHeadCommand
                        viewModelPickHeadCommand = viewModel.pickHeadCommand;
                        // read viewModel.pickVideoCommand
                        viewModelPickVideoCommand = viewModel.pickVideoCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageThumbnail
                        viewModelIvHeadBitmapUrl = viewModel.imageThumbnail;
                    }
                    updateRegistration(2, viewModelIvHeadBitmapUrl);


                    if (viewModelIvHeadBitmapUrl != null) {
                        // read viewModel.imageThumbnail.get()
                        viewModelIvHeadBitmapUrlGet = viewModelIvHeadBitmapUrl.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelIvHeadUrl = viewModel.imageUrl;
                    }
                    updateRegistration(3, viewModelIvHeadUrl);


                    if (viewModelIvHeadUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelIvHeadUrlGet = viewModelIvHeadUrl.get();
                    }
            }
            // Example: typing in etContent sets authorName, onChangeViewModelName ORs in 0x10, and
            // the next pass rereads authorName and writes it back into etContent.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorName
                        viewModelName = viewModel.authorName;
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.authorName.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // etContent shows viewModel.authorName, matching etContentWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelNameGet);
        }
        // Watchers are attached only on a full invalidation; swapping the view model reuses them,
        // since each reads MessageBoardAddBinding.this.viewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ImageBindingAdapter.setBitmapUrl(this.ivImage, viewModelIvUrlGet, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.onClickCommand(this.ivImage, viewModelPickImageCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnPickPhoto, viewModelPickPhotoCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnPickVideo, viewModelPickVideoCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnRecordVideo, viewModelRecordVideoCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnSubmit, viewModelSubmitCommand, false);
            ViewBindingAdapter.onClickCommand(this.rlContainer, viewModelPickHeadCommand, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // ivHead is set from two sources. When both bits are dirty, the imageUrl call below
            // runs second.
            ImageBindingAdapter.setImagecircl(this.ivHead, viewModelIvHeadBitmapUrlGet, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // With only 0x4 dirty, just the bitmap call above runs and the image URL is not
            // reapplied.
            ImageBindingAdapter.setImagecircl(this.ivHead, viewModelIvHeadUrlGet, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // etName shows viewModel.content, matching etNameWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelContentGet);
        }
    }
}
