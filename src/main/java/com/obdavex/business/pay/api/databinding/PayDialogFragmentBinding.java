/*
 * Gives typed access to the pay_dialog_fragment layout: the agreement checkbox and its wrapper,
 * the close area, the coin count and price texts, the pay button and a RecyclerView. Both inflate
 * overloads lead into bind, which looks up twelve child ids in alphabetical order and throws on
 * the first one missing. agreement, agreement_start, des, icon and top_bg must be present but are
 * not kept, so eight views including the root are reachable afterwards.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.business.pay.api.R;

/**
 * A view binding class for the layout file {@code pay_dialog_fragment.xml}.
 */
public final class PayDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementIcon;

  @NonNull
  public final ConstraintLayout agreementWrapper;

  @NonNull
  public final FrameLayout closeWrapper;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order follows bind's lookup order after the root, and the five views not stored are
   * ignored here.
   */
  public PayDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementText, @NonNull CheckBox agreementIcon,
      @NonNull TextView agreementStartText, @NonNull ConstraintLayout agreementWrapper,
      @NonNull FrameLayout closeWrapper, @NonNull TextView coinCountText,
      @NonNull TextView descText, @NonNull ImageView iconImage, @NonNull TextView payButton,
      @NonNull TextView priceText, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout topBg) {
    this.rootView = rootView;
    this.agreementIcon = agreementIcon;
    this.agreementWrapper = agreementWrapper;
    this.closeWrapper = closeWrapper;
    this.coinCountText = coinCountText;
    this.payButton = payButton;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent, and
    // the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out of this block leaves id at the first
    // absent view. For example, a layout lacking pay_btn passes the first eight checks and fails
    // on R.id.pay_btn.
    missingId: {
      id = R.id.agreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreement_icon;
      CheckBox agreementIcon = rootView.findViewById(id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.agreement_start;
      TextView agreementStartText = rootView.findViewById(id);
      if (agreementStartText == null) {
        break missingId;
      }

      id = R.id.agreement_wrapper;
      ConstraintLayout agreementWrapper = rootView.findViewById(id);
      if (agreementWrapper == null) {
        break missingId;
      }

      id = R.id.close_wrapper;
      FrameLayout closeWrapper = rootView.findViewById(id);
      if (closeWrapper == null) {
        break missingId;
      }

      id = R.id.coin_count;
      TextView coinCountText = rootView.findViewById(id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.des;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      FrameLayout topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other type fails here with a
      // ClassCastException.
      return new PayDialogFragmentBinding((ConstraintLayout) rootView, agreementText, agreementIcon,
          agreementStartText, agreementWrapper, closeWrapper, coinCountText, descText, iconImage,
          payButton, priceText, recyclerView, topBg);
    }
    // getResourceName reports the missing view by its resource name rather than by the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
