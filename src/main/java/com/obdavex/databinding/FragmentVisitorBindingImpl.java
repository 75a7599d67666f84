/*
 * Builds the visitor screen's binding from an inflated view tree. mapBindings fills an array with
 * the root at slot 0 and the id-registered views at their own slots. The private constructor casts
 * those slots into the parent's fields, and invalidateAll then requests a rebind. The layout has
 * no variables, so executeBindings only clears the dirty flags and setVariable reports every id as
 * handled.
 */
package com.obdavex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.laifeiyu.R;

/**
 * The visitor screen: the tab container and the bottom navigation bar.
 */
public class FragmentVisitorBindingImpl extends FragmentVisitorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the bindings array; with the root at slot 0, mapBindings
    // needs 3 slots.
    sViewsWithIds.put(R.id.bottom_navigation_bar, 1);
    sViewsWithIds.put(R.id.visitorTabContainer, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag attaches this binding to it.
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
