/*
 * Binds the grant-request dialog layout: a LinearLayout root holding a grant button and a
 * link-capable privacy text view. Call inflate to create the views, or bind to wrap views that
 * already exist. Both routes end in bind, which finds each child by id and fails fast if one is
 * missing.
 */
package com.obdavex.feature.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.common.R;
import com.daltavia.core.uikit.view.UiKitHrefTextView;

public final class LoginDialogPrivacyGrandRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button grantBtn;

  @NonNull
  public final UiKitHrefTextView privacyView;

  public LoginDialogPrivacyGrandRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button grantBtn, @NonNull UiKitHrefTextView privacyView) {
    this.rootView = rootView;
    this.grantBtn = grantBtn;
    this.privacyView = privacyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPrivacyGrandRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind gets the layout root
    // rather than the parent. If attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.login_dialog_privacy_grand_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogPrivacyGrandRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break it still holds the id that was not found, and the
    // code after the block uses it to name that id in the exception.
    missingId: {
      id = R.id.grant_btn;
      Button grantBtn = (Button) rootView.findViewById(id);
      if (grantBtn == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      UiKitHrefTextView privacyView = (UiKitHrefTextView) rootView.findViewById(id);
      if (privacyView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new LoginDialogPrivacyGrandRequestBinding((LinearLayout) rootView, grantBtn,
          privacyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
