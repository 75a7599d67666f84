/*
 * Binds a right-side text message row and keeps only its UiKitEmojiconGifTextView as a field
 * beside the root. bind binds the nested header through MsgItemCommonRightHeadBinding. It then
 * requires msg_item_text and msg_item_time, and throws at the first that is missing.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;

import msg.msg_api.R;

public final class MsgItemMsgTextRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitEmojiconGifTextView text;

  public MsgItemMsgTextRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonRightHeadBinding layoutHead, @NonNull ConstraintLayout msgItemRoot,
      @NonNull UiKitEmojiconGifTextView msgItemText, @NonNull TextView msgItemTime) {
    this.rootView = rootView;
    this.text = msgItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The three checks run in order: layout_head, msg_item_text, msg_item_time. The id left in place
   * when the block breaks is the one named in the error.
   */
  @NonNull
  public static MsgItemMsgTextRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      MsgItemCommonRightHeadBinding binding_layoutHead = MsgItemCommonRightHeadBinding.bind(layoutHead);

      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_text;
      // Declared as UiKitEmojiconGifTextView, so a view of another type at this id fails with
      // ClassCastException rather than the missing-view error.
      UiKitEmojiconGifTextView msgItemText = rootView.findViewById(id);
      if (msgItemText == null) {
        break missingId;
      }

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      return new MsgItemMsgTextRightBinding((ConstraintLayout) rootView, binding_layoutHead,
          msgItemRoot, msgItemText, msgItemTime);
    }
    // Looks up the resource name of the failing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
