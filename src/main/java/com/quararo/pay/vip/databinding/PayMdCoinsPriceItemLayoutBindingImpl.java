/*
 * Concrete binding for the coins price item: it finds the price row and three text views by id,
 * passes them to the abstract parent and tracks pending work in a dirty flag. The constructor
 * fills the bindings array through mapBindings, casts each slot, stores the ConstraintLayout root
 * and calls invalidateAll, which sets the flag and requests a rebind. With no variables or
 * observed fields, executeBindings only resets the flag.
 */
package com.quararo.pay.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

public class PayMdCoinsPriceItemLayoutBindingImpl extends PayMdCoinsPriceItemLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers place each view in the bindings array; slot 0 is the root, so numbering starts
    // at 1.
    sViewsWithIds.put(R.id.ll_price, 1);
    sViewsWithIds.put(R.id.tv_coins_num, 2);
    sViewsWithIds.put(R.id.tv_coins_unit, 3);
    sViewsWithIds.put(R.id.tv_coins_price, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the binding counts as pending from construction onward.
   */
  public long dirtyFlags = -1L;

  public PayMdCoinsPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PayMdCoinsPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: the price text from slot 4 comes before the unit text
    // from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // bindings[0] is the root and must be a ConstraintLayout for this cast to succeed.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ensures the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded so the flag stays consistent with hasPendingBindings and executeBindings on
        // other threads.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables exist here, so every id returns true and nothing is kept.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to zero is all this does; hasPendingBindings then reports false.
      dirtyFlags = 0x0L;
    }
  }
}
