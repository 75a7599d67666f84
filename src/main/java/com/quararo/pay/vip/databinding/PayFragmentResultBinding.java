/*
 * Satisfies ViewBinding for the result fragment, with no view fields and getRoot returning null.
 */
package com.quararo.pay.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayFragmentResultBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
