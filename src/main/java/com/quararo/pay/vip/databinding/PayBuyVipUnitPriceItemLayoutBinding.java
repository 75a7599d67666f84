/*
 * Holds the views of the unit-price cell layout as final fields and gives a typed inflate. The
 * abstract class is made concrete by PayBuyVipUnitPriceItemLayoutBindingImpl, which
 * DataBinderMapperImpl returns for this layout once the root tag matches.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

/**
 * Binding for pay_buy_vip_unit_price_item_layout, one price cell of the VIP offer; priceBg is the view_bg background.
 */
public abstract class PayBuyVipUnitPriceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLengthUnit;

  @NonNull
  public final TextView tvSavePresent;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View priceBg;

  /**
   * The constructor takes the views already found in the inflated tree and stores each one, in the
   * parameter order.
   */
  protected PayBuyVipUnitPriceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrice,
      TextView tvLength,
      TextView tvLengthUnit,
      TextView tvSavePresent,
      TextView tvTotalPrice,
      TextView tvUnitPrice,
      View priceBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrice = llPrice;
    this.tvLength = tvLength;
    this.tvLengthUnit = tvLengthUnit;
    this.tvSavePresent = tvSavePresent;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.priceBg = priceBg;
  }

  @NonNull
  public static PayBuyVipUnitPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate resolves the binding through the module's mapper, so the result is
    // the Impl subclass; with attachToRoot true the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.pay_buy_vip_unit_price_item_layout, root, attachToRoot);
  }
}
