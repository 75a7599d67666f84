/*
 * Exposes the views of the videos tab fragment layout and provides the inflate entry points for
 * it. Both inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.video_fragment_tab_videos, which builds the binding through the registered mappers. In
 * this module that is case 2 of DataBinderMapperImpl.getDataBinder, which produces
 * VideoFragmentTabVideosBindingImpl. The empty-state block is held as its own
 * VideoTabsEmptyDatasBinding rather than as a plain view.
 */
package com.obdavex.videos.databinding;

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

import com.obdavex.videos.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public abstract class VideoFragmentTabVideosBinding extends ViewDataBinding {
  @NonNull
  public final VideoTabsEmptyDatasBinding emptyDatasBinding;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final View topBgView;

  public VideoFragmentTabVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout titleLayout, ImageView searchImage,
      ImageView titleImage, VideoTabsEmptyDatasBinding emptyDatasBinding, UiKitLoadingView loadingView,
      RecyclerView recyclerView, UiKitRefreshLayout refreshLayout, View bgView, View topBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDatasBinding = emptyDatasBinding;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.bgView = bgView;
    this.topBgView = topBgView;
  }

  @NonNull
  public static VideoFragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFragmentTabVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only because the mapper returns the Impl subclass for this layout id. A
    // layout that resolved to another binding type would throw ClassCastException here.
    return (VideoFragmentTabVideosBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.video_fragment_tab_videos, root, attachToRoot, component);
  }
}
