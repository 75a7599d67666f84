/*
 * Holds the typed views of a data-binding item layout: icon, name, info text, arrow, red dot,
 * divider line, check box, a nested RecyclerView and the ConstraintLayout root. The constructor
 * passes the binding component, root and local field count up to ViewDataBinding and stores each
 * view reference.
 */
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
   * rootLayout is the layout root, slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View redDotView;

  /**
   * recyclerView is the RecyclerView at R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are grouped by type rather than in field order, so a caller must match this exact
   * sequence. Passing two TextViews or two Views swapped still compiles and silently mislabels
   * them.
   */
  public MemberMineItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, ImageView arrowImage, ImageView iconImage, RecyclerView recyclerView, TextView infoText, TextView itemNameText, View lineView, View redDotView) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
    this.itemNameText = itemNameText;
    this.lineView = lineView;
    this.redDotView = redDotView;
  }
}
