/*
 * Wraps the views of an audio record button under a RelativeLayout root: a FrameLayout button with
 * an icon, two hint TextViews and a CircleProgressView. bind, the only factory here, resolves six
 * child IDs in order and builds the binding only if each is present; the first absent ID stops the
 * lookups and is reported in a NullPointerException. A caller must inflate the layout itself and
 * pass its root to bind before using the fields.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsavo.view.CircleProgressView;

import msg.msg_api.R;

public final class MsgViewAudioRecordBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout audioBtn;

  @NonNull
  public final ImageView audioBtnIcon;

  @NonNull
  public final TextView audioHint;

  @NonNull
  public final TextView tvActionHint;

  @NonNull
  public final CircleProgressView viewTime;

  /**
   * The constructor is public and does no checks; bind is the path that guarantees each view
   * exists.
   */
  public MsgViewAudioRecordBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout audioBtn, @NonNull ImageView audioBtnIcon, @NonNull TextView audioHint,
      @NonNull RelativeLayout layoutAudio, @NonNull TextView tvActionHint,
      @NonNull CircleProgressView viewTime) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.audioBtnIcon = audioBtnIcon;
    this.audioHint = audioHint;
    this.tvActionHint = tvActionHint;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewAudioRecordBtnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before every lookup so that after a break it identifies the missing view,
    // for example tv_action_hint if only that view is absent.
    missingId: {
      id = R.id.audio_btn;
      FrameLayout audioBtn = rootView.findViewById(id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.audio_btn_icon;
      ImageView audioBtnIcon = rootView.findViewById(id);
      if (audioBtnIcon == null) {
        break missingId;
      }

      id = R.id.audio_hint;
      TextView audioHint = rootView.findViewById(id);
      if (audioHint == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      RelativeLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.tv_action_hint;
      TextView tvActionHint = rootView.findViewById(id);
      if (tvActionHint == null) {
        break missingId;
      }

      id = R.id.view_time;
      CircleProgressView viewTime = rootView.findViewById(id);
      if (viewTime == null) {
        break missingId;
      }

      // The RelativeLayout cast means the layout's top element must be that type, or a
      // ClassCastException escapes instead of the missing-view error.
      return new MsgViewAudioRecordBtnBinding((RelativeLayout) rootView, audioBtn, audioBtnIcon,
          audioHint, layoutAudio, tvActionHint, viewTime);
    }
    // Reached only through a break, so id holds one of the six IDs above, turned into its
    // type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
