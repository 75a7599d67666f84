/*
 * Wraps the msg_item_conversation_intimacy layout: it checks that the avatar, nickname, preview
 * and unread views are all present, then exposes the root and the unread text view. Both inflate
 * and a direct bind on an existing view end in bind. bind walks the required ids in a fixed order
 * and either builds the holder or throws, naming the first id it could not find.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemConversationIntimacyBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView unread;

  public MsgItemConversationIntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout msgItemLayoutRoot, @NonNull ImageView msgIvAvatar,
      @NonNull TextView msgTvNickname, @NonNull TextView msgTvPreview,
      @NonNull TextView msgTvUnread) {
    this.root = rootView;
    this.unread = msgTvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemConversationIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the root's layout
    // params. The addView below attaches only on request, so a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_conversation_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemConversationIntimacyBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id = R.id.msg_iv_avatar;
    ImageView msgIvAvatar = rootView.findViewById(id);
    if (msgIvAvatar != null) {
      id = R.id.msg_tv_nickname;
      TextView msgTvNickname = rootView.findViewById(id);
      if (msgTvNickname != null) {
        id = R.id.msg_tv_preview;
        TextView msgTvPreview = rootView.findViewById(id);
        if (msgTvPreview != null) {
          id = R.id.msg_tv_unread;
          TextView msgTvUnread = rootView.findViewById(id);
          if (msgTvUnread != null) {
            return new MsgItemConversationIntimacyBinding(root, root, msgIvAvatar, msgTvNickname,
                msgTvPreview, msgTvUnread);
          }
        }
      }
    }
    // id still holds the last id tried; if msg_tv_preview were absent, the message would name that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
