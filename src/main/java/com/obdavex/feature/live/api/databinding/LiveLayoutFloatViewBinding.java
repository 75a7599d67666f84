/*
 * Binds the live float view layout. bind looks up seven required child views by id under a
 * FrameLayout root and fails with a NullPointerException that names the first missing id. The
 * inflate overloads create the view tree and then delegate to bind, so both paths enforce the same
 * checks.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obdavex.feature.live.api.R;

/**
 * View binding for live_layout_float_view.
 */
public final class LiveLayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageButton ibnAccept;

  @NonNull
  public final ImageButton ibnHangup;

  @NonNull
  public final ImageButton ibnAcceptNoVideo;

  @NonNull
  public final TextView tvAcceptNovideo;

  private LiveLayoutFloatViewBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView sivAvatar, @NonNull ShapeableImageView ivBg, @NonNull TextView tvNickname, @NonNull ImageButton ibnAccept, @NonNull ImageButton ibnHangup, @NonNull ImageButton ibnAcceptNoVideo, @NonNull TextView tvAcceptNovideo) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.ivBg = ivBg;
    this.tvNickname = tvNickname;
    this.ibnAccept = ibnAccept;
    this.ibnHangup = ibnHangup;
    this.ibnAcceptNoVideo = ibnAcceptNoVideo;
    this.tvAcceptNovideo = tvAcceptNovideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutFloatViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the message.
    int id;
    // The lookups run in order, and the first null breaks out and skips the rest. Example: if
    // iv_bg is absent, id ends as R.id.iv_bg and the message names that view, even if views later
    // in the list are missing too.
    missingId: {
      id = R.id.siv_avatar;
      // The result is typed by the assignment, so a view with this id but a different class fails
      // with ClassCastException instead of the missing-view error.
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.ibn_accept;
      ImageButton ibnAccept = ViewBindings.findChildViewById(rootView, id);
      if (ibnAccept == null) {
        break missingId;
      }

      id = R.id.ibn_hangup;
      ImageButton ibnHangup = ViewBindings.findChildViewById(rootView, id);
      if (ibnHangup == null) {
        break missingId;
      }

      id = R.id.ibn_accept_no_video;
      ImageButton ibnAcceptNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibnAcceptNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_accept_novideo;
      TextView tvAcceptNovideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNovideo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must also be a FrameLayout, or this
      // cast throws.
      return new LiveLayoutFloatViewBinding((FrameLayout) rootView, sivAvatar, ivBg, tvNickname, ibnAccept, ibnHangup, ibnAcceptNoVideo, tvAcceptNovideo);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
