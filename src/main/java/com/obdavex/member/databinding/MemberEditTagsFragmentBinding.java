/*
 * Typed view holder for member_edit_tags_fragment. It keeps the title bar, the interest tag
 * RecyclerView, the TabLayout, the ViewPager and the confirm text as public final fields. It also
 * offers static inflate factories that build the layout through the data binding runtime.
 * MemberEditTagsFragmentBindingImpl resolves the views from the inflated layout and hands them to
 * the constructor by position.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.R;
import com.google.android.material.tabs.TabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberEditTagsFragmentBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView confirmText;
  @NonNull
  public final RecyclerView interestTagList;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final UiKitTitleBar titleBar;
  @NonNull
  public final ViewPager viewPager;
  
  /**
   * The three TextView parameters share a type, so a swapped argument would compile and could put
   * the wrong view in confirmText.
   */
  public MemberEditTagsFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout editContainer, RecyclerView interestTagList, TabLayout tabLayout, TextView confirmText, UiKitTitleBar titleBar, TextView descText, TextView titleText, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.interestTagList = interestTagList;
    this.tabLayout = tabLayout;
    this.confirmText = confirmText;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
  
  @NonNull
  public static MemberEditTagsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MemberEditTagsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // inflateInternal inflates R.layout.member_edit_tags_fragment. The cast holds only when the
    // runtime maps that layout to a subclass of this binding.
    return (MemberEditTagsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_edit_tags_fragment, root, attachToRoot, component);
  }
}
