/*
 * Abstract data-binding base for the coins price item: its constructor takes the price row and
 * three text views but forwards only the component, root and field count, keeping no view
 * references.
 */
package com.quararo.pay.vip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PayMdCoinsPriceItemLayoutBinding extends ViewDataBinding {
  public PayMdCoinsPriceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPrice, TextView tvCoinsNum, TextView tvCoinsPrice,
      TextView tvCoinsUnit) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
