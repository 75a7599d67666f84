/*
 * Wraps the view_custom_loading_button layout, whose binding keeps only the FrameLayout root. The
 * inflate overloads create the layout detached, attach it to parent only when attachToParent is
 * true, and finish with bind.
 */
package com.obdavex.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.common.R;

/**
 * View binding for view_custom_loading_button.
 */
public final class ViewCustomLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCustomLoadingButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLoadingButtonBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, bind's only possible failure is a ClassCastException when the
    // root is not a FrameLayout.
    return new ViewCustomLoadingButtonBinding((FrameLayout) rootView);
  }
}
