/*
 * Holds typed references to the top-banner item's banner image and two text views, and offers
 * static inflation of that item's layout. inflate passes the default binding component to
 * inflateWithComponent, which hands the layout resource to ViewDataBinding.inflateInternal. The
 * concrete instance built there supplies the views to the constructor.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

public abstract class PayBuyVipTopBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightBanner;

  @NonNull
  public final TextView rightDes;

  @NonNull
  public final TextView rightName;

  /**
   * Stores each view in a final field after the base constructor runs; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public PayBuyVipTopBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView rightBanner, TextView rightDes, TextView rightName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightBanner = rightBanner;
    this.rightDes = rightDes;
    this.rightName = rightName;
  }

  @NonNull
  public static PayBuyVipTopBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component from DataBindingUtil, so callers without a component of their
    // own can still inflate.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayBuyVipTopBannerItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates pay_buy_vip_top_banner_item_layout; when attachToRoot is true the new view is also
    // added to root.
    return ViewDataBinding.<PayBuyVipTopBannerItemLayoutBinding>inflateInternal(inflater, R.layout.pay_buy_vip_top_banner_item_layout, root, attachToRoot, bindingComponent);
  }
}
