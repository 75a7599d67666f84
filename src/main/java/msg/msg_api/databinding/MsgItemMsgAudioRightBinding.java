/*
 * Binds a right-side audio message item under a ConstraintLayout root: an included head layout
 * bound through MsgItemCommonRightHeadBinding, an AudioView and a time text. bind checks them in
 * that order and throws, naming the first missing id; the holder keeps the root and the audio
 * view.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.AudioView;

import msg.msg_api.R;

public final class MsgItemMsgAudioRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AudioView audio;

  public MsgItemMsgAudioRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgItemCommonRightHeadBinding layoutHead,
      @NonNull AudioView msgItemAudio, @NonNull ConstraintLayout msgItemLayout,
      @NonNull TextView msgItemTime) {
    this.root = rootView;
    this.audio = msgItemAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemMsgAudioRightBinding bind(@NonNull View rootView) {
    int id = R.id.layout_head;
    View layoutHead = rootView.findViewById(id);
    if (layoutHead != null) {
      // The nested head binding is built before the audio lookup, so any exception from it
      // propagates before msg_item_audio is checked.
      MsgItemCommonRightHeadBinding binding = MsgItemCommonRightHeadBinding.bind(layoutHead);
      id = R.id.msg_item_audio;
      AudioView msgItemAudio = rootView.findViewById(id);
      if (msgItemAudio != null) {
        // The same root object is passed as both rootView and msgItemLayout; the cast runs only
        // after the head and audio lookups succeed.
        ConstraintLayout msgItemLayout = (ConstraintLayout) rootView;
        id = R.id.msg_item_time;
        TextView msgItemTime = rootView.findViewById(id);
        if (msgItemTime != null) {
          return new MsgItemMsgAudioRightBinding(msgItemLayout, binding, msgItemAudio,
              msgItemLayout, msgItemTime);
        }
      }
    }
    // If msg_item_time is absent, id still names it here, and the message reports that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
