/*
 * Screen for adding or editing one message-board entry with either an image or a video attached.
 * When it is launched with a record extra, it fills the view model from that record and shows the
 * existing media; otherwise it starts in add mode. View-model events open the pickers or clear the
 * current attachment. Picker results come back through onActivityResult, which either uploads
 * images through the view model or checks a chosen video and shows it. The activity and view model
 * share mediaType, url, videoPath and headImage, which together describe the current attachment: 0
 * means none, 1 an image and 2 a video.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.bean.MessageBoardResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardAddVM;
import com.galnevik.zpzz.util.PhotoUtil;

import java.util.ArrayList;

import unnamed.ScreenUtils;
import unnamed.FileTypeUtil;
import unnamed.ImageBindingAdapter;
import unnamed.MessageBoardAddBindingBase;
import unnamed.StringUtils;
import unnamed.ThrowingBiConsumer;
import unnamed.ToastUtil;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

public class MessageBoardAddActivity extends BaseActivity<MessageBoardAddBindingBase, MessageBoardAddVM> {

    /**
     * Reused list for the image preview; it is cleared and refilled with a single entry each time
     * a preview opens.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Record being edited, read from the launch intent; null means add mode, and it also selects
     * the title in onResume.
     */
    private MessageBoardResponse.RecordsDTO recordsDTO;

    /**
     * Checks a locally chosen video and shows it in the player: it reads the duration, rotation
     * and size, gives the player a fixed width with the same aspect ratio, sets the poster and
     * marks the view model as holding a video.
     */
    private void getPlay(String path) {
        // 创建视频解析器
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            // 传入视频地址
            retr.setDataSource(path);
        } catch (RuntimeException e) {
            // An unreadable source ends here without changing any view or view-model state.
            MessageBoardAddVM.releaseRetriever(retr);
            return;
        }
        // Duration is in milliseconds, so any clip of 301000 or more is rejected, while 300999
        // still passes.
        if (Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) > 300999) {
            ToastUtil.showShort("视频需要小于5分钟");
            MessageBoardAddVM.releaseRetriever(retr);
            return;
        }
        //旋转角度
        String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // The retriever is released as soon as the three values are read, before the layout work.
        MessageBoardAddVM.releaseRetriever(retr);

        int setWidth = ScreenUtils.dp2px(160.0F);
        int setHeight = 0;

        // With rotation 90 or 270 the stored width and height are swapped on screen, so the ratio
        // is inverted; for example a 1920x1080 clip rotated 90 with a 480 px width gets
        // 480*1920/1080 = 853 px of height (integer division), while unrotated it gets 270.
        if (Integer.parseInt(rotation) == 90 || Integer.parseInt(rotation) == 270) {
            setHeight = setWidth * Integer.parseInt(width) / Integer.parseInt(height);
        } else {
            setHeight = setWidth * Integer.parseInt(height) / Integer.parseInt(width);
        }

        ViewGroup.LayoutParams layoutParams = binding.videoPlayer.getLayoutParams();
        layoutParams.height = setHeight;
        binding.videoPlayer.setLayoutParams(layoutParams);
        binding.videoPlayer.setUp(path, "");
        // The poster is taken from the video file itself through the view model.
        Bitmap bitmap = viewModel.getVideoThumbnail(path);
        binding.videoPlayer.posterImageView.setImageBitmap(bitmap);
        // videoPath and mediaType 2 tell the view model that a video is attached; the delete
        // control is shown and the add controls are hidden.
        viewModel.videoPath = path;
        viewModel.mediaType = 2;
        binding.videoPlayer.setVisibility(View.VISIBLE);
        binding.addVideoView.setVisibility(View.GONE);
        binding.addVideoHint.setVisibility(View.GONE);
        binding.deleteVideoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.addMode.set(true);
        if (recordsDTO != null) {
            viewModel.addMode.set(false);
            viewModel.mediaType = recordsDTO.getMediaType();
            viewModel.url = recordsDTO.getUrl();
            viewModel.authorImgUrl = recordsDTO.getAuthorImgUrl();
            viewModel.commentsId.set(String.valueOf(recordsDTO.getCommentsId()));
            viewModel.imageUrl.set(recordsDTO.getAuthorImgUrl());
            viewModel.authorName.set(recordsDTO.getAuthorName());
            viewModel.content.set(recordsDTO.getContent());
            // Media type 1 shows the stored image, and the bitmap is also put in headImage so the
            // view model holds it just like a freshly picked one.
            if (recordsDTO.getMediaType() == 1) {
                binding.addImageView.setVisibility(View.GONE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                Glide.with(ImageBindingAdapter.isDestroy(this))
                        .asBitmap()
                        .load(recordsDTO.getUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_image_placeholder))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // If loading fails, the add-image icon is shown in place of the
                                // picture.
                                binding.ivImage.setImageResource(R.mipmap.ic_add_image);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                viewModel.headImage.set(resource);
                                binding.ivImage.setImageBitmap(resource);
                            }
                        });
            } else if (recordsDTO.getMediaType() == 2) {
                // Media type 2 restores the player; any other type leaves the add controls as they
                // are.
                getVideoWidthHeight(recordsDTO);
                binding.addVideoView.setVisibility(View.GONE);
                binding.addVideoHint.setVisibility(View.GONE);
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.deleteVideoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Points the player at the cached proxy URL for the remote video and loads its poster, using
     * showUrl when present and otherwise taking a frame from the video itself.
     */
    private void getVideoWidthHeight(MessageBoardResponse.RecordsDTO recordsDTO) {
        binding.videoPlayer.setUp(MyApplication.getVideoCacheProxy(binding.getRoot().getContext()).getProxyUrl(recordsDTO.getUrl()), "");
        if (!StringUtils.isEmpty(recordsDTO.getShowUrl())) {
            Glide.with(ImageBindingAdapter.isDestroy((Activity) ImageBindingAdapter.isDestroy(this))).
                    load(recordsDTO.getShowUrl()).into(binding.videoPlayer.posterImageView);
        } else {
            Glide.with(ImageBindingAdapter.isDestroy(this))
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000L)
                            .centerCrop()
                            .error(R.mipmap.ic_image_placeholder)
                            .placeholder(R.mipmap.ic_image_placeholder))
                    .load(recordsDTO.getUrl()).into(binding.videoPlayer.posterImageView);
        }
    }

    @Override
    public void initParam() {
        recordsDTO = (MessageBoardResponse.RecordsDTO) getIntent().getSerializableExtra("recordsDTO");
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.pickHeadEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                PhotoUtil.Photo(MessageBoardAddActivity.this, 100);
            }
        });
        viewModel.pickImageEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Without an uploaded image path, the tap opens the picker with request code 101;
                // with one, it opens a full-screen preview of that single image, starting at index
                // 0 with empty bounds.
                if (StringUtils.isEmpty(viewModel.headImageUrl.get())) {
                    PhotoUtil.Photo(MessageBoardAddActivity.this, 101);
                } else {
                    mThumbViewInfoList.clear();
                    Rect bounds = new Rect();
                    //缩略图初始化bounds
                    ThumbViewInfo info = new ThumbViewInfo(viewModel.headImageUrl.get());
                    info.setBounds(bounds);
                    mThumbViewInfoList.add(info);

                    GPreviewBuilder.from(MessageBoardAddActivity.this)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(0)
                            .setSingleFling(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            }
        });
        viewModel.pickVideoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                PhotoUtil.video(MessageBoardAddActivity.this);
            }
        });

        viewModel.pickPhotoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {

                // Removes the image attachment: it clears the bitmap, url and path, sets mediaType
                // to 0 and shows the add button again.
                binding.ivImage.setImageResource(R.mipmap.ic_add_image);
                binding.imageLayout.setVisibility(View.GONE);
                viewModel.headImage.set(null);
                viewModel.url = null;
                viewModel.headImageUrl.set(null);
                viewModel.mediaType = 0;
                binding.addImageView.setVisibility(View.VISIBLE);
            }
        });
        viewModel.recordVideoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Removes the video attachment: it hides the player, shows the add-video controls
                // again, clears url and sets mediaType to 0.
                binding.videoPlayer.setVisibility(View.GONE);
                binding.addVideoView.setVisibility(View.VISIBLE);
                binding.deleteVideoView.setVisibility(View.GONE);
                binding.addVideoHint.setVisibility(View.VISIBLE);
                viewModel.url = null;
                viewModel.mediaType = 0;
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_board_add;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper returns the selected file path and a bitmap, and the request code decides
        // what they are used for.
        PhotoUtil.onActivityResult(1, this, requestCode, resultCode, data, new ThrowingBiConsumer<String, Bitmap>() {
            @Override
            public void accept(String s, Bitmap bitmap) throws Exception {
                // 69：头像图片结果
                if (requestCode == 69) {
                    // Request code 69 shows the bitmap as a thumbnail and uploads the path as the
                    // head image.
                    viewModel.imageThumbnail.set(bitmap);
                    viewModel.upHeadImage(s);

                } else if (requestCode == 101) {
                    // Request code 101 is an attached image: it sets mediaType to 1, uploads the
                    // file, keeps the path so a later tap opens a preview, and swaps the add
                    // button for the image.
                    viewModel.headImage.set(bitmap);
                    viewModel.mediaType = 1;

                    viewModel.upImgImage(s);

                    viewModel.headImageUrl.set(s);
                    binding.addImageView.setVisibility(View.GONE);
                    binding.imageLayout.setVisibility(View.VISIBLE);
                } else if (requestCode == 103) {
                    // Request code 103 is a video pick; a file that is not a video is refused with
                    // a toast before getPlay runs.
                    if (!FileTypeUtil.isVideoFileType(s)) {
                        ToastUtil.showShort("请选择视频文件");
                        return;
                    }

                    getPlay(s);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player stops playback once the screen is no longer in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title reads Edit when a record was passed in and Add otherwise.
        if (recordsDTO != null) {
            binding.titleBar.tvTitle.setText("编辑");
        } else {
            binding.titleBar.tvTitle.setText("添加");
        }
    }
}
