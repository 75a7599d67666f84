/*
 * Wraps the view_empty_data layout, whose binding holds only a FrameLayout root. inflate creates
 * it without attaching, adds it to parent when attachToParent is true, and passes it to bind.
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
 * View binding for view_empty_data.
 */
public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewEmptyDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDataBinding bind(@NonNull View rootView) {
    // bind looks up no children. It only casts the given view, which throws ClassCastException for
    // a non-FrameLayout root.
    return new ViewEmptyDataBinding((FrameLayout) rootView);
  }
}
