/*
 * Binds the member panel layout: a ConstraintLayout root with an avatar ImageView and three
 * TextViews for the description, the name and the panel name. inflate builds the tree, optionally
 * adds it to a parent, and then hands it to bind. bind finds the four children in a fixed order
 * and builds the binding only when all of them are present.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.gift.view.panel.R;

/**
 * View binding for gift_view_member_panel: the receiver's avatar, name and description over the gift panel.
 */
public final class GiftViewMemberPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftMemberAvatar;

  @NonNull
  public final TextView giftMemberDesc;

  @NonNull
  public final TextView giftMemberName;

  @NonNull
  public final TextView giftMemberPanelName;

  private GiftViewMemberPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftMemberAvatar, @NonNull TextView giftMemberDesc, @NonNull TextView giftMemberName, @NonNull TextView giftMemberPanelName) {
    this.rootView = rootView;
    this.giftMemberAvatar = giftMemberAvatar;
    this.giftMemberDesc = giftMemberDesc;
    this.giftMemberName = giftMemberName;
    this.giftMemberPanelName = giftMemberPanelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because inflation runs with attach set to false, the parent only supplies layout params there.
   * Attaching happens afterwards through addView, so passing attachToParent as true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static GiftViewMemberPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_view_member_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMemberPanelBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it at the first missing view. If the avatar
    // and description are found but gift_member_name is absent, the message names
    // gift_member_name, and gift_member_panel_name is never looked up.
    int id;
    missingId: {
      id = R.id.gift_member_avatar;
      ImageView giftMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberAvatar == null) {
        break missingId;
      }

      id = R.id.gift_member_desc;
      TextView giftMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberDesc == null) {
        break missingId;
      }

      id = R.id.gift_member_name;
      TextView giftMemberName = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberName == null) {
        break missingId;
      }

      id = R.id.gift_member_panel_name;
      TextView giftMemberPanelName = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberPanelName == null) {
        break missingId;
      }

      // This line is reached only when all four views are found. The cast assumes the root is a
      // ConstraintLayout.
      return new GiftViewMemberPanelBinding((ConstraintLayout) rootView, giftMemberAvatar, giftMemberDesc, giftMemberName, giftMemberPanelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
