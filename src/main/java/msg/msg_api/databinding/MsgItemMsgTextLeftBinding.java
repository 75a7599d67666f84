/*
 * Binds a left-side text message row whose text view is a UiKitEmojiconGifTextView, keeping the
 * text and a coin hint as fields. bind binds the nested header through
 * MsgItemCommonLeftHeadBinding first. It then finds the coin hint area, text, time and coin hint
 * text by id, and throws at the first id that is absent.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;

import msg.msg_api.R;

public final class MsgItemMsgTextLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hintCoin;

  /**
   * The view at msg_item_text must be a UiKitEmojiconGifTextView or a subclass; a plain TextView
   * there makes bind fail with ClassCastException on assignment.
   */
  @NonNull
  public final UiKitEmojiconGifTextView text;

  @NonNull
  public final TextView coinHint;

  public MsgItemMsgTextLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonLeftHeadBinding layoutHead, @NonNull LinearLayout msgItemHintCoin,
      @NonNull ConstraintLayout msgItemRoot, @NonNull UiKitEmojiconGifTextView msgItemText,
      @NonNull TextView msgItemTime, @NonNull TextView tvCoinHint) {
    this.rootView = rootView;
    this.hintCoin = msgItemHintCoin;
    this.text = msgItemText;
    this.coinHint = tvCoinHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup sets id first, so whichever child is missing first stays in id when the labeled
   * block is left, and only that one is reported.
   */
  @NonNull
  public static MsgItemMsgTextLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      MsgItemCommonLeftHeadBinding binding_layoutHead = MsgItemCommonLeftHeadBinding.bind(layoutHead);

      id = R.id.msg_item_hint_coin;
      LinearLayout msgItemHintCoin = rootView.findViewById(id);
      if (msgItemHintCoin == null) {
        break missingId;
      }

      // The root is cast before msg_item_text is looked up; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

      id = R.id.msg_item_text;
      UiKitEmojiconGifTextView msgItemText = rootView.findViewById(id);
      if (msgItemText == null) {
        break missingId;
      }

      id = R.id.msg_item_time;
      TextView msgItemTime = rootView.findViewById(id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = rootView.findViewById(id);
      if (tvCoinHint == null) {
        break missingId;
      }

      return new MsgItemMsgTextLeftBinding((ConstraintLayout) rootView, binding_layoutHead,
          msgItemHintCoin, msgItemRoot, msgItemText, msgItemTime, tvCoinHint);
    }
    // Builds the message from the first missing id's resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
