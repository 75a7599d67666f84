/*
 * Abstract data-binding holder for the member detail screen layout, exposing its views as final
 * fields plus three nested bindings for included layouts. The generated subclass fills every field
 * once from its slot array. The static inflate methods go through ViewDataBinding.inflateInternal
 * with R.layout.member_fragment_detail2, which reaches DataBinderMapperImpl.getDataBinder. There
 * the root's tag picks MemberFragmentDetail2BindingImpl, so inflation yields that subclass behind
 * this type.
 */
package com.obdavex.member.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.detail.R;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.daltavia.core.uikit.view.ColorfulTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public abstract class MemberFragmentDetail2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnChatup;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnSendMsg;

  /**
   * A view-binding object rather than a view: the subclass builds it with
   * MemberCardViewInfoTagsBinding.bind on the included root.
   */
  @NonNull
  public final MemberCardViewInfoTagsBinding cardInfoTags;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final Group groupGuard;

  /**
   * Also a view-binding wrapper, built by MemberLayoutBottomPanelFemaleBinding.bind, so its views
   * are read through its own fields.
   */
  @NonNull
  public final MemberLayoutBottomPanelFemaleBinding includeBottomPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatup;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final ImageView ivGuardFrame;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPlaySignVoice;

  @NonNull
  public final ImageView ivRealAvatar;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivSignVoiceBtn;

  @NonNull
  public final ImageView ivVip;

  /**
   * Unlike the two wrappers above, this included layout has its own data binding, which the
   * subclass registers, invalidates and executes along with this one.
   */
  @NonNull
  public final LayoutFlowSayHelloBinding layoutFlowSayHello;

  /**
   * Parent of the say-hello include; the subclass clears its layout tag after mapping.
   */
  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ConstraintLayout llEmptyContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * The root of the layout, taken from slot 0 of the subclass's mapping.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final UiKitSVGAImageView svgaPlaySignVoice;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvMemberIp;

  @NonNull
  public final ColorfulTextView tvNickname;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvSelfIntroduce;

  @NonNull
  public final TextView tvSignVoiceTitle;

  @NonNull
  public final TextView tvTitleSelfIntroduceTitle;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vTopBlank;

  @NonNull
  public final View vVoiceBg;

  @NonNull
  public final PreviewViewPager viewPager;

  /**
   * The subclass must pass its slots in exactly this parameter order; many neighbours share a
   * type, so a swap would still compile.
   */
  public MemberFragmentDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChatup, Button btnFollow, Button btnSendMsg,
      MemberCardViewInfoTagsBinding cardInfoTags, ConstraintLayout clBottomPanel,
      ConstraintLayout clCenterContainer, FrameLayout giftEffectContainer,
      FrameLayout giftPanelContainer, Group groupGuard,
      MemberLayoutBottomPanelFemaleBinding includeBottomPanel, ImageView ivBack,
      ImageView ivChatup, ImageView ivEmptyData, ImageView ivGuardFrame, ImageView ivGuardIcon,
      ImageView ivMaskTransparentBg, ImageView ivMenu, ImageView ivPlaySignVoice,
      ImageView ivRealAvatar, ImageView ivRealName, ImageView ivSignVoiceBtn, ImageView ivVip,
      LayoutFlowSayHelloBinding layoutFlowSayHello, LinearLayout llTopContainer, LinearLayout llDots,
      ConstraintLayout llEmptyContainer, UiKitLoadingView loadingView, RelativeLayout rlRoot,
      NestedScrollView svContainer, UiKitSVGAImageView svgaPlaySignVoice, TextView tvEmptyData,
      TextView tvEmptyDataTips, TextView tvGender, TextView tvMemberId, TextView tvMemberIp,
      ColorfulTextView tvNickname, TextView tvProgressValue, TextView tvSelfIntroduce,
      TextView tvSignVoiceTitle, TextView tvTitleSelfIntroduceTitle, View vBottomBlank,
      View vTopBlank, View vVoiceBg, PreviewViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
    // passes 1, for the say-hello binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatup = btnChatup;
    this.btnFollow = btnFollow;
    this.btnSendMsg = btnSendMsg;
    this.cardInfoTags = cardInfoTags;
    this.clBottomPanel = clBottomPanel;
    this.groupGuard = groupGuard;
    this.includeBottomPanel = includeBottomPanel;
    this.ivBack = ivBack;
    this.ivChatup = ivChatup;
    this.ivEmptyData = ivEmptyData;
    this.ivGuardFrame = ivGuardFrame;
    this.ivGuardIcon = ivGuardIcon;
    this.ivMenu = ivMenu;
    this.ivPlaySignVoice = ivPlaySignVoice;
    this.ivRealAvatar = ivRealAvatar;
    this.ivRealName = ivRealName;
    this.ivSignVoiceBtn = ivSignVoiceBtn;
    this.ivVip = ivVip;
    this.layoutFlowSayHello = layoutFlowSayHello;
    this.llTopContainer = llTopContainer;
    this.llDots = llDots;
    this.llEmptyContainer = llEmptyContainer;
    this.loadingView = loadingView;
    this.rlRoot = rlRoot;
    this.svgaPlaySignVoice = svgaPlaySignVoice;
    this.tvEmptyData = tvEmptyData;
    this.tvGender = tvGender;
    this.tvMemberId = tvMemberId;
    this.tvMemberIp = tvMemberIp;
    this.tvNickname = tvNickname;
    this.tvProgressValue = tvProgressValue;
    this.tvSelfIntroduce = tvSelfIntroduce;
    this.tvSignVoiceTitle = tvSignVoiceTitle;
    this.tvTitleSelfIntroduceTitle = tvTitleSelfIntroduceTitle;
    this.vBottomBlank = vBottomBlank;
    this.vTopBlank = vTopBlank;
    this.vVoiceBg = vVoiceBg;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with whatever default component DataBindingUtil holds; attachToRoot has the same
   * meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static MemberFragmentDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly and forwards it untyped to the library.
   */
  @Deprecated
  @NonNull
  public static MemberFragmentDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return casts the result, which is a MemberFragmentDetail2BindingImpl when the
    // root tag matches; a mismatched tag makes the mapper throw IllegalArgumentException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_fragment_detail2, root, attachToRoot, component);
  }
}
