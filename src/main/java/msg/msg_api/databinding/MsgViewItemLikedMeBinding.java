/*
 * Binds a liked-me item card whose root is a CardView, keeping the avatar, lock and say-hello
 * icons, the online-state row and label, and the age label as fields. bind finds each child by
 * resource ID in order and stops at the first null, throwing with that child's resource name. The
 * background image, the online-state icon and the item state container must be present for bind to
 * succeed, but they are not kept after construction.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewItemLikedMeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivSayHello;

  @NonNull
  public final LinearLayoutCompat layoutOnlineState;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvOnlineState;

  /**
   * ivBgVocer, ivOnlineState and msgItemState are accepted here but dropped by the constructor, so
   * no field exposes them.
   */
  public MsgViewItemLikedMeBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBgVocer, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivOnlineState, @NonNull AppCompatImageView ivSayHello,
      @NonNull LinearLayoutCompat layoutOnlineState, @NonNull ConstraintLayout msgItemState,
      @NonNull TextView tvAge, @NonNull TextView tvOnlineState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLock = ivLock;
    this.ivSayHello = ivSayHello;
    this.layoutOnlineState = layoutOnlineState;
    this.tvAge = tvAge;
    this.tvOnlineState = tvOnlineState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemLikedMeBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so if iv_lock is absent the exception names
    // iv_lock, not an earlier or later child.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_vocer;
      AppCompatImageView ivBgVocer = rootView.findViewById(id);
      if (ivBgVocer == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      AppCompatImageView ivOnlineState = rootView.findViewById(id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_say_hello;
      AppCompatImageView ivSayHello = rootView.findViewById(id);
      if (ivSayHello == null) {
        break missingId;
      }

      id = R.id.layout_online_state;
      LinearLayoutCompat layoutOnlineState = rootView.findViewById(id);
      if (layoutOnlineState == null) {
        break missingId;
      }

      id = R.id.msg_item_state;
      ConstraintLayout msgItemState = rootView.findViewById(id);
      if (msgItemState == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView; any other type throws
      // ClassCastException even after all nine children were found.
      return new MsgViewItemLikedMeBinding((CardView) rootView, ivAvatar, ivBgVocer, ivLock,
          ivOnlineState, ivSayHello, layoutOnlineState, msgItemState, tvAge, tvOnlineState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
