/*
 * Concrete binding for the big-image layout. The constructor maps the root and the two id-tagged
 * views into an array, passes the image and title bar up, keeps the root ConstraintLayout, and
 * marks the binding dirty. With no variables or observed fields, binding only clears a dirty-flag
 * word that hasPendingBindings reads.
 */
package com.obdavex.member.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.api.R;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public class MemberBigImageFragmentBindingImpl extends MemberBigImageFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a binding already counts as pending before the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers are indexes into the array that mapBindings fills: 1 for the image and 2 for
    // the title bar, with slot 0 taken by the root.
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.titlebar, 2);
  }

  public MemberBigImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, one for the root plus one for each of the two ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, and executeBindings resets it to 0; every method that
      // touches the flags locks on this instance.
      mDirtyFlags = 1;
    }
    // Schedules executeBindings for later instead of running it immediately.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public MemberBigImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are registered.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (UiKitTitleBar) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root view.
    rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding pending, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }
}
