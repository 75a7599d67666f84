/*
 * Abstract data-binding holder for the say-hello layout, exposing its root layout, head image and
 * name text as final fields set once by the generated subclass.
 */
package com.obdavex.member.detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutFlowSayHelloBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView headFloatImage;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass passes the views in this parameter order from its bindings array;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public LayoutFlowSayHelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView headFloatImage, LinearLayout lookLayout,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headFloatImage = headFloatImage;
    this.nameText = nameText;
  }
}
