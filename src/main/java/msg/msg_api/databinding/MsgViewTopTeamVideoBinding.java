/*
 * Binds a pinned team-video row rooted at a ConstraintLayout with an image, an animated video view
 * and a description text. bind looks up three child ids and uses the root itself as
 * layoutTeamVideo; only that layout and the video view are kept.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;

import msg.msg_api.R;

public final class MsgViewTopTeamVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTeamVideo;

  @NonNull
  public final UiKitLiveVideoSvgView svgView;

  /**
   * imageRight and tvConversationTopDesc are validated by bind but not stored.
   */
  public MsgViewTopTeamVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRight, @NonNull ConstraintLayout layoutTeamVideo,
      @NonNull UiKitLiveVideoSvgView svgView, @NonNull TextView tvConversationTopDesc) {
    this.rootView = rootView;
    this.layoutTeamVideo = layoutTeamVideo;
    this.svgView = svgView;
  }

  @NonNull
  public static MsgViewTopTeamVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      // No id lookup here, since the root doubles as layoutTeamVideo; this cast runs before the
      // svg check, so a non-ConstraintLayout root throws ClassCastException even if later views
      // are also missing.
      ConstraintLayout layoutTeamVideo = (ConstraintLayout) rootView;

      id = R.id.msg_SvgView;
      UiKitLiveVideoSvgView svgView = rootView.findViewById(id);
      if (svgView == null) {
        break missingId;
      }

      id = R.id.tv_conversation_top_desc;
      TextView tvConversationTopDesc = rootView.findViewById(id);
      if (tvConversationTopDesc == null) {
        break missingId;
      }

      // rootView and layoutTeamVideo end up referring to the same view.
      return new MsgViewTopTeamVideoBinding((ConstraintLayout) rootView, imageRight,
          layoutTeamVideo, svgView, tvConversationTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
