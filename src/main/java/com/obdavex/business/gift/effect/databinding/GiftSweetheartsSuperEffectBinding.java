/*
 * Binds gift_sweethearts_super_effect: seventeen required views under a FrameLayout root. They are
 * two avatars, two flower views, a card, two hearts, seven stars, a text image, the content layout
 * and a TextView. inflate builds the tree and calls bind, which checks the views in constructor
 * order and throws on the first absent one. Callers animate or fill the views through the public
 * final fields, while getRoot gives the container.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obdavex.business.gift.common.widget.GiftAvatarView;
import com.obdavex.business.gift.common.widget.GiftFlowerView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_sweethearts_super_effect: the super sweethearts effect: the two avatars on a card with hearts, stars, the gift text and two flower rains.
 */
public final class GiftSweetheartsSuperEffectBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout only after all seventeen children are found, so a wrong
   * root type surfaces as a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftAvatarView avatarReceiver;

  @NonNull
  public final GiftAvatarView avatarSender;

  /**
   * The two flower views have the same type and differ only by id, sweethearts_super_flower_view
   * against sweethearts_super_flower_view2, so each field follows its id.
   */
  @NonNull
  public final GiftFlowerView flowerView;

  @NonNull
  public final GiftFlowerView flowerView2;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgHeart2;

  /**
   * The seven stars are separate fields, not an array. Code that treats them as a group has to
   * name each one.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final ImageView imgStar6;

  @NonNull
  public final ImageView imgStar7;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * This is the one TextView in the binding. It is looked up last, so if it is missing, every
   * other view was already found.
   */
  @NonNull
  public final TextView txtContent;

  private GiftSweetheartsSuperEffectBinding(@NonNull FrameLayout rootView, @NonNull GiftAvatarView avatarReceiver, @NonNull GiftAvatarView avatarSender, @NonNull GiftFlowerView flowerView, @NonNull GiftFlowerView flowerView2, @NonNull ImageView imgCard, @NonNull ImageView imgHeart, @NonNull ImageView imgHeart2, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull ImageView imgStar4, @NonNull ImageView imgStar5, @NonNull ImageView imgStar6, @NonNull ImageView imgStar7, @NonNull ImageView imgText, @NonNull RelativeLayout layoutContent, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.avatarReceiver = avatarReceiver;
    this.avatarSender = avatarSender;
    this.flowerView = flowerView;
    this.flowerView2 = flowerView2;
    this.imgCard = imgCard;
    this.imgHeart = imgHeart;
    this.imgHeart2 = imgHeart2;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.imgStar6 = imgStar6;
    this.imgStar7 = imgStar7;
    this.imgText = imgText;
    this.layoutContent = layoutContent;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent with attach set to false, so the parent's layout
    // params apply. Attachment is done by hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_sweethearts_super_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsSuperEffectBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break from the labelled block reports exactly the view
    // that failed. If sweethearts_super_img_star4 is absent, for example, the message names it
    // even though the stars before it were found.
    int id;
    missingId: {
      // Each of the seventeen steps follows the same pattern: set id, search the root's children,
      // break on null.
      id = R.id.sweethearts_super_avatar_receiver;
      GiftAvatarView avatarReceiver = ViewBindings.findChildViewById(rootView, id);
      if (avatarReceiver == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_avatar_sender;
      GiftAvatarView avatarSender = ViewBindings.findChildViewById(rootView, id);
      if (avatarSender == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_flower_view;
      GiftFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_flower_view2;
      GiftFlowerView flowerView2 = ViewBindings.findChildViewById(rootView, id);
      if (flowerView2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_heart2;
      ImageView imgHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star6;
      ImageView imgStar6 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar6 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_star7;
      ImageView imgStar7 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar7 == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.sweethearts_super_txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, so a swap would compile but bind the wrong views.
      return new GiftSweetheartsSuperEffectBinding((FrameLayout) rootView, avatarReceiver, avatarSender, flowerView, flowerView2, imgCard, imgHeart, imgHeart2, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, imgStar7, imgText, layoutContent, txtContent);
    }
    // This is reached only through a break. The message names the first missing id in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
