/*
 * Holds the typed views of a video play data-binding layout: a VideoView, a background image, a
 * play icon and a loading view. The constructor hands the binding component, root and local field
 * count to ViewDataBinding and stores the four views for callers.
 */
package com.obdavex.member.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class MemberViewVideoPlayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final VideoView videoView;

  public MemberViewVideoPlayBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconPlay, ImageView imageBg, UiKitLoadingView loadingView, VideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.iconPlay = iconPlay;
    this.imageBg = imageBg;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }
}
