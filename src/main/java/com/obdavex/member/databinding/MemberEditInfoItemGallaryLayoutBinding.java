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

/**
 * Binding for member_edit_info_item_gallary_layout: an icon image and an add image.
 */
public abstract class MemberEditInfoItemGallaryLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView addView;
  @NonNull
  public final ImageView iconView;
  
  /**
   * addView comes before iconView here. The Impl relies on this order when it passes array slots.
   */
  public MemberEditInfoItemGallaryLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView addView, ImageView iconView)
  {
    super(bindingComponent, root, localFieldCount);
    this.addView = addView;
    this.iconView = iconView;
  }
  
  @NonNull
  public static MemberEditInfoItemGallaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MemberEditInfoItemGallaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // The cast holds only while this layout id maps to this binding class. A mismatch throws
    // ClassCastException.
    return (MemberEditInfoItemGallaryLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_edit_info_item_gallary_layout, root, attachToRoot, component);
  }
}
