/*
 * Binds a conversation list row whose root is a ConstraintLayout, exposing the avatar, nickname,
 * preview, time, unread count, status icons, friendship area and video-task area as fields.
 * inflate builds the row from its layout resource and always hands it to bind. bind checks every
 * required child by resource ID in a fixed order and throws with the resource name of the first
 * one absent. Some children, such as the end barrier and the avatar and source containers, must
 * exist for bind to succeed but are kept in no field.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgViewItemConversationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivTaskNormal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutFriendShip;

  @NonNull
  public final ConstraintLayout layoutVideoTask;

  @NonNull
  public final ImageView msgIvAvatar;

  @NonNull
  public final TextView msgTvNickname;

  @NonNull
  public final UiKitEmojiconTextView msgTvPreview;

  @NonNull
  public final TextView msgTvTime;

  @NonNull
  public final TextView msgTvUnread;

  @NonNull
  public final TextView tvFriendShipContent;

  @NonNull
  public final StateTextView tvTaskTime;

  /**
   * Of the eighteen arguments, barrierEnd, layoutConversationItem, msgIvAvatarLayout and
   * msgLayoutSource are accepted but not stored; when called from bind, layoutConversationItem is
   * the same object as rootView.
   */
  public MsgViewItemConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull ImageView ivGuard, @NonNull ImageView ivOnline,
      @NonNull ImageView ivTaskNormal, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutConversationItem, @NonNull LinearLayout layoutFriendShip,
      @NonNull ConstraintLayout layoutVideoTask, @NonNull ImageView msgIvAvatar,
      @NonNull ConstraintLayout msgIvAvatarLayout, @NonNull ConstraintLayout msgLayoutSource,
      @NonNull TextView msgTvNickname, @NonNull UiKitEmojiconTextView msgTvPreview,
      @NonNull TextView msgTvTime, @NonNull TextView msgTvUnread,
      @NonNull TextView tvFriendShipContent, @NonNull StateTextView tvTaskTime) {
    this.rootView = rootView;
    this.ivGuard = ivGuard;
    this.ivOnline = ivOnline;
    this.ivTaskNormal = ivTaskNormal;
    this.ivVip = ivVip;
    this.layoutFriendShip = layoutFriendShip;
    this.layoutVideoTask = layoutVideoTask;
    this.msgIvAvatar = msgIvAvatar;
    this.msgTvNickname = msgTvNickname;
    this.msgTvPreview = msgTvPreview;
    this.msgTvTime = msgTvTime;
    this.msgTvUnread = msgTvUnread;
    this.tvFriendShipContent = tvFriendShipContent;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view, so bind runs on a detached root and adding happens below only when asked.
    View root = inflater.inflate(R.layout.msg_view_item_conversation_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemConversationListBinding bind(@NonNull View rootView) {
    // Each step sets id before calling findViewById, so on a break id names the child that was
    // missing; a null for iv_online, for example, leaves id equal to R.id.iv_online.
    int id;
    missingId: {
      // The barrier is looked up only to confirm it exists; a layout without barrier_end fails
      // bind even though no field keeps it.
      id = R.id.barrier_end;
      Barrier barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.iv_guard;
      ImageView ivGuard = rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_task_normal;
      ImageView ivTaskNormal = rootView.findViewById(id);
      if (ivTaskNormal == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // The root doubles as layoutConversationItem, so rootView must be a ConstraintLayout or this
      // cast throws ClassCastException once the five checks above have passed.
      ConstraintLayout layoutConversationItem = (ConstraintLayout) rootView;

      id = R.id.layout_friend_ship;
      LinearLayout layoutFriendShip = rootView.findViewById(id);
      if (layoutFriendShip == null) {
        break missingId;
      }

      id = R.id.layout_video_task;
      ConstraintLayout layoutVideoTask = rootView.findViewById(id);
      if (layoutVideoTask == null) {
        break missingId;
      }

      id = R.id.msg_iv_avatar;
      ImageView msgIvAvatar = rootView.findViewById(id);
      if (msgIvAvatar == null) {
        break missingId;
      }

      // Like the barrier, the avatar container and the source layout below are required here but
      // not kept by the binding.
      id = R.id.msg_iv_avatar_layout;
      ConstraintLayout msgIvAvatarLayout = rootView.findViewById(id);
      if (msgIvAvatarLayout == null) {
        break missingId;
      }

      id = R.id.msg_layout_source;
      ConstraintLayout msgLayoutSource = rootView.findViewById(id);
      if (msgLayoutSource == null) {
        break missingId;
      }

      id = R.id.msg_tv_nickname;
      TextView msgTvNickname = rootView.findViewById(id);
      if (msgTvNickname == null) {
        break missingId;
      }

      id = R.id.msg_tv_preview;
      UiKitEmojiconTextView msgTvPreview = rootView.findViewById(id);
      if (msgTvPreview == null) {
        break missingId;
      }

      id = R.id.msg_tv_time;
      TextView msgTvTime = rootView.findViewById(id);
      if (msgTvTime == null) {
        break missingId;
      }

      id = R.id.msg_tv_unread;
      TextView msgTvUnread = rootView.findViewById(id);
      if (msgTvUnread == null) {
        break missingId;
      }

      id = R.id.tv_friend_ship_content;
      TextView tvFriendShipContent = rootView.findViewById(id);
      if (tvFriendShipContent == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      StateTextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // layoutConversationItem is passed twice, once as the root and once as its own argument, so
      // both refer to the same view.
      return new MsgViewItemConversationListBinding(layoutConversationItem, barrierEnd,
          ivGuard, ivOnline, ivTaskNormal, ivVip, layoutConversationItem, layoutFriendShip,
          layoutVideoTask, msgIvAvatar, msgIvAvatarLayout, msgLayoutSource, msgTvNickname,
          msgTvPreview, msgTvTime, msgTvUnread, tvFriendShipContent, tvTaskTime);
    }
    // Reached only through a break; the remaining id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
