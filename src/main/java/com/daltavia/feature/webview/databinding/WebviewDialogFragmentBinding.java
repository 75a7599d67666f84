/*
 * View binding for the webview dialog fragment layout. inflate expands the layout without
 * attaching it, adds it to the parent itself when asked, and hands the root to bind. bind looks up
 * the title container and the web view by id and wraps the title in its own WebviewTitleBinding.
 * It then stores the root, the title binding and the web view as fields.
 */
package com.daltavia.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.feature.webview.R;
import com.daltavia.feature.webview.view.MiWebView;

public final class WebviewDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebviewTitleBinding titleBinding;

  @NonNull
  public final MiWebView webView;

  public WebviewDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebviewTitleBinding titleBinding, @NonNull MiWebView webView) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root is returned rather than the
    // parent. Attaching is then done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.webview_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding the id that failed. For
    // example, a missing web view leaves R.id.webview, which is resolved to its resource name for
    // the exception message.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      WebviewTitleBinding titleBinding = WebviewTitleBinding.bind(title);

      id = R.id.webview;
      MiWebView webView = (MiWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type raises ClassCastException.
      return new WebviewDialogFragmentBinding((LinearLayout) rootView, titleBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
