/*
 * Declares the media preview binding with six typed view fields and an inflate factory.
 * UikitComponentMediaPreviewBindingImpl passes the views found in the layout to the constructor,
 * which assigns each one once.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitVideoView;

/**
 * Binding for uikit_component_media_preview: a picture, a pager of pictures with page marks, or a video.
 */
public abstract class UikitComponentMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final UiKitVideoView customVideoView;

  @NonNull
  public final PhotoView daltaviaImageViewer;

  @NonNull
  public final LinearLayout layoutMark;

  @NonNull
  public final RelativeLayout layoutViewPager;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each argument is stored unchanged in the field of the same name, after the base constructor
   * gets the component, root and local field count.
   */
  protected UikitComponentMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      UiKitVideoView customVideoView,
      PhotoView daltaviaImageViewer,
      LinearLayout layoutMark,
      RelativeLayout layoutViewPager,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.customVideoView = customVideoView;
    this.daltaviaImageViewer = daltaviaImageViewer;
    this.layoutMark = layoutMark;
    this.layoutViewPager = layoutViewPager;
    this.viewPager = viewPager;
  }

  @NonNull
  public static UikitComponentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root view. The
    // view classes in the layout must match the field types, or the subclass's casts fail.
    return DataBindingUtil.inflate(inflater, R.layout.uikit_component_media_preview, null, false);
  }
}
