/*
 * Wraps the recommend_layout_item_home_album layout without any child views. inflate builds it,
 * bind casts the root to FrameLayout, and getRoot returns that root.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;

/**
 * View binding for recommend_layout_item_home_album.
 */
public final class RecommendLayoutItemHomeAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecommendLayoutItemHomeAlbumBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLayoutItemHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLayoutItemHomeAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps the layout root, not the parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.recommend_layout_item_home_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLayoutItemHomeAlbumBinding bind(@NonNull View rootView) {
    // No IDs are checked, so bind cannot report a missing view. A root of another type throws
    // ClassCastException.
    return new RecommendLayoutItemHomeAlbumBinding((FrameLayout) rootView);
  }
}
