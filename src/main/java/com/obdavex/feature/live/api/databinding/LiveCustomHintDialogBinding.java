/*
 * Exposes the inflated live_custom_hint_dialog layout through its FrameLayout root alone, with no
 * references to child views. The single-argument inflate passes a null parent with no attaching,
 * and every path ends in bind.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.api.R;

/**
 * View binding for live_custom_hint_dialog.
 */
public final class LiveCustomHintDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LiveCustomHintDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCustomHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCustomHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here but the view is attached manually below, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.live_custom_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCustomHintDialogBinding bind(@NonNull View rootView) {
    // The root of the layout must be a FrameLayout, or this cast throws ClassCastException.
    return new LiveCustomHintDialogBinding((FrameLayout) rootView);
  }
}
