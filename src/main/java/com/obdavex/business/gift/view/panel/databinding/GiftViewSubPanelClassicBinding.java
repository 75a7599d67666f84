/*
 * Binds the classic sub-panel layout: a FrameLayout root with a no-data view and a
 * GiftRecyclerViewPager. inflate creates the tree and calls bind, which finds both children below
 * the root. If one is missing, bind throws a NullPointerException with the resource name of the
 * first missing child.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.gift.common.widget.GiftRecyclerViewPager;
import com.obdavex.business.gift.view.panel.R;

/**
 * View binding for gift_view_sub_panel_classic: the paged gift grid and the view shown when there are no gifts.
 */
public final class GiftViewSubPanelClassicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed only as View, so only View's own methods are reachable through it without
   * a cast.
   */
  @NonNull
  public final View giftNoDataView;

  @NonNull
  public final GiftRecyclerViewPager giftRecyclerPager;

  private GiftViewSubPanelClassicBinding(@NonNull FrameLayout rootView, @NonNull View giftNoDataView, @NonNull GiftRecyclerViewPager giftRecyclerPager) {
    this.rootView = rootView;
    this.giftNoDataView = giftNoDataView;
    this.giftRecyclerPager = giftRecyclerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation. When attachToParent is true, the root is
    // then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_view_sub_panel_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewSubPanelClassicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The no-data view is looked up first, so if both children are missing the exception names
      // gift_no_data_view.
      id = R.id.gift_no_data_view;
      View giftNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (giftNoDataView == null) {
        break missingId;
      }

      id = R.id.gift_recycler_pager;
      GiftRecyclerViewPager giftRecyclerPager = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerPager == null) {
        break missingId;
      }

      return new GiftViewSubPanelClassicBinding((FrameLayout) rootView, giftNoDataView, giftRecyclerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
