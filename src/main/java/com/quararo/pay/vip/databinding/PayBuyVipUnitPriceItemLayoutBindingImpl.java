/*
 * Concrete binding for the unit-price item layout: it locates seven views by id plus the root and
 * hands the seven to its abstract parent. mapBindings fills an array whose slots come from
 * sViewsWithIds, the constructor casts each slot, records itself on the root and calls
 * invalidateAll. That call sets a single dirty bit and requests a rebind; executeBindings later
 * clears the bit without touching any view.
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

public class PayBuyVipUnitPriceItemLayoutBindingImpl extends PayBuyVipUnitPriceItemLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here decide where each view lands in the bindings array; slot 0 is reserved for
    // the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.tv_save_present, 2);
    sViewsWithIds.put(R.id.ll_price, 3);
    sViewsWithIds.put(R.id.tv_length, 4);
    sViewsWithIds.put(R.id.tv_length_unit, 5);
    sViewsWithIds.put(R.id.tv_unit_price, 6);
    sViewsWithIds.put(R.id.tv_total_price, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1, all bits set, so the binding reads as pending even before invalidateAll narrows
   * it to the single bit 0x1.
   */
  public long dirtyFlags = -1L;

  public PayBuyVipUnitPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root plus the seven ids mapped above; adding an id to the map requires
    // raising this count.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public PayBuyVipUnitPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: for example the LinearLayout at
    // slot 3 goes first and the background View at slot 1 goes last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock pairs this write with the reads in hasPendingBindings and the reset in
        // executeBindings.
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
      // No variables are declared, so any id is accepted and ignored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to zero is the only work; after it hasPendingBindings returns false.
      dirtyFlags = 0x0L;
    }
  }
}
