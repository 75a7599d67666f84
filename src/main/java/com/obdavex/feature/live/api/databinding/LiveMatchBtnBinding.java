/*
 * Binds a match button layout rooted at a ConstraintLayout. It checks four ids in turn and throws
 * on the first one not found. Once built, it keeps the root private behind getRoot and exposes the
 * SVGA avatar and two text views.
 */
package com.obdavex.feature.live.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class LiveMatchBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitSVGAImageView avatarView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView subTitleTv;

  public LiveMatchBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitSVGAImageView avatarView, @NonNull ConstraintLayout content,
      @NonNull TextView stateText, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.stateText = stateText;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a bind entry point is offered, so the caller must inflate the layout and pass its root
   * view.
   */
  @NonNull
  public static LiveMatchBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the id that failed; for example,
    // if R.id.state is missing, avatar and content were already found and the error names state.
    missingId: {
      id = R.id.avatar;
      UiKitSVGAImageView avatarView = (UiKitSVGAImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.state;
      TextView stateText = (TextView) rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's root to be a ConstraintLayout.
      return new LiveMatchBtnBinding((ConstraintLayout) rootView, avatarView, content, stateText,
          subTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
