/*
 * Binds a left-side avatar header whose ConstraintLayout root must contain two image views,
 * customAvatarWithRole and iv_guard. bind looks up both before it builds an instance, and only the
 * root is stored, reachable through getRoot.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemCommonLeftHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public MsgItemCommonLeftHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customAvatar, @NonNull ImageView ivGuard) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemCommonLeftHeadBinding bind(@NonNull View rootView) {
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // The lookup order decides what is reported: if customAvatarWithRole is absent, the exception
    // names it and iv_guard is never checked.
    missingId: {
      id = R.id.customAvatarWithRole;
      ImageView customAvatar = (ImageView) rootView.findViewById(id);
      if (customAvatar == null) {
        break missingId;
      }

      id = R.id.iv_guard;
      ImageView ivGuard = (ImageView) rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both images are found; another root type
      // throws ClassCastException here.
      return new MsgItemCommonLeftHeadBinding((ConstraintLayout) rootView, customAvatar, ivGuard);
    }
    // getResourceName supplies the missing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
