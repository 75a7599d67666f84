/*
 * Wraps the footer layout, whose root is a FrameLayout, as a view binding. Both inflate methods
 * end in bind, which is the only path to the private constructor.
 */
package com.obdavex.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.videos.R;

/**
 * View binding for videos_recycleview_footer.
 */
public final class VideosRecycleviewFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VideosRecycleviewFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosRecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosRecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the footer itself rather than the parent, so the
    // footer is added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.videos_recycleview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosRecycleviewFooterBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    return new VideosRecycleviewFooterBinding((FrameLayout) rootView);
  }
}
