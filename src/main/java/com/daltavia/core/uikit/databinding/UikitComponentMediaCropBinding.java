package com.daltavia.core.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for uikit_component_media_crop, the crop page.
 */
public abstract class UikitComponentMediaCropBinding extends ViewDataBinding {
  protected UikitComponentMediaCropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
