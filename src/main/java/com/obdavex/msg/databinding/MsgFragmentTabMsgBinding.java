/*
 * Binds msg_fragment_tab_msg, a layout whose binding holds only its root, a FrameLayout.
 */
package com.obdavex.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

/**
 * View binding for msg_fragment_tab_msg, the messages tab page.
 */
public final class MsgFragmentTabMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MsgFragmentTabMsgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.msg_fragment_tab_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentTabMsgBinding bind(@NonNull View rootView) {
    // No child views are looked up; the root only has to be a FrameLayout, or the cast throws.
    return new MsgFragmentTabMsgBinding((FrameLayout) rootView);
  }
}
