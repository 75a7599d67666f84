/*
 * Binds gift_sweethearts_effect: ten required views under a FrameLayout root. inflate builds the
 * tree and calls bind, which looks the views up one by one in the same order as the constructor
 * parameters. Any missing view stops the search at once and throws, so a returned binding always
 * has all ten. The ids carry a sweethearts_ prefix, but the field names drop it.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obdavex.business.gift.common.widget.GiftAvatarView;
import com.obdavex.business.gift.common.widget.GiftFlowerView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_sweethearts_effect: the sweethearts effect: the two avatars on a card with hearts, angels, a text picture and falling flowers.
 */
public final class GiftSweetheartsEffectBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts it after all lookups succeed. Another root
   * type gives a ClassCastException at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The receiver and sender avatars are both GiftAvatarView. They differ only by id, so swapping
   * the two ids in the layout would swap the fields silently.
   */
  @NonNull
  public final GiftAvatarView avatarReceiver;

  @NonNull
  public final GiftAvatarView avatarSender;

  @NonNull
  public final GiftFlowerView flowerView;

  @NonNull
  public final ImageView imgAngel;

  @NonNull
  public final ImageView imgAngel2;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgHeart2;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * The constructor is private, so instances come only from bind, which hands in views it has
   * already checked for null.
   */
  private GiftSweetheartsEffectBinding(@NonNull FrameLayout rootView, @NonNull GiftAvatarView avatarReceiver, @NonNull GiftAvatarView avatarSender, @NonNull GiftFlowerView flowerView, @NonNull ImageView imgAngel, @NonNull ImageView imgAngel2, @NonNull ImageView imgCard, @NonNull ImageView imgHeart, @NonNull ImageView imgHeart2, @NonNull ImageView imgText, @NonNull RelativeLayout layoutContent) {
    this.rootView = rootView;
    this.avatarReceiver = avatarReceiver;
    this.avatarSender = avatarSender;
    this.flowerView = flowerView;
    this.imgAngel = imgAngel;
    this.imgAngel2 = imgAngel2;
    this.imgCard = imgCard;
    this.imgHeart = imgHeart;
    this.imgHeart2 = imgHeart2;
    this.imgText = imgText;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSweetheartsEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params during inflation, but the view joins it only through the
    // explicit addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.gift_sweethearts_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsEffectBinding bind(@NonNull View rootView) {
    // Each lookup sets id before calling findChildViewById. When a break leaves the labelled
    // block, id therefore names the view that failed, for example sweethearts_flower_view if the
    // two avatars were found and the flower view was not.
    int id;
    missingId: {
      id = R.id.sweethearts_avatar_receiver;
      GiftAvatarView avatarReceiver = ViewBindings.findChildViewById(rootView, id);
      if (avatarReceiver == null) {
        break missingId;
      }

      id = R.id.sweethearts_avatar_sender;
      GiftAvatarView avatarSender = ViewBindings.findChildViewById(rootView, id);
      if (avatarSender == null) {
        break missingId;
      }

      id = R.id.sweethearts_flower_view;
      GiftFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_angel;
      ImageView imgAngel = ViewBindings.findChildViewById(rootView, id);
      if (imgAngel == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_angel2;
      ImageView imgAngel2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAngel2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_heart2;
      ImageView imgHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.sweethearts_layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // All ten lookups have passed at this point, so the cast of the root is the only step left
      // that can fail.
      return new GiftSweetheartsEffectBinding((FrameLayout) rootView, avatarReceiver, avatarSender, flowerView, imgAngel, imgAngel2, imgCard, imgHeart, imgHeart2, imgText, layoutContent);
    }
    // The message uses the resource name, not the raw integer, so it reads as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
