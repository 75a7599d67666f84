/*
 * Holds typed handles to the auth input form's views and inflates its layout without a parent. The
 * subclass passes twelve views by position, and six are kept as fields: the two edit fields, the
 * tip text, the check box, the commit button and the divider. The class declares no bindable
 * variables, so this binding only gives access to views.
 */
package com.daltavia.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.auth.R;

public abstract class AuthApiFragmentAuthInputBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText idInputEdit;

  @NonNull
  public final EditText nameInputEdit;

  @NonNull
  public final TextView tipText;

  /**
   * The parameter order fixes which array slot each view comes from in the subclass call.
   * Reordering two parameters of the same type compiles but binds the wrong views.
   */
  public AuthApiFragmentAuthInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idInputEdit, TextView authInputIdTv, EditText nameInputEdit,
      TextView authInputNameTv, TextView tipText, CheckBox checkBox, Button commitButton,
      TextView firstDivider, View dividerView, Guideline end, Guideline start,
      TextView tvCheckRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idInputEdit = idInputEdit;
    this.nameInputEdit = nameInputEdit;
    this.tipText = tipText;
    this.checkBox = checkBox;
    this.commitButton = commitButton;
    this.dividerView = dividerView;
  }

  @NonNull
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached root view, so the caller must add
    // getRoot() to a parent itself.
    return (AuthApiFragmentAuthInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auth_api_fragment_auth_input, null, false, bindingComponent);
  }
}
