/*
 * Declares the typed view holder for member_account_security_fragment, exposing its item row,
 * title bar and card view, and inflates that layout through ViewDataBinding.inflateInternal. The
 * concrete subclass pulls the three views from its binding array and passes them in, so this class
 * only stores what its constructor receives.
 */
package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.view.ItemInfoView;
import com.obdavex.member.setting.R;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberAccountSecurityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ItemInfoView itemInfo;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final View cardView;

  /**
   * The three views are stored as passed, in the order itemInfo, titleBar, cardView.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public MemberAccountSecurityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInfoView itemInfo, UiKitTitleBar titleBar, View cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfo = itemInfo;
    this.titleBar = titleBar;
    this.cardView = cardView;
  }

  @NonNull
  public static MemberAccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberAccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this class's layout ID. The cast relies on the mapper building
    // MemberAccountSecurityFragmentBindingImpl for that layout's root tag; a mismatched tag throws
    // in the mapper instead.
    return ViewDataBinding.<MemberAccountSecurityFragmentBinding>inflateInternal(inflater, R.layout.member_account_security_fragment, root, attachToRoot, component);
  }
}
