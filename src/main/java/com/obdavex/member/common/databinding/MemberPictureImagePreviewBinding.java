/*
 * Wraps the member_picture_image_preview layout, whose binding exposes nothing but its FrameLayout
 * root. Each inflate overload inflates the layout without attaching it and then calls bind. The
 * root is added to parent first only when attachToParent is true.
 */
package com.obdavex.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.common.R;

/**
 * View binding for member_picture_image_preview.
 */
public final class MemberPictureImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MemberPictureImagePreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_picture_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPictureImagePreviewBinding bind(@NonNull View rootView) {
    // bind does no ID lookups and so has no missing-view error. A root of another type fails at
    // the FrameLayout cast.
    return new MemberPictureImagePreviewBinding((FrameLayout) rootView);
  }
}
