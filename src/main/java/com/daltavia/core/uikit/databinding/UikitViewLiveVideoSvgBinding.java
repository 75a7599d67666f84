/*
 * Wraps the live video badge layout, a FrameLayout root holding one UiKitSVGAImageView, and
 * exposes that view as svg. inflate creates the view tree and hands it to bind, which finds the
 * animation view by id and throws if the layout lacks it.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * View binding for uikit_view_live_video_svg: the SVGA animation of a live video badge.
 */
public final class UikitViewLiveVideoSvgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svg;

  private UikitViewLiveVideoSvgBinding(@NonNull FrameLayout rootView, @NonNull UiKitSVGAImageView svg) {
    this.rootView = rootView;
    this.svg = svg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewLiveVideoSvgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to compute layout parameters; the view is added by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_view_live_video_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewLiveVideoSvgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svg;
      UiKitSVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      // rootView must be the layout's FrameLayout root, or this cast throws ClassCastException.
      return new UikitViewLiveVideoSvgBinding((FrameLayout) rootView, svg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
