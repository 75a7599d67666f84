/*
 * Binds a card-style message row with a title, content text and a submit text, all kept as public
 * final fields. bind casts the inflated root to ConstraintLayout and then finds the time, content,
 * submit and title views by id in that order. It throws NullPointerException naming the first id
 * that is missing.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemMsgWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  public MsgItemMsgWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout msgItemRoot, @NonNull TextView msgItemTime,
      @NonNull TextView tvContent, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = tvContent;
    this.submit = tvSubmit;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast comes first, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id is checked. After that, each lookup sets id so a break
   * reports the correct missing view.
   */
  @NonNull
  public static MsgItemMsgWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_submit is only required to be a TextView; whatever click handling it gets is attached
      // by callers.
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

      return new MsgItemMsgWechatBinding((ConstraintLayout) rootView, msgItemRoot, msgItemTime,
          tvContent, tvSubmit, tvTitle);
    }
    // Builds the error from the missing id's resource name, e.g. of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
