/*
 * Wraps the recommend_item_home_list_album layout, which exposes no child views. inflate builds
 * the tree and passes the root to bind, which casts it to FrameLayout for getRoot to return.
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
 * View binding for recommend_item_home_list_album.
 */
public final class RecommendItemHomeListAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecommendItemHomeListAlbumBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemHomeListAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemHomeListAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand, so the value given to bind is the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.recommend_item_home_list_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemHomeListAlbumBinding bind(@NonNull View rootView) {
    // No child lookups are made, so the only possible failure is a ClassCastException when the
    // root is not a FrameLayout.
    return new RecommendItemHomeListAlbumBinding((FrameLayout) rootView);
  }
}
