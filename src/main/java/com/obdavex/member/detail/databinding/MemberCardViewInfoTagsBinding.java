/*
 * Wraps an inflated info-tags view so callers get its root and its flow layout of tags. bind first
 * checks that the title text and the tag container exist under that root.
 */
package com.obdavex.member.detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.detail.R;
import com.daltavia.core.uikit.view.BaseFlowLayout;

/**
 * Binds the card info tags block. The root view itself serves as cardInfoTagsLayout and must be a
 * LinearLayout.
 */
public final class MemberCardViewInfoTagsBinding implements ViewBinding {
  /**
   * The same object as cardInfoTagsLayout; getRoot returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardInfoTagsLayout;

  @NonNull
  public final BaseFlowLayout tagsLayout;

  public MemberCardViewInfoTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardInfoTagsLayout, @NonNull TextView vgTitle,
      @NonNull BaseFlowLayout tagsLayout) {
    this.rootView = rootView;
    this.cardInfoTagsLayout = cardInfoTagsLayout;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardViewInfoTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout cardInfoTagsLayout = (LinearLayout) rootView;

      id = R.id.card_info_tags_title_tv;
      TextView vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }

      id = R.id.card_info_tags_vg;
      BaseFlowLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      return new MemberCardViewInfoTagsBinding((LinearLayout) rootView, cardInfoTagsLayout, vgTitle, tagsLayout);
    }
    // Example: if card_info_tags_vg is absent, id still holds that resource, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
