/*
 * Concrete binding for member_edit_info_item_gallary_layout. It resolves the root ConstraintLayout
 * and two ImageViews into a three-slot array and passes the image views to the base constructor.
 * It keeps the root in its own field and then marks itself dirty. The layout has no variables, so
 * executeBindings only resets the dirty flag that hasPendingBindings reports.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class MemberEditInfoItemGallaryLayoutBindingImpl
  extends MemberEditInfoItemGallaryLayoutBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sViewIdMap;
  /**
   * Starts at -1, which is already non-zero, so the binding counts as pending until
   * executeBindings resets it.
   */
  public long dirtyFlags = -1L;
  /**
   * The root ConstraintLayout from slot 0, held here because the base class has no field for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    // iv_icon is slot 1 and iv_add slot 2. The constructor passes bindings[2] first because the
    // base takes ivAdd before ivIcon.
    ids.put(R.id.iv_icon, 1);
    sViewIdMap.put(R.id.iv_add, 2);
  }
  
  public MemberEditInfoItemGallaryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Three slots: the root at 0, iv_icon at 1, iv_add at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewIdMap));
  }
  
  public MemberEditInfoItemGallaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Both slots are ImageView, so the compiler cannot catch a swap here. Exchanging these two
    // arguments would silently exchange ivAdd and ivIcon.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[1]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    // Clears the tag mapBindings used, then setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Resetting to 0 makes hasPendingBindings return false.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      // Example: 1 after construction gives true, and 0 after executeBindings gives false.
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Set before requestRebind, so the scheduled pass sees pending work.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and does not keep the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No field is observed, so this never asks for a rebind.
    return false;
  }
}
