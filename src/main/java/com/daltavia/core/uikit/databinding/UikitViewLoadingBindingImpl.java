/*
 * Builds the loading view binding from an inflated tree. mapBindings puts the root in slot 0 of a
 * five-slot array and each view listed in sViewsWithIds at its own slot. The private constructor
 * casts slots 1 to 4 into the parent's fields. With no variables or observed fields, the only
 * state is a dirty flag that invalidateAll raises and executeBindings clears.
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
 * The loading view: the circle group with its spinning image, the SVGA view and the text.
 */
public class UikitViewLoadingBindingImpl extends UikitViewLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers start at 1 because slot 0 holds the root, so the array size passed to
    // mapBindings is one more than the four ids listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.uikit_loading_circle_group, 1);
    sViewsWithIds.put(R.id.uikit_loading_circle_iv, 2);
    sViewsWithIds.put(R.id.uikit_loading_svga_view, 3);
    sViewsWithIds.put(R.id.uikit_loading_tv, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UikitViewLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UikitViewLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the first rebind request finds a complete binding.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
