/*
 * Collects the views of one message row into typed fields so callers can reach them without
 * repeated lookups. bind walks a fixed list of ids under the given root and casts each view it
 * finds to its widget type. If all are found it passes them to the constructor; at the first
 * missing id it throws a NullPointerException naming that id. The root itself doubles as
 * layoutContainer, so one ConstraintLayout is reachable through rootView, layoutContainer and
 * getRoot. The binding holds only view references and no other state.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.AudioView;
import com.quabevex.view.MsgHintCardView;
import com.quabevex.view.MsgVideoAudioCardView;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgViewItemMsgLeftBinding implements ViewBinding {
  /**
   * Same object as layoutContainer, because bind passes the root for both. It is public and final,
   * so callers can read it but never reassign it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView customAvatarWithRole;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final ImageView giftPicRight;

  /**
   * Typed as plain View and looked up without a cast, so any widget with this id is accepted.
   * Callers must cast it before using widget-specific methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView pickPick;

  @NonNull
  public final MsgHintCardView hintCard;

  @NonNull
  public final AudioView itemAudio;

  @NonNull
  public final ConstraintLayout itemGift;

  @NonNull
  public final ConstraintLayout itemGiftRight;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final LinearLayout itemHintArea;

  @NonNull
  public final LinearLayout itemHintCoin;

  @NonNull
  public final ImageView itemImage;

  /**
   * Not a child view: bind fills it with the root, so changing its visibility or layout parameters
   * changes the whole row.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final UiKitEmojiconGifTextView itemText;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final MsgVideoAudioCardView videoAudioCard;

  @NonNull
  public final TextView tvCoinHint;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftCountRight;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNameRight;

  @NonNull
  public final StateTextView tvGiftSend;

  @NonNull
  public final StateTextView tvGiftSendRight;

  @NonNull
  public final TextView tvMsgItemBottomBlank;

  @NonNull
  public final TextView tvTipRight;

  public MsgViewItemMsgLeftBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView customAvatarWithRole, @NonNull ImageView giftPic,
      @NonNull ImageView giftPicRight, @NonNull View line, @NonNull ImageView pickPick,
      @NonNull MsgHintCardView hintCard, @NonNull AudioView itemAudio,
      @NonNull ConstraintLayout itemGift, @NonNull ConstraintLayout itemGiftRight,
      @NonNull TextView itemHint, @NonNull LinearLayout itemHintArea,
      @NonNull LinearLayout itemHintCoin, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull UiKitEmojiconGifTextView itemText,
      @NonNull TextView itemTime, @NonNull MsgVideoAudioCardView videoAudioCard,
      @NonNull TextView tvCoinHint, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftCountRight, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNameRight, @NonNull StateTextView tvGiftSend,
      @NonNull StateTextView tvGiftSendRight, @NonNull TextView tvMsgItemBottomBlank,
      @NonNull TextView tvTip, @NonNull TextView tvTipRight) {
    this.rootView = rootView;
    this.customAvatarWithRole = customAvatarWithRole;
    this.giftPic = giftPic;
    this.giftPicRight = giftPicRight;
    this.line = line;
    this.pickPick = pickPick;
    this.hintCard = hintCard;
    this.itemAudio = itemAudio;
    this.itemGift = itemGift;
    this.itemGiftRight = itemGiftRight;
    this.itemHint = itemHint;
    this.itemHintArea = itemHintArea;
    this.itemHintCoin = itemHintCoin;
    this.itemImage = itemImage;
    this.layoutContainer = layoutContainer;
    this.itemText = itemText;
    this.itemTime = itemTime;
    this.videoAudioCard = videoAudioCard;
    this.tvCoinHint = tvCoinHint;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftCountRight = tvGiftCountRight;
    this.tvGiftName = tvGiftName;
    this.tvGiftNameRight = tvGiftNameRight;
    this.tvGiftSend = tvGiftSend;
    this.tvGiftSendRight = tvGiftSendRight;
    this.tvMsgItemBottomBlank = tvMsgItemBottomBlank;
    this.tvTipRight = tvTipRight;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout methods
   * without a cast. It returns the same object as layoutContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required view in the fixed order below with findViewById, which matches rootView
   * itself or any descendant. The first absent id ends the search, so only one missing view is
   * reported even if several are gone. rootView must be a ConstraintLayout, since the root is
   * later cast to that type.
   */
  @NonNull
  public static MsgViewItemMsgLeftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves through break and skips the return. Control therefore reaches the
    // error path below only with id holding the id just tried.
    missingId: {
      id = R.id.barrier;
      // The cast runs before the null test. A null result casts without error, while a view of the
      // wrong class throws ClassCastException here rather than the named-id message.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.customAvatarWithRole;
      ImageView customAvatarWithRole = (ImageView) rootView.findViewById(id);
      if (customAvatarWithRole == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView giftPic = (ImageView) rootView.findViewById(id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic_right;
      ImageView giftPicRight = (ImageView) rootView.findViewById(id);
      if (giftPicRight == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.iv_pick_pick;
      ImageView pickPick = (ImageView) rootView.findViewById(id);
      if (pickPick == null) {
        break missingId;
      }

      id = R.id.msg_hint_card;
      MsgHintCardView hintCard = (MsgHintCardView) rootView.findViewById(id);
      if (hintCard == null) {
        break missingId;
      }

      id = R.id.msg_item_audio;
      AudioView itemAudio = (AudioView) rootView.findViewById(id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.msg_item_gift;
      ConstraintLayout itemGift = (ConstraintLayout) rootView.findViewById(id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.msg_item_gift_right;
      ConstraintLayout itemGiftRight = (ConstraintLayout) rootView.findViewById(id);
      if (itemGiftRight == null) {
        break missingId;
      }

      id = R.id.msg_item_hint;
      TextView itemHint = (TextView) rootView.findViewById(id);
      if (itemHint == null) {
        break missingId;
      }

      id = R.id.msg_item_hint_area;
      LinearLayout itemHintArea = (LinearLayout) rootView.findViewById(id);
      if (itemHintArea == null) {
        break missingId;
      }

      id = R.id.msg_item_hint_coin;
      LinearLayout itemHintCoin = (LinearLayout) rootView.findViewById(id);
      if (itemHintCoin == null) {
        break missingId;
      }

      id = R.id.msg_item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up, so id stays at R.id.msg_item_image and this step
      // cannot reach the missing-view path. A root of any other class fails here with
      // ClassCastException.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.msg_item_text;
      UiKitEmojiconGifTextView itemText = (UiKitEmojiconGifTextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.msg_item_time;
      TextView itemTime = (TextView) rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.msg_video_audio_card;
      MsgVideoAudioCardView videoAudioCard = (MsgVideoAudioCardView) rootView.findViewById(id);
      if (videoAudioCard == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = (TextView) rootView.findViewById(id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = (TextView) rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_right;
      TextView tvGiftCountRight = (TextView) rootView.findViewById(id);
      if (tvGiftCountRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_right;
      TextView tvGiftNameRight = (TextView) rootView.findViewById(id);
      if (tvGiftNameRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      StateTextView tvGiftSend = (StateTextView) rootView.findViewById(id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_right;
      StateTextView tvGiftSendRight = (StateTextView) rootView.findViewById(id);
      if (tvGiftSendRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_bottom_blank;
      TextView tvMsgItemBottomBlank = (TextView) rootView.findViewById(id);
      if (tvMsgItemBottomBlank == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_right;
      TextView tvTipRight = (TextView) rootView.findViewById(id);
      if (tvTipRight == null) {
        break missingId;
      }

      // layoutContainer fills both the root argument and the layoutContainer argument, which is
      // why rootView and layoutContainer refer to one view.
      return new MsgViewItemMsgLeftBinding(layoutContainer, barrier,
          customAvatarWithRole, giftPic, giftPicRight, line, pickPick, hintCard, itemAudio,
          itemGift, itemGiftRight, itemHint, itemHintArea, itemHintCoin, itemImage, layoutContainer,
          itemText, itemTime, videoAudioCard, tvCoinHint, tvGiftCount, tvGiftCountRight, tvGiftName,
          tvGiftNameRight, tvGiftSend, tvGiftSendRight, tvMsgItemBottomBlank, tvTip, tvTipRight);
    }
    // getResourceName returns the package:type/entry form. Example: if iv_gift_pic is absent, id
    // was last set to R.id.iv_gift_pic and the lookups after it never run. The message then ends
    // in <package>:id/iv_gift_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
