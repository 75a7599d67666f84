/*
 * Connects the half-screen pay console layout to its binding fields. The static table gives each
 * of ten ids a slot from 1 to 10. mapBindings fills an 11-slot array with the root in slot 0, and
 * the private constructor casts each slot into the matching superclass field. There are no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.obdavex.business.pay.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.pay.api.R;

/**
 * The half-screen coin purchase panel: title, agreement check box, balance, product list and pay button.
 */
public class PayHalfConsoleFragmentBindingImpl extends PayHalfConsoleFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot. Each slot must match the cast position in the private constructor;
   * for example, pay_btn sits in slot 8 and becomes the Button argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
    sViewsWithIds.put(R.id.money, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.question_icon, 5);
    sViewsWithIds.put(R.id.loading, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.pay_btn, 8);
    sViewsWithIds.put(R.id.price, 9);
    sViewsWithIds.put(R.id.v_bottom_bg, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * A nonzero value means bindings are pending. It starts with all bits set, invalidateAll sets it
   * to 1, and executeBindings clears it to 0, always under the instance lock.
   */
  private long mDirtyFlags = -1L;

  public PayHalfConsoleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PayHalfConsoleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapBindings has read the layout, and setRootTag then tags
    // the root with this binding. invalidateAll schedules the first rebind.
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
    // No layout variables exist, so nothing is stored, and the call returns true for any id.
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
