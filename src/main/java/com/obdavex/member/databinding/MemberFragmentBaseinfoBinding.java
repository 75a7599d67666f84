/*
 * Declares the typed view holder for the member_fragment_baseinfo layout, exposing its avatar,
 * voice-signature, video-upload, gallery and profile-row views as non-null final fields. Instances
 * are not built by hand: the static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, and MemberFragmentBaseinfoBindingImpl fills the fields by
 * casting views from its bindings array and handing them to this class's positional constructor.
 * Because that constructor matches views only by position, its parameter list and the subclass's
 * super call must stay in the same order.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.R;
import com.obdavex.member.common.view.ItemInfoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberFragmentBaseinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioBtnIcon;

  @NonNull
  public final Button btnVoiceSignEdit;

  @NonNull
  public final FrameLayout flAudioBtn;

  /**
   * Declaration order puts item10 to item12 before item1. The number in each name follows the id
   * order in the Impl's map instead, from item1_nickname at index 31 through item12_wechat at
   * index 42.
   */
  @NonNull
  public final ItemInfoView item10Purpose;

  @NonNull
  public final ItemInfoView item11Tags;

  @NonNull
  public final ItemInfoView item12Wechat;

  @NonNull
  public final ItemInfoView item1Nickname;

  @NonNull
  public final ItemInfoView item2Gender;

  @NonNull
  public final ItemInfoView item3Birthday;

  @NonNull
  public final ItemInfoView item4Height;

  @NonNull
  public final ItemInfoView item5Location;

  @NonNull
  public final ItemInfoView item6Education;

  @NonNull
  public final ItemInfoView item7Occupation;

  @NonNull
  public final ItemInfoView item8Hometown;

  @NonNull
  public final ItemInfoView item9Income;

  @NonNull
  public final ImageView ivAvatarMask;

  @NonNull
  public final ImageView ivIcUploadVideosPlay;

  @NonNull
  public final ShapeableImageView ivUploadVideos;

  /**
   * Holds the layout's root view. The Impl takes it from bindings[0], not from an entry in its id
   * map.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ProgressBar pbVoiceSign;

  @NonNull
  public final RecyclerView rvUploadedGallery;

  @NonNull
  public final ShapeableImageView sivAvatar;

  /**
   * Assigned from the constructor parameter titlebar, which the Impl fills with bindings[1], the
   * R.id.titlebar view.
   */
  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvAvatarStatus;

  @NonNull
  public final TextView tvProfileTips;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvUploadVideoTitle;

  @NonNull
  public final TextView tvUploadVideosAgain;

  @NonNull
  public final TextView tvUploadVideosContent;

  @NonNull
  public final TextView tvUploadedGalleryTips;

  @NonNull
  public final TextView tvUploadedVideoTips;

  @NonNull
  public final TextView tvUploadedVideos;

  @NonNull
  public final TextView tvVoiceSignPanel;

  @NonNull
  public final TextView tvVoiceSignatureTips;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final View vCard;

  @NonNull
  public final View vUploadVideos;

  /**
   * Views are matched purely by position. The Impl passes bindings[11] first for audioBtnIcon,
   * bindings[15] second for btnVoiceSignEdit, and so on. Adding, removing or reordering a view
   * therefore means editing this parameter list, the assignments below and the Impl's cast list
   * together.
   */
  public MemberFragmentBaseinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioBtnIcon, Button btnVoiceSignEdit, CardView cardviewPbVoiceSign,
      FrameLayout flAudioBtn, ItemInfoView item10Purpose, ItemInfoView item11Tags,
      ItemInfoView item12Wechat, ItemInfoView item1Nickname, ItemInfoView item2Gender,
      ItemInfoView item3Birthday, ItemInfoView item4Height, ItemInfoView item5Location,
      ItemInfoView item6Education, ItemInfoView item7Occupation, ItemInfoView item8Hometown,
      ItemInfoView item9Income, ImageView ivAvatarMask, ImageView ivIcUploadVideosPlay,
      ShapeableImageView ivUploadVideos, RelativeLayout rootLayout, UiKitLoadingView loadingView,
      ProgressBar pbVoiceSign, RelativeLayout rlUploadedGallery, RecyclerView rvUploadedGallery,
      NestedScrollView scrollview, ShapeableImageView sivAvatar, UiKitTitleBar titlebar,
      TextView tvAvatarStatus, TextView tvProfile, TextView tvProfileTips, TextView tvProgressValue,
      TextView tvUploadAvatarTips, TextView tvUploadVideoTitle, TextView tvUploadVideosAgain,
      TextView tvUploadVideosContent, TextView tvUploadedGallery, TextView tvUploadedGalleryTips,
      TextView tvUploadedVideoTips, TextView tvUploadedVideos, TextView tvVoiceSignPanel,
      TextView tvVoiceSignatureTips, TextView tvVoiceSignatureTitle, View vBottomBlank, View vCard,
      View vUploadVideos) {
    // Hands the binding component, root view and observable-field count to ViewDataBinding before
    // any field is set. The Impl passes 0 for the count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBtnIcon = audioBtnIcon;
    this.btnVoiceSignEdit = btnVoiceSignEdit;
    this.flAudioBtn = flAudioBtn;
    this.item10Purpose = item10Purpose;
    this.item11Tags = item11Tags;
    this.item12Wechat = item12Wechat;
    this.item1Nickname = item1Nickname;
    this.item2Gender = item2Gender;
    this.item3Birthday = item3Birthday;
    this.item4Height = item4Height;
    this.item5Location = item5Location;
    this.item6Education = item6Education;
    this.item7Occupation = item7Occupation;
    this.item8Hometown = item8Hometown;
    this.item9Income = item9Income;
    this.ivAvatarMask = ivAvatarMask;
    this.ivIcUploadVideosPlay = ivIcUploadVideosPlay;
    this.ivUploadVideos = ivUploadVideos;
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.pbVoiceSign = pbVoiceSign;
    this.rvUploadedGallery = rvUploadedGallery;
    this.sivAvatar = sivAvatar;
    this.titleBar = titlebar;
    this.tvAvatarStatus = tvAvatarStatus;
    this.tvProfileTips = tvProfileTips;
    this.tvProgressValue = tvProgressValue;
    this.tvUploadVideoTitle = tvUploadVideoTitle;
    this.tvUploadVideosAgain = tvUploadVideosAgain;
    this.tvUploadVideosContent = tvUploadVideosContent;
    this.tvUploadedGalleryTips = tvUploadedGalleryTips;
    this.tvUploadedVideoTips = tvUploadedVideoTips;
    this.tvUploadedVideos = tvUploadedVideos;
    this.tvVoiceSignPanel = tvVoiceSignPanel;
    this.tvVoiceSignatureTips = tvVoiceSignatureTips;
    this.vBottomBlank = vBottomBlank;
    this.vCard = vCard;
    this.vUploadVideos = vUploadVideos;
  }

  /**
   * Convenience overload that uses DataBindingUtil's default component, which is null unless one
   * was registered globally.
   */
  @NonNull
  public static MemberFragmentBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. The component is untyped here and is handed to
   * the library unchanged.
   */
  @Deprecated
  @NonNull
  public static MemberFragmentBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates member_fragment_baseinfo through the data binding library and returns the binding
    // the library maps to that layout, with the generic return type supplying the cast. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_fragment_baseinfo, root, attachToRoot, component);
  }
}
