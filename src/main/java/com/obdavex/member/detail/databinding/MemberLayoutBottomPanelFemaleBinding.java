/*
 * Wraps an inflated bottom-panel view after checking that six required child views exist. It keeps
 * the send buttons, the send-message view and the top spacer as fields for callers.
 */
package com.obdavex.member.detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.detail.R;

public final class MemberLayoutBottomPanelFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sendMsgButton;

  @NonNull
  public final TextView sendVideoButton;

  /**
   * The same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View sendMsgView;

  @NonNull
  public final View vTopBlank;

  public MemberLayoutBottomPanelFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sendMsgButton, @NonNull TextView sendVideoButton,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivCallVideo,
      @NonNull TextView tvVideoCall, @NonNull View sendMsgView, @NonNull View vTopBlank) {
    this.rootView = rootView;
    this.sendMsgButton = sendMsgButton;
    this.sendVideoButton = sendVideoButton;
    this.rootLayout = rootLayout;
    this.sendMsgView = sendMsgView;
    this.vTopBlank = vTopBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLayoutBottomPanelFemaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in a fixed order and the first missing one wins; if btn_send_video and
    // v_send_msg are both absent, the message names btn_send_video.
    missingId: {
      id = R.id.btn_send_msg2;
      TextView sendMsgButton = rootView.findViewById(id);
      if (sendMsgButton == null) {
        break missingId;
      }

      id = R.id.btn_send_video;
      TextView sendVideoButton = rootView.findViewById(id);
      if (sendVideoButton == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root of the wrong type throws ClassCastException
      // only once both send buttons were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The video-call icon and label are required as well; a missing one ends binding with its
      // id.
      id = R.id.iv_call_video;
      ImageView ivCallVideo = rootView.findViewById(id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = rootView.findViewById(id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.v_send_msg;
      View sendMsgView = rootView.findViewById(id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.v_top_blank2;
      View vTopBlank = rootView.findViewById(id);
      if (vTopBlank == null) {
        break missingId;
      }

      return new MemberLayoutBottomPanelFemaleBinding((ConstraintLayout) rootView, sendMsgButton,
          sendVideoButton, rootLayout, ivCallVideo, tvVideoCall, sendMsgView, vTopBlank);
    }
    // getResourceName turns the saved id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
