/*
 * Represents a layout whose root cannot be returned: every call to getRoot throws
 * IllegalArgumentException.
 */
package com.obdavex.member.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberDialogPickOneTipBinding implements ViewBinding {
  // This binding holds no root view.
  @Override
  @NonNull
  public View getRoot() {
    throw new IllegalArgumentException("An <include> tag must have a single root.");
  }
}
