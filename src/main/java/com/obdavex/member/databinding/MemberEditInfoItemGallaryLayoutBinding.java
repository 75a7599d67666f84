/*
 * Holds the two ImageViews of member_edit_info_item_gallary_layout, ivAdd and ivIcon, as public
 * final fields. It also provides static inflate factories that build that layout through the data
 * binding runtime and return this type.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public abstract class MemberEditInfoItemGallaryLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView ivAdd;
  @NonNull
  public final ImageView ivIcon;
  
  /**
   * ivAdd comes before ivIcon here. The Impl relies on this order when it passes array slots.
   */
  public MemberEditInfoItemGallaryLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAdd, ImageView ivIcon)
  {
    // localFieldCount passes straight to ViewDataBinding.
    // MemberEditInfoItemGallaryLayoutBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
  }
  
  @NonNull
  public static MemberEditInfoItemGallaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MemberEditInfoItemGallaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Inflates R.layout.member_edit_info_item_gallary_layout and casts the binding the runtime
    // creates. The cast holds only for a subclass of this type.
    return (MemberEditInfoItemGallaryLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_edit_info_item_gallary_layout, root, attachToRoot, component);
  }
}
