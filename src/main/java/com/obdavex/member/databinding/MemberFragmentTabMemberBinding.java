/*
 * Declares the typed view holder for the member_fragment_tab_member layout. Its fields cover the
 * profile header views, the VIP card, the gold and check-in cards, and ten ItemInfoView menu rows.
 * The static inflate methods pass the layout id to ViewDataBinding.inflateInternal, and
 * MemberFragmentTabMemberBindingImpl builds the instance by casting views from its bindings array
 * and handing them to this positional constructor. The root NestedScrollView has no field in this
 * class; the Impl keeps it itself.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;
import com.obdavex.member.common.view.ItemInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MemberFragmentTabMemberBinding extends ViewDataBinding {
  @NonNull
  public final ItemInfoView itemBaseInfo;

  @NonNull
  public final ItemInfoView itemInviteFriend;

  @NonNull
  public final ItemInfoView itemLaborUnionManage;

  @NonNull
  public final ItemInfoView itemSecurity;

  @NonNull
  public final ItemInfoView itemSetting;

  @NonNull
  public final ItemInfoView itemGetGold;

  @NonNull
  public final ItemInfoView itemHelp;

  @NonNull
  public final ItemInfoView itemMakeup;

  @NonNull
  public final ItemInfoView itemMyWallet;

  @NonNull
  public final ItemInfoView itemVisitor;

  @NonNull
  public final ImageView ivAvatarMask;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final CardView layoutVip;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvAgeLocation;

  @NonNull
  public final TextView tvAvatarStatus;

  @NonNull
  public final TextView tvCheckinEveryday;

  @NonNull
  public final TextView tvCheckinTomorrowGold;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLookVip;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvMineGoldValue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vCard1;

  @NonNull
  public final View vCard2;

  @NonNull
  public final View vCard3;

  @NonNull
  public final View vCheckinEveryday;

  @NonNull
  public final View vGoldCard;

  @NonNull
  public final View vTitleNavigator;

  /**
   * Parameters are matched by position against the Impl's cast list, not against the field order
   * above. itemSecurity comes second and receives bindings[28], and itemLaborUnionManage
   * (bindings[38]) comes before itemMakeup (bindings[37]). The ImageView and TextView groups
   * include views such as ivArrow and tvMineGold, which the Impl supplies in the same positions.
   * Any change must therefore touch this list, the assignments and the Impl's super call together.
   */
  public MemberFragmentTabMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInfoView itemBaseInfo, ItemInfoView itemSecurity,
      ItemInfoView itemInviteFriend, ItemInfoView itemGetGold, ItemInfoView itemMyWallet,
      ItemInfoView itemSetting, ItemInfoView itemHelp, ItemInfoView itemLaborUnionManage,
      ItemInfoView itemMakeup, ItemInfoView itemVisitor, ImageView ivArrow, ImageView ivAvatarMask,
      ImageView ivBannerBg, ImageView ivCamera, ImageView ivIcArrow, ImageView ivIcCheckin,
      ImageView ivIcMineGold, ImageView ivMimeTopBg, ImageView ivVip, CardView layoutVip,
      ShapeableImageView sivAvatar, TextView tvAgeLocation, TextView tvAvatarStatus,
      TextView tvCheckinEveryday, TextView tvCheckinTomorrowGold, TextView tvCopy,
      TextView tvLookVip, TextView tvMemberId, TextView tvMineGold, TextView tvMineGoldRecharge,
      TextView tvMineGoldValue, TextView tvNickname, View vBottomBlank, View vCard1, View vCard2,
      View vCard3, View vCheckinEveryday, View vGoldCard, View vTitleNavigator) {
    // Passes the component, the root and the observable-field count (0 from the Impl) to
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBaseInfo = itemBaseInfo;
    this.itemSecurity = itemSecurity;
    this.itemInviteFriend = itemInviteFriend;
    this.itemGetGold = itemGetGold;
    this.itemMyWallet = itemMyWallet;
    this.itemSetting = itemSetting;
    this.itemHelp = itemHelp;
    this.itemLaborUnionManage = itemLaborUnionManage;
    this.itemMakeup = itemMakeup;
    this.itemVisitor = itemVisitor;
    this.ivAvatarMask = ivAvatarMask;
    this.ivBannerBg = ivBannerBg;
    this.ivVip = ivVip;
    this.layoutVip = layoutVip;
    this.sivAvatar = sivAvatar;
    this.tvAgeLocation = tvAgeLocation;
    this.tvAvatarStatus = tvAvatarStatus;
    this.tvCheckinEveryday = tvCheckinEveryday;
    this.tvCheckinTomorrowGold = tvCheckinTomorrowGold;
    this.tvCopy = tvCopy;
    this.tvLookVip = tvLookVip;
    this.tvMemberId = tvMemberId;
    this.tvMineGoldValue = tvMineGoldValue;
    this.tvNickname = tvNickname;
    this.vBottomBlank = vBottomBlank;
    this.vCard1 = vCard1;
    this.vCard2 = vCard2;
    this.vCard3 = vCard3;
    this.vCheckinEveryday = vCheckinEveryday;
    this.vGoldCard = vGoldCard;
    this.vTitleNavigator = vTitleNavigator;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set globally.
   */
  @NonNull
  public static MemberFragmentTabMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own component. The component goes to the library untouched.
   */
  @Deprecated
  @NonNull
  public static MemberFragmentTabMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates member_fragment_tab_member through the data binding library, which returns the
    // binding mapped to that layout. When attachToRoot is true, the inflated view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_fragment_tab_member, root, attachToRoot, component);
  }
}
