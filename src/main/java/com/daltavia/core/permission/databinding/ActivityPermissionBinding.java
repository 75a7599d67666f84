/*
 * Exposes the permission page's description container as a typed field;
 * ActivityPermissionBindingImpl fills it from the inflated views, and the base class holds the
 * root and field count.
 */
package com.daltavia.core.permission.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for activity_permission, the page that explains the permissions asked for.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descContainer;

  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descContainer = descContainer;
  }
}
