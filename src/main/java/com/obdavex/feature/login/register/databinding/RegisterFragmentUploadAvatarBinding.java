/*
 * Declares typed references to the avatar upload screen's views for the data binding layout
 * register_fragment_upload_avatar. A concrete subclass supplies the views through the constructor,
 * and the inflate methods go through ViewDataBinding.inflateInternal.
 */
package com.obdavex.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.register.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class RegisterFragmentUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final Button submitGallery;

  @NonNull
  public final Button submitTakePhoto;

  @NonNull
  public final View tvProgressTag1;

  @NonNull
  public final View vTagLine;

  /**
   * The parameters follow a fixed order that the subclass must match; several neighbours share a
   * type, so a swapped argument would still compile. tvProgressTag1 arrives as a plain View.
   */
  public RegisterFragmentUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtn, ImageView gradientBg, ImageView ivPhoto,
      UiKitLoadingView loadingView, TextView skipBtn, TextView subTitleTv, Button submitGallery,
      Button submitTakePhoto, FrameLayout titleBarLayout, TextView titleTv, View tvProgressTag1,
      TextView tvProgressTag2, View vTagLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivPhoto = ivPhoto;
    this.loadingView = loadingView;
    this.skipBtn = skipBtn;
    this.submitGallery = submitGallery;
    this.submitTakePhoto = submitTakePhoto;
    this.tvProgressTag1 = tvProgressTag1;
    this.vTagLine = vTagLine;
  }

  @NonNull
  public static RegisterFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component held by DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static RegisterFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflater itself attaches the root to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.register_fragment_upload_avatar,
        parent, attachToParent, component);
  }
}
