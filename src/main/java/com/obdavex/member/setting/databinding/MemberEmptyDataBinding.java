/*
 * Declares the binding for the member_empty_data layout, which is also included inside
 * member_black_list_fragment, and exposes that layout's root ConstraintLayout as rootLayout.
 */
package com.obdavex.member.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MemberEmptyDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public MemberEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivEmptyData, TextView tvEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
