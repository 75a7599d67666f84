/*
 * Binds one row of the pay_view_rights_item layout, whose RelativeLayout root also serves as
 * layoutItem. inflate creates the row and bind looks up the arrow, the icon and the name text by
 * id before calling the private constructor.
 */
package com.quararo.pay.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quararo.pay.vip.R;

public final class PayViewRightsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvRightName;

  /**
   * The constructor is private, so instances come only from bind or inflate, which check that
   * every view exists first.
   */
  private PayViewRightsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutItem, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRight = ivRight;
    this.layoutItem = layoutItem;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_view_rights_item, parent, false);
    // A null parent works only when attachToParent is false; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewRightsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // layoutItem is not looked up by id; it is the root itself, so this step cannot break out,
      // and it throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tv_right_name;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      return new PayViewRightsItemBinding((RelativeLayout) rootView, ivArrow, ivRight, layoutItem,
          tvRightName);
    }
    // Only iv_arrow, iv_right or tv_right_name can be reported here, since layoutItem never goes
    // through a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
