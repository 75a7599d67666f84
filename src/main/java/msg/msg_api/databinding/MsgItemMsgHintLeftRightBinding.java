/*
 * Binds a hint row that has no avatar header, exposing a divider line, an image, the hint text and
 * the area that holds it. bind looks up each child of an inflated root by id and stops at the
 * first one that is absent. It then builds an instance that keeps four of those views as fields
 * beside the root.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemMsgHintLeftRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget placed at iv_line satisfies bind without a type cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView pick;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout hintArea;

  public MsgItemMsgHintLeftRightBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLine,
      @NonNull ImageView ivPickPick, @NonNull TextView msgItemHint,
      @NonNull LinearLayout msgItemHintArea, @NonNull ConstraintLayout msgItemRoot,
      @NonNull TextView msgItemTime) {
    this.rootView = rootView;
    this.line = ivLine;
    this.pick = ivPickPick;
    this.hint = msgItemHint;
    this.hintArea = msgItemHintArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemMsgHintLeftRightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one failure path serve every lookup. Each missing check breaks out
    // with id still set to the view it wanted, and the code after the block reports that id.
    missingId: {
      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pick_pick;
      ImageView ivPickPick = rootView.findViewById(id);
      if (ivPickPick == null) {
        break missingId;
      }

      id = R.id.msg_item_hint;
      TextView msgItemHint = rootView.findViewById(id);
      if (msgItemHint == null) {
        break missingId;
      }

      id = R.id.msg_item_hint_area;
      LinearLayout msgItemHintArea = rootView.findViewById(id);
      if (msgItemHintArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // msg_item_time is even looked up.
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      return new MsgItemMsgHintLeftRightBinding((ConstraintLayout) rootView, ivLine, ivPickPick,
          msgItemHint, msgItemHintArea, msgItemRoot, msgItemTime);
    }
    // The exception carries the full resource name, e.g. one of the form
    // package:id/msg_item_hint_area when that area is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
