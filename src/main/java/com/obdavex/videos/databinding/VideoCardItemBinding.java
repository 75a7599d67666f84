/*
 * Holds the views of the video card layout as public final fields, so callers reach them without
 * findViewById. The constructor takes the views already looked up, in the order
 * VideoCardItemBindingImpl passes them from its bindings array, and ViewDataBinding keeps the root
 * and the component.
 */
package com.obdavex.videos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class VideoCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView callTitleText;

  @NonNull
  public final ImageView maskerAnimImage;

  @NonNull
  public final ImageView greenDotImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final View onlineStatusBgView;

  /**
   * Parameters are positional, so swapping two of the same type still compiles but stores the
   * wrong view in a field.
   */
  public VideoCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, TextView callTitleText,
      ImageView maskerAnimImage, ImageView callTextImage, ImageView greenDotImage,
      TextView nicknameText, TextView onlineStatusText, View bottomBgView,
      View onlineStatusBgView) {
    // _localFieldCount is the number of observable fields the binding tracks, and
    // VideoCardItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.callTitleText = callTitleText;
    this.maskerAnimImage = maskerAnimImage;
    this.greenDotImage = greenDotImage;
    this.nicknameText = nicknameText;
    this.onlineStatusText = onlineStatusText;
    this.bottomBgView = bottomBgView;
    this.onlineStatusBgView = onlineStatusBgView;
  }
}
