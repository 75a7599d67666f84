/*
 * Holds typed references to the views of the msg_dialog_intimacy layout. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id and builds the
 * binding only when all four are found. The root must be a ConstraintLayout, because bind casts it
 * to one.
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
import androidx.viewbinding.ViewBindings;

import msg.msg_api.R;

/**
 * View binding for msg_dialog_intimacy, the intimacy dialog: both avatars, the explanation and a close icon.
 */
public final class MsgDialogIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView msgIntimacyCloseBt;

  @NonNull
  public final TextView msgIntimacyDesc;

  @NonNull
  public final ImageView msgIntimacyMyAvatar;

  @NonNull
  public final ImageView msgIntimacyTargetAvatar;

  private MsgDialogIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView msgIntimacyCloseBt, @NonNull TextView msgIntimacyDesc, @NonNull ImageView msgIntimacyMyAvatar, @NonNull ImageView msgIntimacyTargetAvatar) {
    this.rootView = rootView;
    this.msgIntimacyCloseBt = msgIntimacyCloseBt;
    this.msgIntimacyDesc = msgIntimacyDesc;
    this.msgIntimacyMyAvatar = msgIntimacyMyAvatar;
    this.msgIntimacyTargetAvatar = msgIntimacyTargetAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so it is attached at most once and
    // still gets the parent's layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.msg_dialog_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogIntimacyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was absent.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view. The block returns a
    // binding only when none is missing.
    missingId: {
      id = R.id.msg_intimacy_close_bt;
      ImageView msgIntimacyCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacyCloseBt == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_desc;
      TextView msgIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacyDesc == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_my_avatar;
      ImageView msgIntimacyMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacyMyAvatar == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_target_avatar;
      ImageView msgIntimacyTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacyTargetAvatar == null) {
        break missingId;
      }

      return new MsgDialogIntimacyBinding((ConstraintLayout) rootView, msgIntimacyCloseBt, msgIntimacyDesc, msgIntimacyMyAvatar, msgIntimacyTargetAvatar);
    }
    // Turns the failing id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
