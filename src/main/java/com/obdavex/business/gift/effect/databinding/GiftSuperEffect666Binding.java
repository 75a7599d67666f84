/*
 * Binds a gift_super_effect666 tree: a GiftPeriscopeLayout, the gift ImageView, a RelativeLayout
 * for hearts and a GiftEffectStarView. inflate creates the views and passes the root to bind. bind
 * looks each view up in a fixed order and fails on the first one that is absent. The resulting
 * object is just a holder, so every animation of these views happens in the code that reads the
 * public fields.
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

import com.obdavex.business.gift.common.widget.GiftPeriscopeLayout;
import com.obdavex.business.gift.effect.R;
import com.obdavex.business.gift.effect.view.GiftEffectStarView;

/**
 * View binding for gift_super_effect666: the gift picture, rising hearts and stars.
 */
public final class GiftSuperEffect666Binding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout without checking, so the layout's root element has to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftPeriscopeLayout favor;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RelativeLayout layoutHeart;

  @NonNull
  public final GiftEffectStarView starEffect;

  private GiftSuperEffect666Binding(@NonNull FrameLayout rootView, @NonNull GiftPeriscopeLayout favor, @NonNull ImageView imgGift, @NonNull RelativeLayout layoutHeart, @NonNull GiftEffectStarView starEffect) {
    this.rootView = rootView;
    this.favor = favor;
    this.imgGift = imgGift;
    this.layoutHeart = layoutHeart;
    this.starEffect = starEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuperEffect666Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false makes the inflater build layout params from it.
    // The view is then attached separately, and only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.gift_super_effect666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuperEffect666Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order favor, img_gift, layout_heart, star_effect. The break jumps to the
    // throw with id still set to the view that failed.
    missingId: {
      id = R.id.favor;
      GiftPeriscopeLayout favor = ViewBindings.findChildViewById(rootView, id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.layout_heart;
      RelativeLayout layoutHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeart == null) {
        break missingId;
      }

      id = R.id.star_effect;
      GiftEffectStarView starEffect = ViewBindings.findChildViewById(rootView, id);
      if (starEffect == null) {
        break missingId;
      }

      // This line is reached only when all four views are non-null, which is what makes the
      // @NonNull fields hold.
      return new GiftSuperEffect666Binding((FrameLayout) rootView, favor, imgGift, layoutHeart, starEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
