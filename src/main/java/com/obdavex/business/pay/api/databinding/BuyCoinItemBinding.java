/*
 * Binds the views of the buy_coin_item layout from an already inflated ConstraintLayout root,
 * checking desc, icon, name and price in that order. A missing id ends in a NullPointerException
 * naming that id. iconImage is required by bind but not kept, so only the three TextViews and the
 * root are public.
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
 * A view binding class for the layout file {@code buy_coin_item.xml}.
 */
public final class BuyCoinItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  public BuyCoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.descText = descText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the layout root itself, because findViewById searches its subtree
   * and the constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static BuyCoinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new BuyCoinItemBinding((ConstraintLayout) rootView, descText, iconImage, nameText,
          priceText);
    }
    // Reached only after a break, with id left at the failed lookup. For example, if name is
    // missing, desc and icon were found and the message names R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
