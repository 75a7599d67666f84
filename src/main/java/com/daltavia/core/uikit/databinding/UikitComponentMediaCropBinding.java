/*
 * Declares the crop page binding with no view fields; inflate builds it unattached, with a null
 * parent, and UiKitMediaCropFragment returns its root from onCreateView.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;


/**
 * Binding for uikit_component_media_crop, the crop page.
 */
public abstract class UikitComponentMediaCropBinding extends ViewDataBinding {
  protected UikitComponentMediaCropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UikitComponentMediaCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // here.
    return DataBindingUtil.inflate(inflater, R.layout.uikit_component_media_crop, null, false);
  }
}
