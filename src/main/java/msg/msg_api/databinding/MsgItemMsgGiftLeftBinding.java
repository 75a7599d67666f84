/*
 * Holds typed references to the views of a gift message row whose header uses the left-side head
 * layout. Callers get the row's widgets without searching the tree again. The static bind walks an
 * already inflated root, checks each required child by id, and binds the nested header through
 * MsgItemCommonLeftHeadBinding before building the instance; every field is final and set once in
 * the constructor.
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

public final class MsgItemMsgGiftLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  /**
   * The view behind this id must be a StateTextView or a subclass. findViewById casts to the
   * declared type at assignment, so a plain TextView there fails bind with ClassCastException.
   */
  @NonNull
  public final StateTextView giftSend;

  public MsgItemMsgGiftLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftPic,
      @NonNull MsgItemCommonLeftHeadBinding layoutHead, @NonNull ConstraintLayout msgItemGift,
      @NonNull ConstraintLayout msgItemRoot, @NonNull TextView msgItemTime,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName,
      @NonNull StateTextView tvGiftSend, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.giftPic = giftPic;
    this.giftCount = tvGiftCount;
    this.giftName = tvGiftName;
    this.giftSend = tvGiftSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id. Because id is reassigned before
   * each lookup, it still holds the missing id when the block is left, so the error names only the
   * first missing view.
   */
  @NonNull
  public static MsgItemMsgGiftLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_pic;
      ImageView giftPic = rootView.findViewById(id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header's own children are resolved here, before any lookup that follows in this row.
      MsgItemCommonLeftHeadBinding binding_layoutHead = MsgItemCommonLeftHeadBinding.bind(layoutHead);

      id = R.id.msg_item_gift;
      ConstraintLayout msgItemGift = rootView.findViewById(id);
      if (msgItemGift == null) {
        break missingId;
      }

      // The root itself is the row container. This cast throws ClassCastException, not the
      // missing-view error, if the root is not a ConstraintLayout.
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      StateTextView tvGiftSend = rootView.findViewById(id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new MsgItemMsgGiftLeftBinding((ConstraintLayout) rootView, giftPic,
          binding_layoutHead, msgItemGift, msgItemRoot, msgItemTime, tvGiftCount, tvGiftName,
          tvGiftSend, tvTip);
    }
    // Converts the numeric id to its full resource name, so a missing tv_tip gives a message
    // ending in a name of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
