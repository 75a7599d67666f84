/*
 * View binding for the upload-avatar fragment layout, which has a FrameLayout root. bind looks up
 * eight child views by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id's resource. inflate inflates the layout unattached, adds
 * it to the parent if asked, and then calls bind.
 */
package com.obdavex.member.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.avatar.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class MemberFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final UiKitLoadingView avatarLoadingView;

  @NonNull
  public final RecyclerView avatarRv;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final Button submitBtn;

  public MemberFragmentUploadAvatarBinding(@NonNull FrameLayout root,
      @NonNull UiKitLoadingView avatarLoadingView, @NonNull RecyclerView avatarRv,
      @NonNull UiKitLoadingView loadingView, @NonNull TextView refreshBtn,
      @NonNull TextView skipBtn, @NonNull TextView subTitleTv, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.root = root;
    this.avatarLoadingView = avatarLoadingView;
    this.avatarRv = avatarRv;
    this.loadingView = loadingView;
    this.refreshBtn = refreshBtn;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemberFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params while leaving the attach decision to the caller. When attachToParent is true the
    // parent is dereferenced, so it must not be null.
    View root = inflater.inflate(R.layout.member_fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the error after the labeled block names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, and the return at its end is the only way past
    // it without an exception.
    missingId: {
      id = R.id.avatar_loading_view;
      UiKitLoadingView avatarLoadingView = rootView.findViewById(id);
      if (avatarLoadingView == null) {
        break missingId;
      }

      id = R.id.avatar_rv;
      RecyclerView avatarRv = rootView.findViewById(id);
      if (avatarRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MemberFragmentUploadAvatarBinding((FrameLayout) rootView, avatarLoadingView,
          avatarRv, loadingView, refreshBtn, skipBtn, subTitleTv, submitBtn, titleTv);
    }
    // getResourceName returns the full package:type/entry name, so a missing refresh button is
    // reported by its refresh_btn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
