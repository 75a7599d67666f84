/*
 * Inflates or binds the layout and finds its one required WebView by id, throwing at once when it
 * is missing. inflate always inflates without attaching and adds the root to parent itself when
 * asked, so bind sees the root either way. bind casts the root to FrameLayout, so the layout's
 * root has to be one.
 */
package com.daltavia.core.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.pay.R;

/**
 * View binding for pay_h5_wx_activity, the web page of the WeChat H5 payment.
 */
public final class PayH5WxActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private PayH5WxActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayH5WxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayH5WxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_h5_wx_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayH5WxActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the single error path below, which names the
    // id's resource, e.g. com.daltavia.core.pay:id/web_view.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PayH5WxActivityBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
