/*
 * Abstract base for the invite dialog's binding, holding typed references to its buttons, avatar,
 * text views and loading view. A subclass resolves the views and passes them in by position. The
 * constructor forwards the first three arguments to ViewDataBinding and keeps the rest as public
 * final fields.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class LiveInviteDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * The parameter order must match the order in which the subclass casts slots of its bindings
   * array. A view passed in the wrong place fails there as a ClassCastException, or silently if
   * the types match.
   */
  public LiveInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnReject, FrameLayout rootLayout,
      ShapeableImageView ivAvatar, ImageView ivBg, ImageView ivLeftIcon, ImageView ivRightIcon,
      UiKitLoadingView loading, TextView tvNickname, TextView tvTips, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.loading = loading;
    this.tvNickname = tvNickname;
    this.tvTips = tvTips;
    this.tvUserInfo = tvUserInfo;
  }
}
