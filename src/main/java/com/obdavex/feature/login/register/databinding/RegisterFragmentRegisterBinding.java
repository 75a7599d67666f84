/*
 * Declares typed references to the register screen's views for the data binding layout
 * register_fragment_register. The inflate methods delegate to ViewDataBinding.inflateInternal,
 * which builds a concrete subclass that supplies the views through this constructor. The fields
 * are final, so they are assigned once there and never change.
 */
package com.obdavex.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.register.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class RegisterFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView genderFemaleIv;

  @NonNull
  public final ImageView genderMaleIv;

  @NonNull
  public final EditText inviteCodeTv;

  @NonNull
  public final ImageView ivCheckedFemale;

  @NonNull
  public final ImageView ivCheckedMale;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final View vTagLine;

  /**
   * Receives every id-bearing view of the layout in one call, in this parameter order. Callers
   * must match that order exactly, because many neighbouring parameters share a type and a swapped
   * argument would still compile. Only some of the views are kept in fields.
   */
  public RegisterFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ageArrowIv, TextView ageHintTv, TextView ageTv, ImageButton backBtn,
      TextView genderFemaleHintTv, ImageView genderFemaleIv, TextView genderHintTv,
      TextView genderMaleHintTv, ImageView genderMaleIv, ImageView gradientBgIv,
      TextView inviteCodeHintTv, EditText inviteCodeTv, ImageView ivCheckedFemale,
      ImageView ivCheckedMale, UiKitLoadingView loadingView, ImageView nameArrowIv,
      TextView nameHintTv, TextView nameTv, View separator1, View separator2, View separator3,
      TextView subTitleTv, Button submitBtn, FrameLayout titleBarLayout, TextView titleTv,
      TextView tvProgressTag1, TextView tvProgressTag2, View vTagLine) {
    // The binding component, the root and the count of observed local fields go to ViewDataBinding
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.backBtn = backBtn;
    this.genderFemaleIv = genderFemaleIv;
    this.genderMaleIv = genderMaleIv;
    this.inviteCodeTv = inviteCodeTv;
    this.ivCheckedFemale = ivCheckedFemale;
    this.ivCheckedMale = ivCheckedMale;
    this.loadingView = loadingView;
    this.nameTv = nameTv;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.submitBtn = submitBtn;
    this.titleBarLayout = titleBarLayout;
    this.vTagLine = vTagLine;
  }

  @NonNull
  public static RegisterFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static RegisterFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so the inflater itself adds the root to parent when it is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.register_fragment_register, parent,
        attachToParent, component);
  }
}
