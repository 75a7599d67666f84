/*
 * Declares the binding for member_fragment_setting and inflates that layout through
 * ViewDataBinding.inflateInternal. After the component, root and field count, the constructor
 * takes seventeen views in a fixed order and copies fifteen of them into public final fields. For
 * this layout's tag, DataBinderMapperImpl supplies MemberFragmentSettingBindingImpl, which is the
 * subclass that provides these views.
 */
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
 * Typed view holder for member_fragment_setting. It holds eleven ItemInfoView rows, llChargeSetting to
 * itemInfo11, plus a btnExit, title bar and two layouts.
 */
public abstract class MemberFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ItemInfoView llChargeSetting;

  @NonNull
  public final ItemInfoView viewAccountSecuritySetting;

  @NonNull
  public final ItemInfoView viewBlacklist;

  @NonNull
  public final ItemInfoView vUserAgreemet;

  @NonNull
  public final ItemInfoView vPrivacyPolicy;

  @NonNull
  public final ItemInfoView viewGameVersion;

  @NonNull
  public final ItemInfoView vSystemSetting;

  /**
   * itemInfo8 and itemInfo11 keep their positional names. Their place in the constructor, not
   * their name, decides which view they hold.
   */
  @NonNull
  public final ItemInfoView itemInfo8;

  @NonNull
  public final ItemInfoView vPrivacySetting;

  @NonNull
  public final ItemInfoView vHelperCenter;

  @NonNull
  public final ItemInfoView itemInfo11;

  /**
   * layout, titleBar and cardContainer come after the eleven rows and scrollView in the parameter
   * list, so inserting a parameter shifts every later one.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final LinearLayout cardContainer;
  /** This layout has no teenager-mode or about entry, so these rows stay absent. */
  @Nullable
  public final ItemInfoView viewTeenagerSetting = null;
  /**
   * Like viewTeenagerSetting, this is a final field initialized to null, so callers must
   * null-check it before use.
   */
  @Nullable
  public final ItemInfoView viewAboutRpg = null;

  /**
   * The eleven ItemInfoView parameters share one type, so swapping two of them still compiles.
   * Pass them strictly as llChargeSetting to itemInfo11.
   */
  public MemberFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ConstraintLayout constraintLayout, ItemInfoView llChargeSetting,
      ItemInfoView viewAccountSecuritySetting, ItemInfoView viewBlacklist, ItemInfoView vUserAgreemet,
      ItemInfoView vPrivacyPolicy, ItemInfoView viewGameVersion, ItemInfoView vSystemSetting,
      ItemInfoView itemInfo8, ItemInfoView vPrivacySetting, ItemInfoView vHelperCenter,
      ItemInfoView itemInfo11, RelativeLayout layout, NestedScrollView scrollView,
      UiKitTitleBar titleBar, LinearLayout cardContainer) {
    // The assignments below follow the parameter order. constraintLayout and scrollView have no
    // matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.llChargeSetting = llChargeSetting;
    this.viewAccountSecuritySetting = viewAccountSecuritySetting;
    this.viewBlacklist = viewBlacklist;
    this.vUserAgreemet = vUserAgreemet;
    this.vPrivacyPolicy = vPrivacyPolicy;
    this.viewGameVersion = viewGameVersion;
    this.vSystemSetting = vSystemSetting;
    this.itemInfo8 = itemInfo8;
    this.vPrivacySetting = vPrivacySetting;
    this.vHelperCenter = vHelperCenter;
    this.itemInfo11 = itemInfo11;
    this.layout = layout;
    this.titleBar = titleBar;
    this.cardContainer = cardContainer;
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
    // Uses R.layout.member_fragment_setting. The cast needs the mapper to return
    // MemberFragmentSettingBindingImpl for the root tag "layout/member_fragment_setting_0", and
    // DataBinderMapperImpl does so.
    return ViewDataBinding.<MemberFragmentSettingBinding>inflateInternal(inflater, R.layout.member_fragment_setting, root, attachToRoot, component);
  }
}
