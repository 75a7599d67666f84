/*
 * Inflates or wraps live_layout_beauty_box, a layout whose only referenced view is its root
 * FrameLayout. The two inflate overloads both end in bind, which simply casts the root.
 */
package com.obdavex.feature.live.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.makeup.R;

/**
 * View binding for live_layout_beauty_box.
 */
public final class LiveLayoutBeautyBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LiveLayoutBeautyBoxBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutBeautyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutBeautyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply the layout params; the view
    // is added to the parent separately, and only when asked.
    View root = inflater.inflate(R.layout.live_layout_beauty_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutBeautyBoxBinding bind(@NonNull View rootView) {
    // No child lookups happen, so bind cannot fail on missing IDs, only on a root that is not a
    // FrameLayout.
    return new LiveLayoutBeautyBoxBinding((FrameLayout) rootView);
  }
}
