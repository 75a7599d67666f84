/*
 * View binding for the webview fragment layout, following the same inflate-then-bind path. bind
 * requires a content FrameLayout and a title view, and binds the title into a WebviewTitleBinding.
 * Only the root and the title binding are kept as fields. The content container is checked for
 * presence and passed to the constructor but not stored.
 */
package com.daltavia.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.feature.webview.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebviewTitleBinding titleBinding;

  /**
   * content is accepted but not kept, so it cannot be reached through this binding.
   */
  public WebviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull WebviewTitleBinding titleBinding) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned view is the layout's
    // own root.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, content then title, and the first missing one leaves its id in
    // id for the error message.
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      WebviewTitleBinding titleBinding = WebviewTitleBinding.bind(title);

      return new WebviewFragmentBinding((LinearLayout) rootView, content, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
