/*
 * Binds one item of the beauty control list, with a LinearLayout root that holds an image and a
 * text. bind looks both children up by ID and throws a NullPointerException naming the first one
 * it cannot find. Callers inflate the layout themselves and pass the root in.
 */
package com.obdavex.feature.live.makeup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.feature.live.makeup.R;

/**
 * View binding for live_layout_beauty_control_recycler, one beauty filter: its picture and name.
 */
public final class LiveLayoutBeautyControlRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the control_recycler_img lookup in bind; never null once constructed.
   */
  @NonNull
  public final ImageView controlRecyclerImg;

  /**
   * Set from the control_recycler_text lookup in bind.
   */
  @NonNull
  public final TextView controlRecyclerText;

  /**
   * Private, so instances come only from bind, after both children are found.
   */
  private LiveLayoutBeautyControlRecyclerBinding(@NonNull LinearLayout rootView, @NonNull ImageView controlRecyclerImg, @NonNull TextView controlRecyclerText) {
    this.rootView = rootView;
    this.controlRecyclerImg = controlRecyclerImg;
    this.controlRecyclerText = controlRecyclerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutBeautyControlRecyclerBinding bind(@NonNull View rootView) {
    // Remembers the ID under lookup so the failure path can report it.
    int id;
    missingId: {
      id = R.id.control_recycler_img;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      ImageView controlRecyclerImg = ViewBindings.findChildViewById(rootView, id);
      if (controlRecyclerImg == null) {
        // Jumps past the constructor straight to the exception code, with id still equal to
        // control_recycler_img.
        break missingId;
      }

      // Checked only after the image is found, so when both are absent the image's ID is the one
      // reported.
      id = R.id.control_recycler_text;
      TextView controlRecyclerText = ViewBindings.findChildViewById(rootView, id);
      if (controlRecyclerText == null) {
        break missingId;
      }

      return new LiveLayoutBeautyControlRecyclerBinding((LinearLayout) rootView, controlRecyclerImg, controlRecyclerText);
    }
    // Gives the "package:type/name" form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
