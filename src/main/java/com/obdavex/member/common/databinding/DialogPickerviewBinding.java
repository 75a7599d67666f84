/*
 * Wraps a FrameLayout as a ViewBinding: the private constructor stores the root, and getRoot
 * returns that same view without looking up any child.
 */
package com.obdavex.member.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogPickerviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
