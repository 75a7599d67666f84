/*
 * Declares the media selector binding with no view fields. inflate creates it through
 * DataBindingUtil from uikit_component_media_selector without a parent, so the caller attaches the
 * returned root.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * Binding for uikit_component_media_selector, the media selector page.
 */
public abstract class UikitComponentMediaSelectorBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root and count of observed fields straight to the base.
   */
  protected UikitComponentMediaSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UikitComponentMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.uikit_component_media_selector, null, false);
  }
}
