/*
 * Binds the banner pager layout: a RelativeLayout root holding a ViewPager and a LinearLayout of
 * page points. inflate builds the view tree and then calls bind, which looks up both children by
 * id and stores them with the root. A missing child ends in a NullPointerException that names its
 * id.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.business.gift.view.panel.R;

/**
 * View binding for gift_view_banner_pager: the banner pager and its page points.
 */
public final class GiftViewBannerPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final LinearLayout pointContainer;

  private GiftViewBannerPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager giftViewPager, @NonNull LinearLayout pointContainer) {
    this.rootView = rootView;
    this.giftViewPager = giftViewPager;
    this.pointContainer = pointContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewBannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view by itself. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent even though parent is marked nullable.
    View root = inflater.inflate(R.layout.gift_view_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewBannerPagerBinding bind(@NonNull View rootView) {
    // The lookups run in order and id always holds the id being searched, so the message names the
    // first missing view. For example, if the pager is found but point_container is absent, the
    // throw reports point_container.
    int id;
    missingId: {
      id = R.id.gift_view_pager;
      ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      return new GiftViewBannerPagerBinding((RelativeLayout) rootView, giftViewPager, pointContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
