/*
 * Abstract data-binding base for the super-VIP purchase dialog, exposing thirteen of its views as
 * final fields. Callers inflate through inflate, which supplies the default binding component to
 * inflateWithComponent and on to ViewDataBinding.inflateInternal with this dialog's layout. The
 * concrete instance created there finds every view and passes seventeen of them to the
 * constructor.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quararo.pay.vip.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class PaySuperVipBuyDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAutoRenewal;

  @NonNull
  public final ImageView ivDailyPrice;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llAutoRenewal;

  @NonNull
  public final RelativeLayout llPayType;

  @NonNull
  public final LinearLayout llVipDesDot;

  /**
   * A loading view from the shared UI kit, declared as a required view of this dialog.
   */
  @NonNull
  public final UiKitLoadingView loadingLl;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final TextView tvAutoRenewalAgreement;

  @NonNull
  public final TextView tvCancelDes;

  @NonNull
  public final TextView tvGetRight;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final ViewPager vpRightDes;

  /**
   * Of the seventeen views received, ivPayTypeArrow, layoutScroll, tvAutoRenewalDes and tvCancel
   * are not assigned to fields; the other thirteen are.
   */
  public PaySuperVipBuyDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoRenewal, ImageView ivDailyPrice, ImageView ivPayType,
      ImageView ivPayTypeArrow, NestedScrollView layoutScroll, LinearLayout llAutoRenewal,
      RelativeLayout llPayType, LinearLayout llVipDesDot, UiKitLoadingView loadingLl,
      RecyclerView rvVipPrice, TextView tvAutoRenewalAgreement, TextView tvAutoRenewalDes,
      TextView tvCancel, TextView tvCancelDes, TextView tvGetRight, TextView tvPayType,
      ViewPager vpRightDes) {
    // Base setup runs first so the component and root are in place before the view fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoRenewal = cbAutoRenewal;
    this.ivDailyPrice = ivDailyPrice;
    this.ivPayType = ivPayType;
    this.llAutoRenewal = llAutoRenewal;
    this.llPayType = llPayType;
    this.llVipDesDot = llVipDesDot;
    this.loadingLl = loadingLl;
    this.rvVipPrice = rvVipPrice;
    this.tvAutoRenewalAgreement = tvAutoRenewalAgreement;
    this.tvCancelDes = tvCancelDes;
    this.tvGetRight = tvGetRight;
    this.tvPayType = tvPayType;
    this.vpRightDes = vpRightDes;
  }

  @NonNull
  public static PaySuperVipBuyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller has none.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaySuperVipBuyDialogLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates pay_super_vip_buy_dialog_layout; with attachToRoot true the result is also added to
    // root.
    return ViewDataBinding.<PaySuperVipBuyDialogLayoutBinding>inflateInternal(inflater, R.layout.pay_super_vip_buy_dialog_layout, root, attachToRoot, bindingComponent);
  }
}
