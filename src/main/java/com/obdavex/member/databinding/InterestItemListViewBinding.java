/*
 * Holds typed references to the views of the interest_item_list_view layout and offers static
 * factories that inflate that layout through the data binding runtime. A caller uses inflate to
 * get an instance whose public fields point at the icon, the name text, the base container and the
 * selected overlay, so it needs no findViewById lookups. InterestItemListViewBindingImpl fills
 * these fields from the view array the runtime builds.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public abstract class InterestItemListViewBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView interestListItemNameTv;
  @NonNull
  public final ConstraintLayout interestListItemBase;
  @NonNull
  public final FrameLayout selectedLayout;
  
  /**
   * Receives views already resolved from the inflated layout and keeps four of them in final
   * fields. localFieldCount passes to ViewDataBinding unchanged.
   */
  public InterestItemListViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout interestListItemBase, FrameLayout contentLayout, ImageView iconView, TextView interestListItemNameTv, FrameLayout selectedLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.interestListItemBase = interestListItemBase;
    this.iconView = iconView;
    this.interestListItemNameTv = interestListItemNameTv;
    this.selectedLayout = selectedLayout;
  }
  
  @NonNull
  public static InterestItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates with DataBindingUtil's default component, so callers without their own
    // DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static InterestItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it. The
    // cast holds only when that binding extends this class.
    return (InterestItemListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_list_view, root, attachToRoot, component);
  }
}
