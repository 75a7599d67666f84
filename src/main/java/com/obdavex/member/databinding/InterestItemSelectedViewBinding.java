/*
 * Exposes the two views of interest_item_selected_view, a FrameLayout base and its icon, as public
 * final fields. It also provides static inflate factories that build the layout through the data
 * binding runtime and return this type.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public abstract class InterestItemSelectedViewBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final FrameLayout interestSelectedItemBase;
  
  /**
   * Takes views already resolved from the inflated layout. localFieldCount passes through to
   * ViewDataBinding unchanged.
   */
  public InterestItemSelectedViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout interestSelectedItemBase, ImageView iconView)
  {
    super(bindingComponent, root, localFieldCount);
    this.interestSelectedItemBase = interestSelectedItemBase;
    this.iconView = iconView;
  }
  
  @NonNull
  public static InterestItemSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Uses DataBindingUtil's default component for callers that have no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static InterestItemSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Inflates R.layout.interest_item_selected_view and casts the binding the runtime returns. The
    // cast holds only when that layout maps to this binding type.
    return (InterestItemSelectedViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_selected_view, root, attachToRoot, component);
  }
}
