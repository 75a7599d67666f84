/*
 * Concrete binding for member_account_security_fragment. The public constructor asks mapBindings
 * to collect four views by ID. The array constructor then casts them into the parent's fields and
 * marks the binding dirty. With no variables or observed fields, executeBindings only clears the
 * dirty flag, so a rebind changes no view.
 */
package com.obdavex.member.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.setting.R;

public class MemberAccountSecurityFragmentBindingImpl extends MemberAccountSecurityFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each ID gets its own slot in the bindings array. Slot 0 is the root, so the count passed to
    // mapBindings is 4.
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.v_card, 2);
    sViewsWithIds.put(R.id.item1_account, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MemberAccountSecurityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public MemberAccountSecurityFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent's parameter order, not in slot order: slot 3 is itemInfo, 1 is
    // titleBar and 2 is cardView.
    super(bindingComponent, root, 0
        , (com.obdavex.member.common.view.ItemInfoView) bindings[3]
        , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's layout tag after mapping removes the "layout/..." marker, and setRootTag
    // then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because it calls requestRebind().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses. Any nonzero value makes hasPendingBindings report
        // true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every variableId and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
