/*
 * Wraps the root ConstraintLayout of the pay_coin_footer layout, which has no child views to look
 * up.
 */
package com.obdavex.business.pay.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout file {@code pay_coin_footer.xml}.
 */
public final class PayCoinFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PayCoinFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCoinFooterBinding bind(@NonNull View rootView) {
    // With no ids to check, this null test is the only validation. A root that is not a
    // ConstraintLayout fails at the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayCoinFooterBinding((ConstraintLayout) rootView);
  }
}
