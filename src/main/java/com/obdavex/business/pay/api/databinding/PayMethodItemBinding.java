/*
 * Binds one payment method row: a ConstraintLayout root with an icon, a name text and a selected
 * image. bind finds the three children in order and keeps them with the root. The first missing
 * child stops the lookups and is named in a NullPointerException.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.business.pay.api.R;

/**
 * View binding for pay_method_item, one payment method: logo, name and the selected mark.
 */
public final class PayMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selected;

  private PayMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // If icon and name are found but selected is absent, id ends at R.id.selected and the message
    // names selected.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Because the root is cast to ConstraintLayout, a layout with any other root type fails here
      // with ClassCastException.
      return new PayMethodItemBinding((ConstraintLayout) rootView, icon, name, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
