package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.view.ItemInfoView;
import com.obdavex.member.setting.R;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/**
 * Typed view holder for member_fragment_setting. It holds eleven ItemInfoView rows, itemInfo1 to
 * itemInfo11, plus a button, title bar and two layouts.
 */
public abstract class MemberFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ItemInfoView itemInfo1;

  @NonNull
  public final ItemInfoView itemInfo2;

  @NonNull
  public final ItemInfoView itemInfo3;

  @NonNull
  public final ItemInfoView itemInfo4;

  @NonNull
  public final ItemInfoView itemInfo5;

  @NonNull
  public final ItemInfoView itemInfo6;

  @NonNull
  public final ItemInfoView itemInfo7;

  @NonNull
  public final ItemInfoView itemInfo8;

  @NonNull
  public final ItemInfoView itemInfo9;

  @NonNull
  public final ItemInfoView itemInfo10;

  @NonNull
  public final ItemInfoView itemInfo11;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The eleven ItemInfoView parameters share one type, so swapping two of them still compiles.
   * Pass them strictly as itemInfo1 to itemInfo11.
   */
  public MemberFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintLayout, ItemInfoView itemInfo1,
      ItemInfoView itemInfo2, ItemInfoView itemInfo3, ItemInfoView itemInfo4,
      ItemInfoView itemInfo5, ItemInfoView itemInfo6, ItemInfoView itemInfo7,
      ItemInfoView itemInfo8, ItemInfoView itemInfo9, ItemInfoView itemInfo10,
      ItemInfoView itemInfo11, RelativeLayout layout, NestedScrollView scrollView,
      UiKitTitleBar titleBar, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.itemInfo1 = itemInfo1;
    this.itemInfo2 = itemInfo2;
    this.itemInfo3 = itemInfo3;
    this.itemInfo4 = itemInfo4;
    this.itemInfo5 = itemInfo5;
    this.itemInfo6 = itemInfo6;
    this.itemInfo7 = itemInfo7;
    this.itemInfo8 = itemInfo8;
    this.itemInfo9 = itemInfo9;
    this.itemInfo10 = itemInfo10;
    this.itemInfo11 = itemInfo11;
    this.layout = layout;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static MemberFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.member_fragment_setting. The root may be null.
    return ViewDataBinding.<MemberFragmentSettingBinding>inflateInternal(inflater, R.layout.member_fragment_setting, root, attachToRoot, component);
  }
}
