/*
 * Holds references to the loading view's parts: the RelativeLayout grouping the circle, the circle
 * image, the UiKitSVGAImageView and the text. inflate passes the layout id to DataBindingUtil,
 * which inflates the layout and builds the concrete subclass; that subclass locates the four views
 * and hands them to the protected constructor.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Binding for uikit_view_loading, the loading view: a spinning circle, an SVGA animation and a text.
 */
public abstract class UikitViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout uikitLoadingCircleGroup;

  @NonNull
  public final ImageView uikitLoadingCircleView;

  @NonNull
  public final UiKitSVGAImageView uikitLoadingSvgaView;

  @NonNull
  public final TextView uikitLoadingTv;

  /**
   * Each argument must be the view with the matching id, and the subclass supplies them in exactly
   * this order.
   */
  protected UikitViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout uikitLoadingCircleGroup,
      ImageView uikitLoadingCircleView,
      UiKitSVGAImageView uikitLoadingSvgaView,
      TextView uikitLoadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uikitLoadingCircleGroup = uikitLoadingCircleGroup;
    this.uikitLoadingCircleView = uikitLoadingCircleView;
    this.uikitLoadingSvgaView = uikitLoadingSvgaView;
    this.uikitLoadingTv = uikitLoadingTv;
  }

  @NonNull
  public static UikitViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root, which must then be
    // non-null.
    return DataBindingUtil.inflate(inflater, R.layout.uikit_view_loading, root, attachToRoot);
  }
}
