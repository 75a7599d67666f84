/*
 * Wraps an audio item layout whose root is a LinearLayout, holding typed references to its three
 * icons and two duration labels. The static bind method looks up each child by resource ID under
 * the given root and passes them to the constructor. If any lookup returns null it stops and
 * throws, naming the missing resource.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewItemAudioViewBinding implements ViewBinding {
  @NonNull
  public final ImageView audioItemFirstIcon;

  @NonNull
  public final ImageView audioItemIcon;

  @NonNull
  public final ImageView audioItemSecondIcon;

  @NonNull
  public final LinearLayout layoutAudioItem;

  @NonNull
  public final TextView tvAudioItemLeftDuration;

  @NonNull
  public final TextView tvAudioItemRightDuration;

  /**
   * The rootView argument is not stored; bind passes the same object as layoutAudioItem, which is
   * what getRoot returns.
   */
  public MsgViewItemAudioViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioItemFirstIcon, @NonNull ImageView audioItemIcon,
      @NonNull ImageView audioItemSecondIcon, @NonNull LinearLayout layoutAudioItem,
      @NonNull TextView tvAudioItemLeftDuration, @NonNull TextView tvAudioItemRightDuration) {
    this.audioItemFirstIcon = audioItemFirstIcon;
    this.audioItemIcon = audioItemIcon;
    this.audioItemSecondIcon = audioItemSecondIcon;
    this.layoutAudioItem = layoutAudioItem;
    this.tvAudioItemLeftDuration = tvAudioItemLeftDuration;
    this.tvAudioItemRightDuration = tvAudioItemRightDuration;
  }

  // The root view is the same layout as layoutAudioItem.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layoutAudioItem;
  }

  @NonNull
  public static MsgViewItemAudioViewBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it still holds the ID that was not
    // found; if audio_item_icon is absent, the exception names audio_item_icon.
    int id;
    missingId: {
      id = R.id.audio_item_first_icon;
      ImageView audioItemFirstIcon = rootView.findViewById(id);
      if (audioItemFirstIcon == null) {
        break missingId;
      }

      id = R.id.audio_item_icon;
      ImageView audioItemIcon = rootView.findViewById(id);
      if (audioItemIcon == null) {
        break missingId;
      }

      id = R.id.audio_item_second_icon;
      ImageView audioItemSecondIcon = rootView.findViewById(id);
      if (audioItemSecondIcon == null) {
        break missingId;
      }

      // The root itself serves as layoutAudioItem, so the view passed in must be a LinearLayout or
      // this cast throws ClassCastException, after the three icon checks have passed.
      LinearLayout layoutAudioItem = (LinearLayout) rootView;

      id = R.id.tv_audio_item_left_duration;
      TextView tvAudioItemLeftDuration = rootView.findViewById(id);
      if (tvAudioItemLeftDuration == null) {
        break missingId;
      }

      id = R.id.tv_audio_item_right_duration;
      TextView tvAudioItemRightDuration = rootView.findViewById(id);
      if (tvAudioItemRightDuration == null) {
        break missingId;
      }

      return new MsgViewItemAudioViewBinding((LinearLayout) rootView, audioItemFirstIcon,
          audioItemIcon, audioItemSecondIcon, layoutAudioItem, tvAudioItemLeftDuration,
          tvAudioItemRightDuration);
    }
    // getResourceName turns the leftover integer ID into its full resource name, so the message
    // shows a readable entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
