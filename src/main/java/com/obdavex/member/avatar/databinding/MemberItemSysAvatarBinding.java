/*
 * View binding for a system-avatar list item with a ConstraintLayout root and two image views.
 * inflate inflates the item unattached, adds it to the parent on request, and calls bind. bind
 * finds both image views by id or throws an exception naming the first one that is missing.
 */
package com.obdavex.member.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.avatar.R;

public final class MemberItemSysAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView avatarSelectView;

  public MemberItemSysAvatarBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarIv,
      @NonNull ImageView avatarSelectView) {
    this.root = root;
    this.avatarIv = avatarIv;
    this.avatarSelectView = avatarSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemberItemSysAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step happens here rather than in the inflater; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_item_sys_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemSysAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The avatar image is checked before the select view, so if both are missing the error names
    // avatar_iv.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_select_view;
      ImageView avatarSelectView = rootView.findViewById(id);
      if (avatarSelectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new MemberItemSysAvatarBinding((ConstraintLayout) rootView, avatarIv, avatarSelectView
          );
    }
    // When control reaches this line, id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
