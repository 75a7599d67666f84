/*
 * Holds typed references to the views of the pay_ui_vip_center layout. inflate builds the layout
 * and passes its root to bind. bind looks up each child by id in a fixed order and reaches the
 * constructor only when every lookup succeeds. If a lookup fails, it throws a NullPointerException
 * carrying the resource name of the first id not found. getRoot returns the ConstraintLayout that
 * the binding was built on.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quararo.pay.vip.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class PayUiVipCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  public PayUiVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipName, @NonNull ConstraintLayout layoutTitle,
      @NonNull CardView layoutVipInfo, @NonNull UiKitLoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout spaceLayoutStatus,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    // All fields are final and set once here, so a binding keeps the same view references for its
    // whole life.
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayUiVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout parameters, but attaching is left
    // to the next step; when attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pay_ui_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayUiVipCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup leave early with id still holding the id that was
    // not found, so one error path serves every view.
    missingId: {
      id = R.id.group_content;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_name;
      ImageView ivVipName = rootView.findViewById(id);
      if (ivVipName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_vip_info;
      CardView layoutVipInfo = rootView.findViewById(id);
      if (layoutVipInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_layout_status;
      FrameLayout spaceLayoutStatus = rootView.findViewById(id);
      if (spaceLayoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even after
      // every child has been found.
      return new PayUiVipCenterBinding((ConstraintLayout) rootView, groupContent, ivBack, ivHead,
          ivVip, ivVipName, layoutTitle, layoutVipInfo, loading, recyclerView, spaceLayoutStatus,
          tvInfo, tvName, tvSubmit, tvTitle);
    }
    // For example, if tv_submit is absent but all earlier views are present, id is R.id.tv_submit
    // and the message names that resource; views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
