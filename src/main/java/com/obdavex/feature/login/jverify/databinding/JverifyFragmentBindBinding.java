package com.obdavex.feature.login.jverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.obdavex.feature.login.R;
import com.obdavex.feature.login.common.view.GalleryBackgroundView;

/**
 * View binding for jverify_fragment_bind, one-tap binding of the phone number: the masked number, bind and other-number buttons, privacy check box.
 */
public final class JverifyFragmentBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView otherButton;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final UiKitHrefTextView privacyTextView;

  @NonNull
  public final GalleryBackgroundView rootBackground;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSlogan;

  private JverifyFragmentBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView bindButton, @NonNull UiKitLoadingView loadingView, @NonNull TextView otherButton, @NonNull CheckBox privacyCb, @NonNull UiKitHrefTextView privacyTextView, @NonNull GalleryBackgroundView rootBackground, @NonNull TextView tvNum, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bindButton = bindButton;
    this.loadingView = loadingView;
    this.otherButton = otherButton;
    this.privacyCb = privacyCb;
    this.privacyTextView = privacyTextView;
    this.rootBackground = rootBackground;
    this.tvNum = tvNum;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JverifyFragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.jverify_fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JverifyFragmentBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bind_button;
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.other_button;
      TextView otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      CheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      UiKitHrefTextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.root_background;
      GalleryBackgroundView rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      return new JverifyFragmentBindBinding((ConstraintLayout) rootView, backButton, bindButton, loadingView, otherButton, privacyCb, privacyTextView, rootBackground, tvNum, tvSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
