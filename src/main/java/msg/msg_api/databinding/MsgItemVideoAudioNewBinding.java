/*
 * Binds an already inflated msg_item_video_audio_new tree with a RelativeLayout root; there is no
 * inflate, so callers inflate the layout themselves and pass its root to bind. bind checks six ids
 * in a fixed order. If all are found it keeps btnCall, ivBtn, tvContent and tvTitle as fields;
 * otherwise it throws NullPointerException naming the first id that is absent.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemVideoAudioNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public MsgItemVideoAudioNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCall, @NonNull ImageView ivBtn, @NonNull ImageView ivCardBg,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivBtn = ivBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MsgItemVideoAudioNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set to the id being sought before each lookup, so the first absent view ends the block
    // with id naming it. For example, a missing iv_card_bg skips the layout_root, tv_content and
    // tv_title lookups.
    missingId: {
      id = R.id.btn_call;
      LinearLayout btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = rootView.findViewById(id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new MsgItemVideoAudioNewBinding((RelativeLayout) rootView, btnCall, ivBtn, ivCardBg,
          layoutRoot, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
