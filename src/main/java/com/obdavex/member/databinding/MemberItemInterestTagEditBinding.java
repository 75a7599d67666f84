/*
 * Holds a TextView that is the whole item layout; getRoot returns that same view, and it has no
 * inflate or bind.
 */
package com.obdavex.member.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberItemInterestTagEditBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public MemberItemInterestTagEditBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
