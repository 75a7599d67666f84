/*
 * Abstract base for the room bottom panel's binding. It exposes four image buttons and four
 * labels, a container, a panel root, an icon and a UiKitSVGAImageView as public final fields. A
 * subclass resolves the views and passes them to the constructor by position. The constructor
 * forwards the first three arguments to ViewDataBinding.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public abstract class LiveLayoutRoomBottomPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFirst;

  @NonNull
  public final ImageButton btnFourth;

  @NonNull
  public final ImageButton btnSecond;

  @NonNull
  public final ImageButton btnThird;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout panelRoot;

  @NonNull
  public final UiKitSVGAImageView svgaGift;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvThirdLabel;

  @NonNull
  public final TextView tvFourthLabel;

  /**
   * Parameter order differs from assignment order; for example, btnFourth is the fourth parameter
   * but is assigned second. When editing, match the parameters by name, and keep the parameter
   * order in line with the subclass's call.
   */
  public LiveLayoutRoomBottomPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnFirst, ImageButton btnSecond, ImageButton btnThird,
      ImageButton btnFourth, ConstraintLayout panelRoot, FrameLayout flContainer,
      UiKitSVGAImageView svgaGift, ImageView ivIcon, TextView textView4, TextView tvFirstLabel,
      TextView tvSecondLabel, TextView tvThirdLabel, TextView tvFourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnFourth = btnFourth;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.flContainer = flContainer;
    this.panelRoot = panelRoot;
    this.svgaGift = svgaGift;
    this.ivIcon = ivIcon;
    this.tvFirstLabel = tvFirstLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvThirdLabel = tvThirdLabel;
    this.tvFourthLabel = tvFourthLabel;
  }
}
