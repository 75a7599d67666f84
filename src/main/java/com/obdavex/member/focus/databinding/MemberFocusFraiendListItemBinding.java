/*
 * Gives typed access to the child views of one friend list item layout, so callers reach the
 * images, texts and title without looking them up by id. bindView attaches a view that already
 * exists to this binding through the default data-binding component.
 */
package com.obdavex.member.focus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.focus.R;
import com.daltavia.core.uikit.view.ColorfulTextView;

public abstract class MemberFocusFraiendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ColorfulTextView tvTitle;

  /**
   * Each view argument is stored unchanged in its final field, so the binding keeps these same
   * view instances for its whole lifetime.
   */
  public MemberFocusFraiendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView ivVip, RelativeLayout itemLayout, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, ColorfulTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.ivVip = ivVip;
    this.itemLayout = itemLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.tvTitle = tvTitle;
  }

  public static MemberFocusFraiendListItemBinding bindView(@NonNull View handlers) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // null if none was.
    return bindViewWithComponent(handlers, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberFocusFraiendListItemBinding bindViewWithComponent(@NonNull View handlers,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding data binding builds for the view, and the cast throws
    // ClassCastException if the result is not this type.
    return (MemberFocusFraiendListItemBinding)ViewDataBinding.bind(bindingComponent, handlers, R.layout.member_focus_fraiend_list_item);
  }
}
