/*
 * Gives typed access to the five views of interest_item_type_view as public final fields: a
 * LinearLayout base, an icon, a name text and two block views. It also provides the static inflate
 * factories. The abstract class only stores the references. InterestItemTypeViewBindingImpl
 * resolves the views from the inflated layout and passes them in by position.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

/**
 * Binding for interest_item_type_view. The icon and name sit inside interestTypeItemBase, and interestTypeItemLeftBlock and
 * interestTypeItemRightBlock are plain View references.
 */
public abstract class InterestItemTypeViewBinding
  extends ViewDataBinding
{
  @NonNull
  public final LinearLayout interestTypeItemBase;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final View interestTypeItemLeftBlock;
  @NonNull
  public final TextView interestTypeNameTv;
  @NonNull
  public final View interestTypeItemRightBlock;
  
  /**
   * The parameter order differs from the field declaration order. The two block parameters are
   * both plain View, so swapping them at the call site would still compile and would silently
   * exchange the left and right fields.
   */
  public InterestItemTypeViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout interestTypeItemBase, View interestTypeItemLeftBlock, View interestTypeItemRightBlock, TextView interestTypeNameTv)
  {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.interestTypeItemBase = interestTypeItemBase;
    this.interestTypeItemLeftBlock = interestTypeItemLeftBlock;
    this.interestTypeItemRightBlock = interestTypeItemRightBlock;
    this.interestTypeNameTv = interestTypeNameTv;
  }
  
  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // inflateInternal inflates R.layout.interest_item_type_view. The cast assumes the runtime maps
    // that layout to a subclass of this binding.
    return (InterestItemTypeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_type_view, root, attachToRoot, component);
  }
}
