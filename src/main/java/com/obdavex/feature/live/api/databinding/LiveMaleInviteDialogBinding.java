/*
 * Gives typed access to the views of an invite dialog layout whose root is a FrameLayout. inflate
 * creates the layout and passes it to bind. bind looks up each required view by id in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find. The instance only stores references and sets nothing on the views.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.api.R;
import com.obdavex.member.common.view.CustomVideoView;
import com.obdavex.member.common.view.EmptyControlVideoView;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

/**
 * Every field is final and set once in the constructor, so each inflated view tree needs its own
 * binding.
 */
public final class LiveMaleInviteDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final StateRelativeLayout layoutAccept;

  @NonNull
  public final StateRelativeLayout layoutAcceptSecret;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final View viewCoverBottom;

  @NonNull
  public final EmptyControlVideoView vvFullScreen;

  @NonNull
  public final CustomVideoView vvFullScreenSpare;

  /**
   * Assigns the arguments as given with no null checks, so a caller that skips bind must supply
   * every view itself.
   */
  public LiveMaleInviteDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull StateRelativeLayout layoutAccept,
      @NonNull StateRelativeLayout layoutAcceptSecret, @NonNull CardView layoutContent,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvUserInfo,
      @NonNull View viewCoverBottom, @NonNull EmptyControlVideoView vvFullScreen,
      @NonNull CustomVideoView vvFullScreenSpare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.layoutAccept = layoutAccept;
    this.layoutAcceptSecret = layoutAcceptSecret;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvUserInfo = tvUserInfo;
    this.viewCoverBottom = viewCoverBottom;
    this.vvFullScreen = vvFullScreen;
    this.vvFullScreenSpare = vvFullScreenSpare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMaleInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, then adds the view by
    // hand; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_male_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required id throws here rather than on later
    // use.
    return bind(root);
  }

  @NonNull
  public static LiveMaleInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id holds the id of the missing view;
    // findViewById also matches rootView itself.
    missingId: {
      id = R.id.iv_close;
      // The cast assumes the view with this id is an ImageView; a view of another type throws
      // ClassCastException instead of taking the missing-id path.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_accept;
      StateRelativeLayout layoutAccept = (StateRelativeLayout) rootView.findViewById(id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.layout_accept_secret;
      StateRelativeLayout layoutAcceptSecret = (StateRelativeLayout) rootView.findViewById(id);
      if (layoutAcceptSecret == null) {
        break missingId;
      }

      // This view must be present and be a CardView, or bind fails like any other missing view.
      id = R.id.layout_content;
      CardView layoutContent = (CardView) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = (TextView) rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_cover_bottom;
      View viewCoverBottom = rootView.findViewById(id);
      if (viewCoverBottom == null) {
        break missingId;
      }

      id = R.id.vv_full_screen;
      EmptyControlVideoView vvFullScreen = (EmptyControlVideoView) rootView.findViewById(id);
      if (vvFullScreen == null) {
        break missingId;
      }

      id = R.id.vv_full_screen_spare;
      CustomVideoView vvFullScreenSpare = (CustomVideoView) rootView.findViewById(id);
      if (vvFullScreenSpare == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout for getRoot, so the layout's root must be a FrameLayout.
      return new LiveMaleInviteDialogBinding((FrameLayout) rootView, ivClose, ivHead, layoutAccept,
          layoutAcceptSecret, layoutContent, tvInfo, tvName, tvUserInfo, viewCoverBottom,
          vvFullScreen, vvFullScreenSpare);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, for example one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
