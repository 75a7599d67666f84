/*
 * View binding for the room layout of the gift panel, which adds a member panel, an avatar
 * sub-panel and two tab labels to the ids GiftPanelBinding uses. bind resolves thirteen child ids
 * in a fixed order and throws a NullPointerException naming the first one not found. When all of
 * them exist it builds the binding with the root cast to RelativeLayout. Seven views are kept as
 * public fields, and the root is reachable only through getRoot.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.gift.view.panel.R;
import com.obdavex.business.gift.view.panel.memberpanel.GiftMemberPView;
import com.obdavex.business.gift.view.panel.subpanel.GiftSubPClassicView;

public final class GiftPanelRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyRoseText;

  @NonNull
  public final TextView giftAmountText;

  @NonNull
  public final GiftMemberPView memberPanelView;

  /**
   * Both sub-panels have the GiftSubPClassicView type and differ only by the id they are found
   * under: gift_sub_panel_avatar here, gift_sub_panel_classic below.
   */
  @NonNull
  public final GiftSubPClassicView avatarSubPanelView;

  @NonNull
  public final GiftSubPClassicView classicSubPanelView;

  /**
   * Found under gift_tvAvatarTab; classicTabText below comes from gift_tvClassicTab.
   */
  @NonNull
  public final TextView avatarTabText;

  @NonNull
  public final TextView classicTabText;

  /**
   * Parameters follow bind's lookup order with the root first, so memberPanelView comes before
   * giftPanelMemberWrapper; all fourteen are marked non-null.
   */
  public GiftPanelRoomBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyRoseText,
      @NonNull TextView giftAmountText, @NonNull FrameLayout giftPanelBannerWrapper,
      @NonNull RelativeLayout giftPanelContent, @NonNull FrameLayout giftPanelListLayout,
      @NonNull GiftMemberPView memberPanelView, @NonNull FrameLayout giftPanelMemberWrapper,
      @NonNull GiftSubPClassicView avatarSubPanelView, @NonNull GiftSubPClassicView classicSubPanelView,
      @NonNull LinearLayout giftTabWrapper, @NonNull RelativeLayout giftTabsPanel,
      @NonNull TextView avatarTabText, @NonNull TextView classicTabText) {
    this.rootView = rootView;
    this.buyRoseText = buyRoseText;
    this.giftAmountText = giftAmountText;
    this.memberPanelView = memberPanelView;
    this.avatarSubPanelView = avatarSubPanelView;
    this.classicSubPanelView = classicSubPanelView;
    this.avatarTabText = avatarTabText;
    this.classicTabText = classicTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelRoomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buy_rose;
      TextView buyRoseText = rootView.findViewById(id);
      if (buyRoseText == null) {
        break missingId;
      }

      id = R.id.gift_item_gift_amount;
      TextView giftAmountText = rootView.findViewById(id);
      if (giftAmountText == null) {
        break missingId;
      }

      id = R.id.gift_panel_banner_wrapper;
      FrameLayout giftPanelBannerWrapper = rootView.findViewById(id);
      if (giftPanelBannerWrapper == null) {
        break missingId;
      }

      id = R.id.gift_panel_content;
      RelativeLayout giftPanelContent = rootView.findViewById(id);
      if (giftPanelContent == null) {
        break missingId;
      }

      id = R.id.gift_panel_list_layout;
      FrameLayout giftPanelListLayout = rootView.findViewById(id);
      if (giftPanelListLayout == null) {
        break missingId;
      }

      // The member panel is looked up before its wrapper, so a layout lacking both reports
      // gift_panel_member.
      id = R.id.gift_panel_member;
      GiftMemberPView memberPanelView = rootView.findViewById(id);
      if (memberPanelView == null) {
        break missingId;
      }

      id = R.id.gift_panel_member_wrapper;
      FrameLayout giftPanelMemberWrapper = rootView.findViewById(id);
      if (giftPanelMemberWrapper == null) {
        break missingId;
      }

      id = R.id.gift_sub_panel_avatar;
      // A view under this id that is not a GiftSubPClassicView throws ClassCastException at the
      // assignment, not the missing-view error.
      GiftSubPClassicView avatarSubPanelView = rootView.findViewById(id);
      if (avatarSubPanelView == null) {
        break missingId;
      }

      id = R.id.gift_sub_panel_classic;
      GiftSubPClassicView classicSubPanelView = rootView.findViewById(id);
      if (classicSubPanelView == null) {
        break missingId;
      }

      id = R.id.gift_tab_wrapper;
      LinearLayout giftTabWrapper = rootView.findViewById(id);
      if (giftTabWrapper == null) {
        break missingId;
      }

      id = R.id.gift_tabs_panel;
      RelativeLayout giftTabsPanel = rootView.findViewById(id);
      if (giftTabsPanel == null) {
        break missingId;
      }

      id = R.id.gift_tvAvatarTab;
      TextView avatarTabText = rootView.findViewById(id);
      if (avatarTabText == null) {
        break missingId;
      }

      id = R.id.gift_tvClassicTab;
      TextView classicTabText = rootView.findViewById(id);
      if (classicTabText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GiftPanelRoomBinding((RelativeLayout) rootView, buyRoseText, giftAmountText,
          giftPanelBannerWrapper, giftPanelContent, giftPanelListLayout, memberPanelView,
          giftPanelMemberWrapper, avatarSubPanelView, classicSubPanelView, giftTabWrapper,
          giftTabsPanel, avatarTabText, classicTabText);
    }
    // Example: if only gift_tvClassicTab is absent, all twelve earlier lookups pass, id is left at
    // R.id.gift_tvClassicTab and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
