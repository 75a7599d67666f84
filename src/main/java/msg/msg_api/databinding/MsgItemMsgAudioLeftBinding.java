/*
 * Binds a left-side audio message item under a ConstraintLayout root. Its parts are an included
 * head layout bound by its own binding class, an AudioView, a coin hint container, a coin hint
 * text and a time text. bind resolves them in order and throws, naming the first absent id. The
 * fields expose the root, the audio view, the hint container and the hint text.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.AudioView;

import msg.msg_api.R;

public final class MsgItemMsgAudioLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AudioView audio;
  @NonNull
  public final LinearLayout hintCoin;
  @NonNull
  public final TextView coinHint;

  public MsgItemMsgAudioLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonLeftHeadBinding layoutHead,
      @NonNull AudioView msgItemAudio, @NonNull LinearLayout msgItemHintCoin,
      @NonNull ConstraintLayout msgItemLayout, @NonNull TextView msgItemTime,
      @NonNull TextView tvCoinHint) {
    this.root = rootView;
    this.audio = msgItemAudio;
    this.hintCoin = msgItemHintCoin;
    this.coinHint = tvCoinHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemMsgAudioLeftBinding bind(@NonNull View rootView) {
    int id = R.id.layout_head;
    View layoutHead = rootView.findViewById(id);
    if (layoutHead != null) {
      // The head view goes to MsgItemCommonLeftHeadBinding.bind before the next lookup, so any
      // exception from that call leaves this bind before msg_item_audio is checked.
      MsgItemCommonLeftHeadBinding binding = MsgItemCommonLeftHeadBinding.bind(layoutHead);
      id = R.id.msg_item_audio;
      AudioView msgItemAudio = rootView.findViewById(id);
      if (msgItemAudio != null) {
        id = R.id.msg_item_hint_coin;
        LinearLayout msgItemHintCoin = rootView.findViewById(id);
        if (msgItemHintCoin != null) {
          // The root serves as both rootView and msgItemLayout. The cast comes after the first
          // three lookups, so a root of another type fails only once those pass.
          ConstraintLayout msgItemLayout = (ConstraintLayout) rootView;
          id = R.id.msg_item_time;
          TextView msgItemTime = rootView.findViewById(id);
          if (msgItemTime != null) {
            id = R.id.tv_coin_hint;
            TextView tvCoinHint = rootView.findViewById(id);
            if (tvCoinHint != null) {
                return new MsgItemMsgAudioLeftBinding(msgItemLayout, binding, msgItemAudio,
                    msgItemHintCoin,
                    msgItemLayout, msgItemTime, tvCoinHint);
            }
          }
        }
      }
    }
    // If, for example, tv_coin_hint is absent, id still holds R.id.tv_coin_hint here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
