/*
 * Exposes the call dialog's button, avatar and cost-tip views. It inflates
 * videos_call_bottom_dialog through ViewDataBinding.inflateInternal, which yields
 * VideosCallBottomDialogBindingImpl through case 3 of DataBinderMapperImpl.getDataBinder.
 */
package com.obdavex.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.videos.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class VideosCallBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoCallButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView consumeTipsText;

  /**
   * Views arrive in the order VideosCallBottomDialogBindingImpl reads them from its bindings
   * array. The last two parameters are both TextViews, so swapping them would still compile.
   */
  public VideosCallBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView videoCallButton, ImageView bgImage,
      ShapeableImageView avatarImage, TextView consumeTipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCallButton = videoCallButton;
    this.avatarImage = avatarImage;
    this.consumeTipsText = consumeTipsText;
  }

  @NonNull
  public static VideosCallBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideosCallBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the mapper returning the Impl subclass for this layout id.
    return (VideosCallBottomDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.videos_call_bottom_dialog, root, attachToRoot, component);
  }
}
