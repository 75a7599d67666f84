package com.obdavex.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.R;

public abstract class MemberFragmentTextHintBinding extends ViewDataBinding {

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The two Guideline arguments are taken in slot order but are not kept as fields.
   */
  public MemberFragmentTextHintBinding(Object bindingComponent, View root, int localFieldCount, Button bt1, Button bt2, Button bt3, ConstraintLayout cl, ImageView closeImage, Guideline end, Guideline start, TextView contentText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.cl = cl;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * Delegates to the deprecated overload, passing DataBindingUtil.getDefaultComponent() as the binding component, so
   * callers need not supply one.
   */
  @NonNull
  public static MemberFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds only while member_fragment_text_hint produces this binding type. Pointing at
    // another layout fails here with ClassCastException.
    return (MemberFragmentTextHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_fragment_text_hint, parent, attachToParent, bindingComponent);
  }
}
