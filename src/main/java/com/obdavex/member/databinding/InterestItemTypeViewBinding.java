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
 * Binding for interest_item_type_view. The icon and name sit inside baseLayout, and leftBlock and
 * rightBlock are plain View references.
 */
public abstract class InterestItemTypeViewBinding
  extends ViewDataBinding
{
  @NonNull
  public final LinearLayout baseLayout;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final View leftBlock;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final View rightBlock;
  
  /**
   * The parameter order differs from the field order. The Impl passes views by array index, so
   * reordering parameters needs matching changes there.
   */
  public InterestItemTypeViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout baseLayout, View leftBlock, View rightBlock, TextView nameView)
  {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.baseLayout = baseLayout;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.nameView = nameView;
  }
  
  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // The cast holds only while this layout id maps to this binding class.
    return (InterestItemTypeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_type_view, root, attachToRoot, component);
  }
}
