/*
 * Declares the typed view holder for member_black_list_fragment and provides the inflate helpers
 * for that layout. It exposes an included empty-state binding, a RecyclerView and a title bar.
 * emptyData is itself a MemberEmptyDataBinding, so the empty-state views are reached through that
 * binding rather than directly.
 */
package com.obdavex.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.setting.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public abstract class MemberBlackListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MemberEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Parameters follow the order emptyData, loading, recyclerView, titleBar. The stored fields are
   * emptyData, recyclerView and titleBar.
   */
  public MemberBlackListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MemberEmptyDataBinding emptyData, UiKitLoadingView loading,
      RecyclerView recyclerView, UiKitTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MemberBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.member_black_list_fragment. The mapper builds
    // MemberBlackListFragmentBindingImpl for that layout's tag, which is what the cast expects.
    return ViewDataBinding.<MemberBlackListFragmentBinding>inflateInternal(inflater, R.layout.member_black_list_fragment, root, attachToRoot, component);
  }
}
