/*
 * Declares the data-binding type for recommend_fragment_tab_home, exposing the search icon,
 * loading view, RecyclerView and refresh layout as public final fields. The binding behaviour
 * itself lives in a subclass, which ViewDataBinding.inflateInternal picks for this layout. The
 * three-argument inflate fills in the default DataBindingComponent and delegates to the
 * four-argument one.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.recommend.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitPlaceholderView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public abstract class RecommendFragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Passes the component, the root and the number of observed fields to ViewDataBinding. The view
   * arguments arrive already cast by the subclass from its mapped bindings array.
   */
  public RecommendFragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchImage, ImageView ivTitle, ConstraintLayout layoutTitle,
      UiKitLoadingView loadingView, UiKitPlaceholderView placeholderView,
      RecyclerView recyclerView, UiKitRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchImage = searchImage;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RecommendFragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendFragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes attachToRoot on to the inflater and builds the binding for this
    // layout through the data-binding mapper, so the object returned is the concrete subclass cast
    // to this type.
    return ViewDataBinding.<RecommendFragmentTabHomeBinding>inflateInternal(inflater, R.layout.recommend_fragment_tab_home, root, attachToRoot, component);
  }
}
