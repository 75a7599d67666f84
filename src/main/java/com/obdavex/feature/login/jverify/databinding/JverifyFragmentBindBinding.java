/*
 * Finds the bind page's views once and keeps them as typed fields, so the page's code can use them
 * without further lookups. inflate inflates the layout without attaching it, adds the root to
 * parent when asked, and passes the root to bind. bind looks up each required view by id and
 * builds the binding only if every one is found, casting the root to ConstraintLayout. A missing
 * view stops the lookup at the first gap and ends in a NullPointerException that names that id.
 */
package com.obdavex.feature.login.jverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.R;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.obdavex.feature.login.common.view.GalleryBackgroundView;

/**
 * View binding for jverify_fragment_bind: the one-tap bind page (masked number, carrier, bind and
 * other-login buttons, privacy consent).
 */
public final class JverifyFragmentBindBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is the ViewBinding entry point used to
   * place the page on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalleryBackgroundView rootBackground;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final Button otherButton;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final UiKitHrefTextView privacyTextView;

  @NonNull
  public final UiKitLoadingView loadingView;

  private JverifyFragmentBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalleryBackgroundView rootBackground,
      @NonNull ImageButton backButton,
      @NonNull TextView tvNum,
      @NonNull TextView tvSlogan,
      @NonNull Button bindButton,
      @NonNull Button otherButton,
      @NonNull CheckBox privacyCb,
      @NonNull UiKitHrefTextView privacyTextView,
      @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.rootBackground = rootBackground;
    this.backButton = backButton;
    this.tvNum = tvNum;
    this.tvSlogan = tvSlogan;
    this.bindButton = bindButton;
    this.otherButton = otherButton;
    this.privacyCb = privacyCb;
    this.privacyTextView = privacyTextView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JverifyFragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps inflate and bind on one path. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.jverify_fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JverifyFragmentBindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, while id still
    // holds the id that was not found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.root_background;
      GalleryBackgroundView rootBackground = (GalleryBackgroundView) rootView.findViewById(id);
      if (rootBackground == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = (TextView) rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.bind_button;
      Button bindButton = (Button) rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.other_button;
      Button otherButton = (Button) rootView.findViewById(id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      CheckBox privacyCb = (CheckBox) rootView.findViewById(id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      UiKitHrefTextView privacyTextView = (UiKitHrefTextView) rootView.findViewById(id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = (UiKitLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws.
      return new JverifyFragmentBindBinding((ConstraintLayout) rootView, rootBackground, backButton, tvNum, tvSlogan, bindButton, otherButton, privacyCb, privacyTextView, loadingView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
