/*
 * Typed handle for the privacy-hint dialog layout, built by the data binding runtime. The static
 * inflate methods hand the layout id to the runtime. The runtime then asks the module's mapper,
 * which checks the root tag and builds the concrete LoginDialogPrivacyHintBindingImpl, then casts
 * the result to this type.
 */
package com.obdavex.feature.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.common.R;

public abstract class LoginDialogPrivacyHintBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disagreeTv;

  @NonNull
  public final TextView msg1Tv;

  /**
   * Receives the seven child views found in the layout but keeps only four of them as fields. The
   * binding-component and local-field-count arguments go straight to ViewDataBinding.
   */
  public LoginDialogPrivacyHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, Button agreeBtn, TextView contentTv, TextView disagreeTv,
      TextView msg1Tv, TextView msg3Tv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.contentTv = contentTv;
    this.disagreeTv = disagreeTv;
    this.msg1Tv = msg1Tv;
  }

  @NonNull
  public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so the caller does not need to supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_dialog_privacy_hint and has the mapper build the
    // binding from the root's tag. A tag other than "layout/login_dialog_privacy_hint_0" makes the
    // mapper throw.
    return ViewDataBinding.<LoginDialogPrivacyHintBinding>inflateInternal(inflater, R.layout.login_dialog_privacy_hint, root, attachToRoot, component);
  }
}
