/*
 * Binds the webview title bar from an existing view. bind finds the back button and title text by
 * id and uses the passed view itself, cast to FrameLayout, as the title layout that getRoot
 * returns.
 */
package com.daltavia.feature.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.feature.webview.R;

public final class WebviewTitleBinding implements ViewBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * rootView is not stored; getRoot returns titleLayout instead, which bind sets to the same view.
   */
  public WebviewTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleView, @NonNull FrameLayout titleLayout) {
    this.backButton = backButton;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return titleLayout;
  }

  @NonNull
  public static WebviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run back button first, then title text, and whichever is missing first names its
      // id in the thrown NullPointerException.
      id = R.id.back_btn;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      FrameLayout titleLayout = (FrameLayout) rootView;

      return new WebviewTitleBinding((FrameLayout) rootView, backButton, titleView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
