/*
 * Binds one gift_view_msg_sidebar row whose root is a ConstraintLayout. It holds the sender
 * avatar, the gift image, the count row, the sender, count and receiver texts, and an EffectView.
 * inflate, with or without a parent, calls bind, which checks seven child ids in order and throws
 * on the first missing one. The layoutRose field is not looked up at all: it is the same object as
 * the root.
 */
package com.obdavex.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.effect.EffectView;
import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_view_msg_sidebar, one rose message: sender avatar and name, receiver, gift and count, and the svga behind a costly gift; layoutRose is the root.
 */
public final class GiftViewMsgSidebarBinding implements ViewBinding {
  /**
   * rootView and layoutRose point to the same view. Changing layoutRose's visibility or params
   * therefore changes the whole row that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the root to ConstraintLayout twice, once for this field and once for rootView, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutRose;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout layoutRoseCounts;

  @NonNull
  public final TextView txtNick;

  @NonNull
  public final TextView txtRoseCount;

  @NonNull
  public final TextView txtToNick;

  @NonNull
  public final EffectView svgaEffect;

  /**
   * The constructor is private, and only bind calls it, with the root passed as both of its first
   * two arguments.
   */
  private GiftViewMsgSidebarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRose, @NonNull ImageView imgAvatar, @NonNull ImageView imgGift, @NonNull LinearLayout layoutRoseCounts, @NonNull TextView txtNick, @NonNull TextView txtRoseCount, @NonNull TextView txtToNick, @NonNull EffectView svgaEffect) {
    this.rootView = rootView;
    this.layoutRose = layoutRose;
    this.imgAvatar = imgAvatar;
    this.imgGift = imgGift;
    this.layoutRoseCounts = layoutRoseCounts;
    this.txtNick = txtNick;
    this.txtRoseCount = txtRoseCount;
    this.txtToNick = txtToNick;
    this.svgaEffect = svgaEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but not attaching it gives the root layout params without adding
    // it. It is added here only when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.gift_view_msg_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMsgSidebarBinding bind(@NonNull View rootView) {
    // Lookups run from img_avatar to svga_effect. id keeps the id of the current step, so the
    // break reports the first one missing.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.layout_rose_counts;
      LinearLayout layoutRoseCounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoseCounts == null) {
        break missingId;
      }

      id = R.id.txt_nick;
      TextView txtNick = ViewBindings.findChildViewById(rootView, id);
      if (txtNick == null) {
        break missingId;
      }

      id = R.id.txt_rose_count;
      TextView txtRoseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRoseCount == null) {
        break missingId;
      }

      id = R.id.txt_to_nick;
      TextView txtToNick = ViewBindings.findChildViewById(rootView, id);
      if (txtToNick == null) {
        break missingId;
      }

      // svga_effect is required like the other views, so a layout without it fails here even when
      // the row would not play an animation.
      id = R.id.svga_effect;
      EffectView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      // The root is passed twice, which is where layoutRose gets its value. None of the seven
      // lookups searches for layout_rose.
      return new GiftViewMsgSidebarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imgAvatar, imgGift, layoutRoseCounts, txtNick, txtRoseCount, txtToNick, svgaEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
