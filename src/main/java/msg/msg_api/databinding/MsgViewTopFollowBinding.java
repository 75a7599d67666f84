/*
 * Binds a follow entry whose RelativeLayout root holds an avatar inside a container, a content
 * area with nickname and description, and a reply control. bind requires all six child ids and
 * throws naming the first one missing, then keeps the avatar, content layout, description and
 * nickname as public fields for callers to fill.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgViewTopFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView nickName;

  /**
   * avatarContainer and reply are checked by bind but not kept, so callers have no field for them.
   */
  public MsgViewTopFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout contentLayout,
      @NonNull TextView desc, @NonNull TextView nickName, @NonNull StateTextView reply) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.nickName = nickName;
  }

  @NonNull
  public static MsgViewTopFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run avatar, avatar_container, contentLayout, desc, nickName, reply; the first null
    // ends the block with id still set to that view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.reply;
      StateTextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when every child exists
      // but the root is not a RelativeLayout.
      return new MsgViewTopFollowBinding((RelativeLayout) rootView, avatar, avatarContainer,
          contentLayout, desc, nickName, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
