package com.obdavex.member.common.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberMineItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final View lineView;

  /**
   * mile is the layout root, slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout mile;

  @NonNull
  public final View redDotView;

  /**
   * tag is the RecyclerView at R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView tag;

  /**
   * Argument order differs from field order. MemberMineItemBindingImpl passes slots positionally,
   * so reordering parameters silently swaps views of the same type.
   */
  public MemberMineItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ConstraintLayout mile, ImageView arrowImage, ImageView iconImage, RecyclerView tag, TextView infoText, TextView itemNameText, View lineView, View redDotView) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.mile = mile;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.tag = tag;
    this.infoText = infoText;
    this.itemNameText = itemNameText;
    this.lineView = lineView;
    this.redDotView = redDotView;
  }
}
