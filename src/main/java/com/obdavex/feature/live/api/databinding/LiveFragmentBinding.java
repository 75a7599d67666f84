/*
 * Abstract base for the live fragment's binding. It holds typed references to that layout's views
 * and to the binding of an included audio target-info layout. A subclass resolves the views by
 * index and passes them in. The constructor forwards the first three arguments to ViewDataBinding
 * and stores the rest in public final fields.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdavex.live.api.view.LoveVideoGuestSmallView;
import com.obdavex.live.api.view.LoveVideoGuestView;
import com.obdavex.live.api.view.VideoBackgroundView;
import com.luck.picture.lib.widget.PreviewViewPager;

public abstract class LiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addRootLayout;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ImageView ivTopShadow;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This is a nested binding for an included layout, not a view. The subclass registers it as a
   * child and asks for its pending work along with its own.
   */
  @NonNull
  public final LiveLayoutTargetInfoAudioBinding targetInfoAudio;

  @NonNull
  public final VideoBackgroundView liveVideoBg;

  @NonNull
  public final RelativeLayout rlViewpager;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final LoveVideoGuestSmallView twoMaleView;

  @NonNull
  public final LoveVideoGuestView twoPresenterView;

  @NonNull
  public final PreviewViewPager viewpager;

  /**
   * Views arrive by position, so this parameter order must match the order of the subclass's
   * casts. _localFieldCount tells ViewDataBinding how many observed objects to track; the subclass
   * passes 1, for targetInfoAudio.
   */
  public LiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addRootLayout, ConstraintLayout clMemberInfo,
      FrameLayout giftEffectContainer, FrameLayout giftPanelContainer,
      ImageView ivTopShadow, RelativeLayout contentLayout,
      LiveLayoutTargetInfoAudioBinding targetInfoAudio, VideoBackgroundView liveVideoBg,
      RelativeLayout rlViewpager, TextView tvMemberInfo, TextView tvNickname,
      LoveVideoGuestSmallView twoMaleView, LoveVideoGuestView twoPresenterView,
      PreviewViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRootLayout = addRootLayout;
    this.clMemberInfo = clMemberInfo;
    this.ivTopShadow = ivTopShadow;
    this.contentLayout = contentLayout;
    this.targetInfoAudio = targetInfoAudio;
    this.liveVideoBg = liveVideoBg;
    this.rlViewpager = rlViewpager;
    this.tvNickname = tvNickname;
    this.tvMemberInfo = tvMemberInfo;
    this.twoMaleView = twoMaleView;
    this.twoPresenterView = twoPresenterView;
    this.viewpager = viewpager;
  }
}
