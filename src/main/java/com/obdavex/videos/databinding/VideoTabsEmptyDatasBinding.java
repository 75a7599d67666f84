/*
 * Binds the empty-state block by looking up its three child views under a root that must be a
 * ConstraintLayout, and fails with the id of the first missing child. The same root object fills
 * both rootView, which getRoot returns, and rootLayout.
 */
package com.obdavex.videos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.videos.R;

public final class VideoTabsEmptyDatasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public VideoTabsEmptyDatasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView emptyDataImage,
      @NonNull TextView emptyTipsText, @NonNull TextView emptyTitlesText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static VideoTabsEmptyDatasBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      // A root of any other type throws ClassCastException here, before any lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_empty_data;
      ImageView emptyDataImage = rootView.findViewById(id);
      if (emptyDataImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView emptyTipsText = rootView.findViewById(id);
      if (emptyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_empty_titles;
      TextView emptyTitlesText = rootView.findViewById(id);
      if (emptyTitlesText == null) {
        break missingId;
      }

      return new VideoTabsEmptyDatasBinding((ConstraintLayout) rootView, rootLayout, emptyDataImage,
          emptyTipsText, emptyTitlesText);
    }
    // For example, if tv_empty_tips is absent, id still holds R.id.tv_empty_tips and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
