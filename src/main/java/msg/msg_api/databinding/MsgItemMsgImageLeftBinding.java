/*
 * Binds a left-side image message row, keeping the image and a coin hint, made of a container and
 * its text, as public final fields. bind first binds the nested header through
 * MsgItemCommonLeftHeadBinding. It then finds each remaining child of the inflated root by id, in
 * a fixed order, and throws NullPointerException naming the first id it cannot find.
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

public final class MsgItemMsgImageLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the coin hint; coinHint below is the text inside it, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout hintCoin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView coinHint;

  public MsgItemMsgImageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonLeftHeadBinding layoutHead, @NonNull LinearLayout msgItemHintCoin,
      @NonNull ImageView msgItemImage, @NonNull ConstraintLayout msgItemRoot,
      @NonNull TextView msgItemTime, @NonNull TextView tvCoinHint) {
    this.rootView = rootView;
    this.hintCoin = msgItemHintCoin;
    this.image = msgItemImage;
    this.coinHint = tvCoinHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The header is bound before any other child is looked up, so a missing layout_head is reported
   * even if later ids are also absent. Each step sets id before its lookup, so the error names
   * whichever id broke out first.
   */
  @NonNull
  public static MsgItemMsgImageLeftBinding bind(@NonNull View rootView) {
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

      id = R.id.msg_item_image;
      ImageView msgItemImage = rootView.findViewById(id);
      if (msgItemImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, which is a
      // different failure from a missing child.
      ConstraintLayout msgItemRoot = (ConstraintLayout) rootView;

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

      return new MsgItemMsgImageLeftBinding((ConstraintLayout) rootView, binding_layoutHead,
          msgItemHintCoin, msgItemImage, msgItemRoot, msgItemTime, tvCoinHint);
    }
    // Resolves the stored id into a full resource name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
