/*
 * Wraps one inflated gift_super666_star tree. inflate builds the tree from the layout and passes
 * its root to bind. bind searches the root's child views for the five star images and their
 * RelativeLayout and stores them in final fields. Callers then move the stars directly through
 * those fields, and getRoot gives the FrameLayout to add to or remove from a parent.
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

import com.obdavex.business.gift.effect.R;

/**
 * View binding for gift_super666_star: five twinkling stars.
 */
public final class GiftSuper666StarBinding implements ViewBinding {
  /**
   * This is the layout's root. bind casts it to FrameLayout, so a root of another type fails with
   * a ClassCastException, but only after every child has been found.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final RelativeLayout layoutStar;

  private GiftSuper666StarBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull ImageView imgStar4, @NonNull ImageView imgStar5, @NonNull RelativeLayout layoutStar) {
    this.rootView = rootView;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.layoutStar = layoutStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSuper666StarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent with attach set to false, so the parent supplies
    // layout params but does not receive the view. The view is added by hand afterwards, which
    // means passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.gift_super666_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSuper666StarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. When a lookup comes back null, the labelled break
    // leaves id on that view, so the exception names only the first missing id in this order, even
    // if later ones are missing as well.
    int id;
    missingId: {
      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.layout_star;
      RelativeLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      return new GiftSuper666StarBinding((FrameLayout) rootView, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, layoutStar);
    }
    // The id comes from R, so getResourceName can turn it back into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
