/*
 * Declares the views of the low-balance dialog, a close icon and two TextViews, as final fields
 * that a subclass sets once through the protected constructor. inflate hands the work to
 * DataBindingUtil, which inflates pay_no_coin_dialog and returns the binding made for that layout.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.pay.api.R;

/**
 * Binding for pay_no_coin_dialog, the dialog shown when the coin balance is too low.
 */
public abstract class PayNoCoinDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView gotCoin;

  @NonNull
  public final TextView rechargeButton;

  protected PayNoCoinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon,
      TextView gotCoin,
      TextView rechargeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.gotCoin = gotCoin;
    this.rechargeButton = rechargeButton;
  }

  @NonNull
  public static PayNoCoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The conversion to this type comes from the generic return type of DataBindingUtil.inflate.
    // The object returned is the concrete binding for this layout.
    return DataBindingUtil.inflate(inflater, R.layout.pay_no_coin_dialog, root, attachToRoot);
  }
}
