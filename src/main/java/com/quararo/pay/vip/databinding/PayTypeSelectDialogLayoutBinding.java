/*
 * Abstract data-binding base for the pay-type selection dialog, exposing the close image and two
 * option rows. inflate passes the default component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with this dialog's layout. The instance built there supplies
 * four views to the constructor.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

public abstract class PayTypeSelectDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout viewAlipayBg;

  @NonNull
  public final LinearLayout viewWxBg;

  /**
   * Receives four views but assigns only ivClose, viewAlipayBg and viewWxBg to fields; tvTitle is
   * not kept.
   */
  public PayTypeSelectDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvTitle, LinearLayout viewAlipayBg,
      LinearLayout viewWxBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.viewAlipayBg = viewAlipayBg;
    this.viewWxBg = viewWxBg;
  }

  @NonNull
  public static PayTypeSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need none of their own.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTypeSelectDialogLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates pay_type_select_dialog_layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<PayTypeSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.pay_type_select_dialog_layout, root, attachToRoot, bindingComponent);
  }
}
