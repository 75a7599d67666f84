/*
 * Binds the title bar view tree, whose RelativeLayout root holds a nickname label, left and more
 * icons, an online indicator and centre and online-state containers. bind checks six ids in a
 * fixed order and throws on the first one absent; the binding keeps four of those views plus the
 * root. Only bind is offered, so the layout must already be inflated elsewhere.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerNickname;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutOnlineState;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * ivOnline and layoutCenter are only required to exist; they are not stored.
   */
  public MsgViewTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerNickname, @NonNull ImageView ivLeft, @NonNull ImageView ivMore,
      @NonNull ImageView ivOnline, @NonNull LinearLayout layoutCenter,
      @NonNull LinearLayout layoutOnlineState, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.centerNickname = centerNickname;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.layoutOnlineState = layoutOnlineState;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MsgViewTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of checks sets which id is reported: if both msg_iv_more and msg_iv_online are
    // missing, the message names msg_iv_more.
    missingId: {
      id = R.id.msg_center_nickname;
      TextView centerNickname = rootView.findViewById(id);
      if (centerNickname == null) {
        break missingId;
      }

      id = R.id.msg_iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.msg_iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.msg_iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.msg_layout_center;
      LinearLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.msg_layout_online_state;
      LinearLayout layoutOnlineState = rootView.findViewById(id);
      if (layoutOnlineState == null) {
        break missingId;
      }

      // The root is passed twice, so rootLayout and rootView are the same object, and both casts
      // throw if the root is not a RelativeLayout.
      return new MsgViewTitleBarBinding((RelativeLayout) rootView, centerNickname, ivLeft, ivMore,
          ivOnline, layoutCenter, layoutOnlineState, (RelativeLayout) rootView);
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
