/*
 * Wraps the recommend_dialog_pick_one_tip layout, which exposes no child views. inflate builds the
 * tree, bind only casts its root to FrameLayout, and getRoot hands that same root back.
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
 * View binding for recommend_dialog_pick_one_tip.
 */
public final class RecommendDialogPickOneTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecommendDialogPickOneTipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogPickOneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogPickOneTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own FrameLayout,
    // never the parent; attaching is then done by addView.
    View root = inflater.inflate(R.layout.recommend_dialog_pick_one_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogPickOneTipBinding bind(@NonNull View rootView) {
    // No IDs are looked up, so bind never throws NullPointerException. A root that is not a
    // FrameLayout throws ClassCastException instead.
    return new RecommendDialogPickOneTipBinding((FrameLayout) rootView);
  }
}
