/*
 * Shows one message-board entry from the view model's observable record, and a tap on the whole
 * row goes to the view model's click command. Setters and field-change callbacks only set dirty
 * bits and request a rebind. executeBindings later reads and clears those bits, re-registers the
 * record observable and pushes the record into the views, loading pictures with Glide. The picture
 * and player visibility is set on every pass that reaches a record, so a reused row does not keep
 * the previous entry's media.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.bean.MessageBoardResponse;

import cn.jzvd.JzvdStd;

/**
 * Binds one ListItemViewModel to item_message_board: author picture and name, time, text, and the
 * attached image (mediaType 1) or video (mediaType 2, played through the video cache proxy).
 * Dirty bits: 0x1 record, 0x2 view model, 0x4 full rebind.
 */
public class MessageBoardItemBinding extends ViewDataBinding {
    /**
     * The video player has no binding tag, so mapBindings finds it by id and stores it at slot 6
     * of the seven-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoplayer, 6);
    }

    private final LinearLayout rootLayout;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView contentView;
    private final ImageView imageView;
    private final JzvdStd videoPlayer;
    private ListItemViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MessageBoardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MessageBoardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings registers to the view model's record
        // field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings needed the tags only to find these views, so each tag is cleared once its
        // view is captured.
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.videoPlayer = (JzvdStd) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of the record at slot 0 marks the binding dirty.
        // Anything else returns false and asks for no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItemViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits. With no view model the pass returns early, and the views keep
        // whatever they showed before.
        if ((dirtyFlags & 0x7L) == 0 || viewModel == null) {
            return;
        }
        ObservableField<MessageBoardResponse.RecordsDTO> field = viewModel.record;
        // Moves the slot 0 listener onto the current model's record, so a later set on it reaches
        // onFieldChange.
        updateRegistration(0, field);
        MessageBoardResponse.RecordsDTO record = field != null ? field.get() : null;
        // This is set before the null check, so a row whose record is still null is clickable too.
        this.rootLayout.setOnClickListener(v -> viewModel.clickCommand.execute());
        if (record == null) {
            return;
        }
        Glide.with(this.avatarView).load(record.getAuthorImgUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_avatar_default))
                .into(this.avatarView);
        this.nameView.setText(record.getAuthorName());
        this.timeView.setText(record.getCreateTime());
        this.contentView.setText(record.getContent());
        this.contentView.setVisibility(TextUtils.isEmpty(record.getContent()) ? View.GONE : View.VISIBLE);
        // For example, mediaType 1 with a url shows the picture and hides the player, and
        // mediaType 2 with a url does the reverse. An empty url hides both.
        boolean image = record.getMediaType() == 1 && !TextUtils.isEmpty(record.getUrl());
        this.imageView.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            Glide.with(this.imageView).load(record.getUrl()).placeholder(R.mipmap.ic_image_placeholder)
                    .into(this.imageView);
        }
        boolean video = record.getMediaType() == 2 && !TextUtils.isEmpty(record.getUrl());
        this.videoPlayer.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // The player gets the proxy's url for the record url instead of the url itself. The
            // poster below is loaded from getShowUrl, not from the video url.
            this.videoPlayer.setUp(MyApplication.getVideoCacheProxy(this.videoPlayer.getContext())
                    .getProxyUrl(record.getUrl()), "");
            Glide.with(this.videoPlayer.posterImageView).load(record.getShowUrl())
                    .placeholder(R.mipmap.ic_image_placeholder).into(this.videoPlayer.posterImageView);
        }
    }
}
