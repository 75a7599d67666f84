/*
 * Binds gift_super_effect_mp4, whose only required child is a GiftTransparentVideoView under a
 * FrameLayout root. inflate passes the new root to bind, which stores the video view or throws.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.gift.common.widget.GiftTransparentVideoView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_super_effect_mp4: the transparent video of a gift effect.
 */
public final class GiftSuperEffectMp4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftTransparentVideoView videoView;

  private GiftSuperEffectMp4Binding(@NonNull FrameLayout rootView, @NonNull GiftTransparentVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperEffectMp4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the view happens here
    // only when attachToParent is true, so a null parent with true throws.
    View root = inflater.inflate(R.layout.gift_super_effect_mp4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffectMp4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup. If video_view is absent, the break leads to a
      // NullPointerException that names it.
      id = R.id.video_view;
      GiftTransparentVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new GiftSuperEffectMp4Binding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
