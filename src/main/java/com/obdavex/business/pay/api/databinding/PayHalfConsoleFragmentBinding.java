/*
 * Declares the view fields of the pay_half_console_fragment data-binding layout. The concrete
 * object is a PayHalfConsoleFragmentBindingImpl, which the module's DataBinderMapperImpl creates
 * when the root's tag is "layout/pay_half_console_fragment_0". Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, so views are resolved by the data binding
 * library instead of by findViewById checks in this class.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.business.pay.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class PayHalfConsoleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from field names: label becomes titleText, icon becomes iconImage and
   * loading becomes loadingView. money and the nullable questionIcon are accepted but not stored.
   */
  public PayHalfConsoleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView label, @NonNull CheckBox checkBox, @NonNull TextView money,
      @NonNull ImageView icon, @Nullable ImageView questionIcon, @NonNull UiKitLoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton, @NonNull TextView priceText,
      @NonNull View bottomView) {
    // ViewDataBinding's constructor receives the component, root view and local field count, and
    // the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = label;
    this.checkBox = checkBox;
    this.iconImage = icon;
    this.loadingView = loading;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.bottomView = bottomView;
  }

  @NonNull
  public static PayHalfConsoleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayHalfConsoleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayHalfConsoleFragmentBinding>inflateInternal(inflater, R.layout.pay_half_console_fragment, root, attachToRoot, component);
  }
}
