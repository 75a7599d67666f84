/*
 * Declares the typed views of the member_fragment_text_hint data-binding layout: three buttons, a
 * close image, title and content text, and the ConstraintLayout content area. The static inflate
 * methods hand the layout to ViewDataBinding.inflateInternal, which builds the concrete binding.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and keeps the view references for callers.
 */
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
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final Button btSingle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order is fixed by the subclass call: buttons, content layout, close image, two
   * guidelines, then content and title text. Swapping two arguments of the same type would
   * mislabel views without any error.
   */
  public MemberFragmentTextHintBinding(Object bindingComponent, View root, int localFieldCount, Button btNegative, Button btPositive, Button btSingle, ConstraintLayout layoutContent, ImageView closeImg, Guideline end, Guideline start, TextView tvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.btSingle = btSingle;
    this.layoutContent = layoutContent;
    this.closeImg = closeImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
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
    // inflateInternal forwards attachToParent itself. The cast assumes that the binding created
    // for this layout is a subclass of this type.
    return (MemberFragmentTextHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_fragment_text_hint, parent, attachToParent, bindingComponent);
  }
}
