/*
 * Binds a right-side text message item under a ConstraintLayout root: an included head layout
 * bound through MsgItemCommonRightHeadBinding, a UiKitEmojiconGifTextView for the message and a
 * time text. bind resolves them in order and throws, naming the first missing id; the holder keeps
 * the root and the text view.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;

import msg.msg_api.R;

public final class MsgItemMsgBothSideRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final UiKitEmojiconGifTextView text;

  public MsgItemMsgBothSideRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonRightHeadBinding layoutHead,
      @NonNull ConstraintLayout msgItemLayout,
      @NonNull UiKitEmojiconGifTextView msgItemText,
      @NonNull TextView msgItemTime) {
    this.root = rootView;
    this.text = msgItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemMsgBothSideRightBinding bind(@NonNull View rootView) {
    int id = R.id.layout_head;
    View layoutHead = rootView.findViewById(id);
    if (layoutHead != null) {
      // The nested head binding is built first, so any exception from it propagates before
      // msg_item_text is checked.
      MsgItemCommonRightHeadBinding binding = MsgItemCommonRightHeadBinding.bind(layoutHead);
      // The cast runs before the text lookup, so a root of another type fails after the head is
      // bound but before msg_item_text is looked up.
      ConstraintLayout msgItemLayout = (ConstraintLayout) rootView;
      id = R.id.msg_item_text;
      // The result is cast on assignment: a view of another class under msg_item_text fails with
      // ClassCastException, not the missing-view error.
      UiKitEmojiconGifTextView msgItemText = rootView.findViewById(id);
      if (msgItemText != null) {
        id = R.id.msg_item_time;
        TextView msgItemTime = rootView.findViewById(id);
        if (msgItemTime != null) {
          return new MsgItemMsgBothSideRightBinding(msgItemLayout, binding, msgItemLayout,
              msgItemText, msgItemTime);
        }
      }
    }
    // If msg_item_time is absent, id names it here and the message reports that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
