/*
 * Declares the typed view fields for the member_shoufei_set layout and the static factories that
 * inflate it. The concrete subclass passes already-resolved views to the constructor, which keeps
 * five of them plus the root as public final fields. Both inflate paths end in
 * ViewDataBinding.inflateInternal with this layout's resource ID; the non-deprecated one supplies
 * the default binding component.
 */
package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.view.ItemInfoView;
import com.obdavex.member.setting.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberShoufeiSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemInfoView item0;

  @NonNull
  public final ItemInfoView item1;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final UiKitTitleBar titlebar;

  @NonNull
  public final View vCard;

  /**
   * The subclass supplies views in this parameter order from its slot array, so changing the order
   * here means changing the subclass's casts to match.
   */
  public MemberShoufeiSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ItemInfoView item0, ItemInfoView item1,
      UiKitLoadingView loading, UiKitTitleBar titlebar, TextView tvSubtitle, View vCard) {
    // The local field count is the number of observable fields the subclass may watch; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.item0 = item0;
    this.item1 = item1;
    this.loading = loading;
    this.titlebar = titlebar;
    this.vCard = vCard;
  }

  @NonNull
  public static MemberShoufeiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently has as the default, which may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberShoufeiSetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root and attachToRoot are passed on unchanged, so attaching is left to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_shoufei_set, root, attachToRoot, bindingComponent);
  }
}
