/*
 * Binds a plain hint row with no header, keeping only the content text as a field. bind checks, in
 * order, the hint area, the time text and the content text of an inflated root, and reports the
 * first that is absent.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemMsgOldFateHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  public MsgItemMsgOldFateHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout msgItemHintArea, @NonNull ConstraintLayout msgItemRoot,
      @NonNull TextView msgItemTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for the error: msg_item_hint_area is checked first, so it is the one reported
   * when it and later ids are all missing.
   */
  @NonNull
  public static MsgItemMsgOldFateHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_item_hint_area;
      LinearLayout msgItemHintArea = rootView.findViewById(id);
      if (msgItemHintArea == null) {
        break missingId;
      }

      // This cast runs before the time lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      return new MsgItemMsgOldFateHintBinding((ConstraintLayout) rootView, msgItemHintArea,
          msgItemRoot, msgItemTime, tvContent);
    }
    // Turns the stored id into a resource name such as package:id/tv_content for the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
