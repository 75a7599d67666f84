/*
 * Builds the selector page binding around a FrameLayout root with no tagged children, so
 * mapBindings collects one slot. The dirty flag is the only state: the constructor's invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package com.daltavia.core.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * The media selector page; it binds no views.
 */
public class UikitComponentMediaSelectorBindingImpl extends UikitComponentMediaSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Holds all bits at first; the constructor overwrites it with 1 before any pass can run.
   */
  private long mDirtyFlags = -1L;

  public UikitComponentMediaSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private UikitComponentMediaSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable, stores none, and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Held under the same lock as invalidateAll and hasPendingBindings, so a flag change on one
    // thread is seen on another.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
