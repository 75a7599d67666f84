/*
 * Mirrors the left gift row for messages shown on the right, keeping the picture, count, name,
 * send button and tip views as public final fields. bind resolves each required child from an
 * inflated root in a fixed order, binds the nested header with MsgItemCommonRightHeadBinding, and
 * throws at the first id it cannot find. Most child ids carry a _right suffix, while layout_head
 * and msg_item_time use the same ids as the left row, so a layout must provide exactly this mix
 * for bind to succeed.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgItemMsgGiftRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final StateTextView giftSend;

  /**
   * Only this right-side gift row keeps the tip view as a field; callers of the left row cannot
   * reach it through the binding.
   */
  @NonNull
  public final TextView tip;

  public MsgItemMsgGiftRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftPicRight, @NonNull MsgItemCommonRightHeadBinding layoutHead,
      @NonNull ConstraintLayout msgItemGiftRight, @NonNull ConstraintLayout msgItemText,
      @NonNull TextView msgItemTime, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftNameRight, @NonNull StateTextView tvGiftSend,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.giftPic = giftPicRight;
    this.giftCount = tvGiftCount;
    this.giftName = tvGiftNameRight;
    this.giftSend = tvGiftSend;
    this.tip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before its lookup, so when a child is missing the labeled break leaves
   * that id in place for the error message below. A row missing both tv_gift_count_right and
   * tv_tip_right reports only tv_gift_count_right.
   */
  @NonNull
  public static MsgItemMsgGiftRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_pic_right;
      ImageView giftPicRight = rootView.findViewById(id);
      if (giftPicRight == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Binding the header happens between the picture and gift-container lookups, so a fault in
      // the head layout shows up before the later ids are checked.
      MsgItemCommonRightHeadBinding binding_layoutHead = MsgItemCommonRightHeadBinding.bind(layoutHead);

      id = R.id.msg_item_gift_right;
      ConstraintLayout msgItemGiftRight = rootView.findViewById(id);
      if (msgItemGiftRight == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type, apart from the missing-id path.
      ConstraintLayout msgItemText = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_right;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_right;
      TextView tvGiftNameRight = rootView.findViewById(id);
      if (tvGiftNameRight == null) {
        break missingId;
      }

      // A StateTextView is required here, and the assignment from findViewById fails with
      // ClassCastException if the view at this id has another type.
      id = R.id.tv_gift_send_right;
      StateTextView tvGiftSend = rootView.findViewById(id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_tip_right;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new MsgItemMsgGiftRightBinding((ConstraintLayout) rootView, giftPicRight,
          binding_layoutHead, msgItemGiftRight, msgItemText, msgItemTime, tvGiftCount,
          tvGiftNameRight, tvGiftSend, tvTip);
    }
    // Builds the message from the resource name of the first missing id, then throws
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
