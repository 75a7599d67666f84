/*
 * Binds one coin product row: a ConstraintLayout root with a background view, a description text,
 * a coin count and a price. bind looks up the four children in order and returns a binding that
 * holds them, or throws a NullPointerException naming the first missing id.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.pay.api.R;

/**
 * View binding for pay_half_console_item, one coin product of the half-screen panel: coins, price and badge.
 */
public final class PayHalfConsoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView icDesc;

  @NonNull
  public final TextView productCoinCount;

  @NonNull
  public final TextView productPrice;

  /**
   * The field names drop the prefixes of their ids: v_bg becomes bg, and tv_product_price becomes
   * productPrice.
   */
  private PayHalfConsoleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg, @NonNull TextView icDesc, @NonNull TextView productCoinCount, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.bg = bg;
    this.icDesc = icDesc;
    this.productCoinCount = productCoinCount;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHalfConsoleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. So when tv_ic_desc is absent, the break leaves id at
    // tv_ic_desc, the message names it, and the later views are not searched.
    missingId: {
      id = R.id.v_bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_ic_desc;
      TextView icDesc = ViewBindings.findChildViewById(rootView, id);
      if (icDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_coin_count;
      TextView productCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (productCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new PayHalfConsoleItemBinding((ConstraintLayout) rootView, bg, icDesc, productCoinCount, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
