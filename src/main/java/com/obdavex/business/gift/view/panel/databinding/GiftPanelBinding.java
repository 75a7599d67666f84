/*
 * View binding for the gift panel layout, built by bind from a root that is already inflated. bind
 * looks up nine child ids in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it; otherwise it constructs the binding with the root cast to
 * RelativeLayout. Only the buy-rose text, the amount text and the classic sub-panel are stored as
 * fields, but all nine views must exist for bind to succeed.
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
import com.obdavex.business.gift.view.panel.subpanel.GiftSubPClassicView;

public final class GiftPanelBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyRoseText;

  @NonNull
  public final TextView giftAmountText;

  @NonNull
  public final GiftSubPClassicView subPanelClassicView;

  public GiftPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyRoseText,
      @NonNull TextView giftAmountText, @NonNull FrameLayout giftPanelBannerWrapper,
      @NonNull RelativeLayout giftPanelContent, @NonNull FrameLayout giftPanelListLayout,
      @NonNull FrameLayout giftPanelMemberWrapper, @NonNull GiftSubPClassicView subPanelClassicView,
      @NonNull LinearLayout giftTabWrapper, @NonNull RelativeLayout giftTabsPanel) {
    this.rootView = rootView;
    this.buyRoseText = buyRoseText;
    this.giftAmountText = giftAmountText;
    this.subPanelClassicView = subPanelClassicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, for example buy_rose before gift_item_gift_amount.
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

      id = R.id.gift_panel_member_wrapper;
      FrameLayout giftPanelMemberWrapper = rootView.findViewById(id);
      if (giftPanelMemberWrapper == null) {
        break missingId;
      }

      id = R.id.gift_sub_panel_classic;
      // findViewById's generic result is cast to the variable's type, so a view under this id that
      // is not a GiftSubPClassicView throws ClassCastException rather than the missing-view error.
      GiftSubPClassicView subPanelClassicView = rootView.findViewById(id);
      if (subPanelClassicView == null) {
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

      // Constructor arguments follow the lookup order, and the root must be a RelativeLayout or
      // the cast throws.
      return new GiftPanelBinding((RelativeLayout) rootView, buyRoseText, giftAmountText,
          giftPanelBannerWrapper, giftPanelContent, giftPanelListLayout, giftPanelMemberWrapper,
          subPanelClassicView, giftTabWrapper, giftTabsPanel);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves the
    // name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
