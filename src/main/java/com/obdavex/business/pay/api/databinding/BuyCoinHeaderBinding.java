/*
 * Binds the four required views of the buy_coin_header layout to a root view the caller has
 * already inflated, since this class has no inflate method. bind checks icon_count, icon_title,
 * icon_wrapper and pay_first_img in that order and reports the first absent one by its resource
 * name.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.pay.api.R;

/**
 * A view binding class for the layout file {@code buy_coin_header.xml}.
 */
public final class BuyCoinHeaderBinding implements ViewBinding {
  /**
   * This field is private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView payFirstImage;

  /**
   * titleText and iconWrapper are accepted as parameters and checked by bind but not stored, so
   * callers can reach only countText and payFirstImage.
   */
  public BuyCoinHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView titleText, @NonNull ConstraintLayout iconWrapper,
      @NonNull ImageView payFirstImage) {
    this.rootView = rootView;
    this.countText = countText;
    this.payFirstImage = payFirstImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCoinHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      ConstraintLayout iconWrapper = rootView.findViewById(id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.pay_first_img;
      ImageView payFirstImage = rootView.findViewById(id);
      if (payFirstImage == null) {
        break missingId;
      }

      return new BuyCoinHeaderBinding((ConstraintLayout) rootView, countText, titleText,
          iconWrapper, payFirstImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
