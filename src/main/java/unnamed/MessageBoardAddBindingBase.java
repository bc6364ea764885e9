/*
 * Declares the post editor's views and the bindable MessageBoardAddVM that the subclass sets in
 * setViewModel. The views are the text field, image preview and picker, video player, video
 * buttons, hint and toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardAddVM;

import cn.jzvd.JzvdStd;

/**
 * Base binding of the post editor (activity_message_board_add); MessageBoardAddBinding fills it.
 * The activity calls the add-video button addVideoView (btnPickVideo) and the remove-video button
 * deleteVideoView (btnRecordVideo).
 */
public abstract class MessageBoardAddBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etContent;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final ImageView btnPickPhoto;
  @NonNull
  public final ImageView btnPickVideo;
  @NonNull
  public final ImageView addVideoView;
  @NonNull
  public final ImageView btnRecordVideo;
  @NonNull
  public final ImageView deleteVideoView;
  @NonNull
  public final JzvdStd videoPlayer;
  @NonNull
  public final LinearLayout addImageView;
  /**
   * Nullable, unlike the other views, so code that uses the toolbar binding must check it first.
   */
  @Nullable
  public final IncludeToolbarBinding titleBar;
  @NonNull
  public final RelativeLayout addVideoHint;
  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Stays null until the subclass's setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  protected MessageBoardAddVM viewModel;

  protected MessageBoardAddBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivImage, ImageView btnPickPhoto, ImageView btnPickVideo,
      ImageView btnRecordVideo, JzvdStd videoPlayer, LinearLayout addImageView,
      IncludeToolbarBinding titleBar, RelativeLayout addVideoHint, RelativeLayout imageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.btnPickPhoto = btnPickPhoto;
    this.btnPickVideo = btnPickVideo;
    // addVideoView is a second name for btnPickVideo, not another view, so visibility or listener
    // changes through either affect the same button.
    this.addVideoView = btnPickVideo;
    this.btnRecordVideo = btnRecordVideo;
    // In the same way, deleteVideoView and btnRecordVideo are one ImageView.
    this.deleteVideoView = btnRecordVideo;
    this.videoPlayer = videoPlayer;
    this.addImageView = addImageView;
    this.titleBar = titleBar;
    this.addVideoHint = addVideoHint;
    this.imageLayout = imageLayout;
  }

  public abstract void setViewModel(@Nullable MessageBoardAddVM viewModel);

  @Nullable
  public MessageBoardAddVM getViewModel() {
    return viewModel;
  }
}
