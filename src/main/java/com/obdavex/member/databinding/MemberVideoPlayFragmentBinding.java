/*
 * Declares the video-play screen's views as fields of an abstract data binding. The constructor
 * forwards the component, root and tracked field count to ViewDataBinding and stores the five
 * views. Both inflate overloads call ViewDataBinding.inflateInternal with a null parent and no
 * attaching, so the caller must add the returned root to a container itself.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;
import com.obdavex.member.common.view.CustomVideoView;
import com.obdavex.member.common.view.EmptyControlVideoView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberVideoPlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final ImageView fullScreenThumb;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final EmptyControlVideoView fullScreenVideo;

  @NonNull
  public final CustomVideoView fullScreenSpareVideo;

  /**
   * Argument order is fixed by the subclass, which casts mapped slots into these positions.
   */
  public MemberVideoPlayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton playButton, ImageView fullScreenThumb,
      UiKitTitleBar titleBar, EmptyControlVideoView fullScreenVideo,
      CustomVideoView fullScreenSpareVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.fullScreenThumb = fullScreenThumb;
    this.titleBar = titleBar;
    this.fullScreenVideo = fullScreenVideo;
    this.fullScreenSpareVideo = fullScreenSpareVideo;
  }

  @NonNull
  public static MemberVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means layout params from the parent are not applied at inflate time.
    return (MemberVideoPlayFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.member_video_play_fragment, null, false, component);
  }
}
