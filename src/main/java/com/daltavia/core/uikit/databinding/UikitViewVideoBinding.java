/*
 * Holds references to the video layout's play icon, cover image, UiKitLoadingView and VideoView,
 * so callers reach them without looking views up by id. inflate hands the layout id to
 * DataBindingUtil, which inflates the layout and builds the concrete subclass that supplies these
 * views.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * Binding for uikit_view_video: the video, its cover picture, a play icon and a loading view.
 */
public abstract class UikitViewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final VideoView videoView;

  /**
   * ivPlay and ivThumb share the ImageView type, so the subclass must pass them in this order, or
   * the two fields swap.
   */
  protected UikitViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay,
      ImageView ivThumb,
      UiKitLoadingView loadingView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @NonNull
  public static UikitViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.uikit_view_video, root, attachToRoot);
  }
}
