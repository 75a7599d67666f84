/*
 * Binds the guide dialog's buy button, close image and root ConstraintLayout by id without data
 * binding. inflate builds the layout without attaching it, optionally adds it to the parent, then
 * calls bind. bind looks up each required view in turn and throws as soon as one is absent, naming
 * its resource.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quararo.pay.vip.R;

public final class PayDialogGuideBugVipBinding implements ViewBinding {
  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root, buy button and close image in fields.
   */
  public PayDialogGuideBugVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBuy,
      @NonNull ImageView imageBg, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogGuideBugVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflated layout itself is returned, not the parent, so bind receives
    // the dialog's own root.
    View root = inflater.inflate(R.layout.pay_dialog_guide_bug_vip, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogGuideBugVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.buttonBuy;
      Button buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PayDialogGuideBugVipBinding((ConstraintLayout) rootView, buttonBuy, imageBg,
          imageClose);
    }
    // Converts the numeric id into a resource name of the form package:id/entry for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
