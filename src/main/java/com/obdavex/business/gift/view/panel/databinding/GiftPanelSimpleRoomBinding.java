/*
 * Binds the simple-room gift panel layout, whose ConstraintLayout root holds one classic sub-panel
 * view. bind finds that view below the root and then either returns a binding that keeps both, or
 * throws an exception that names the missing id.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.gift.view.panel.R;
import com.obdavex.business.gift.view.panel.subpanel.GiftSubPClassicView;

/**
 * View binding for gift_panel_simple_room, the gift panel of a simple room: one classic sub-panel.
 */
public final class GiftPanelSimpleRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftSubPClassicView giftSubPanelSimpleRoom;

  private GiftPanelSimpleRoomBinding(@NonNull ConstraintLayout rootView, @NonNull GiftSubPClassicView giftSubPanelSimpleRoom) {
    this.rootView = rootView;
    this.giftSubPanelSimpleRoom = giftSubPanelSimpleRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets a failed lookup jump to the throw with id still set. The root is cast
   * to ConstraintLayout, so a root of any other type throws ClassCastException instead.
   */
  @NonNull
  public static GiftPanelSimpleRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_sub_panel_simple_room;
      GiftSubPClassicView giftSubPanelSimpleRoom = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelSimpleRoom == null) {
        break missingId;
      }

      return new GiftPanelSimpleRoomBinding((ConstraintLayout) rootView, giftSubPanelSimpleRoom);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
