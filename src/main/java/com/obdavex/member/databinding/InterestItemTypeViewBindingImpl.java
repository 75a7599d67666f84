/*
 * Concrete binding for interest_item_type_view. It maps five child ids to array slots, casts each
 * slot to its widget type and passes them to the base constructor. It keeps the root LinearLayout
 * from slot 0 in its own field. A single dirty flag, guarded by the object lock, records whether
 * executeBindings still has to run. The layout declares no variables, so running it only clears
 * the flag.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class InterestItemTypeViewBindingImpl
  extends InterestItemTypeViewBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sViewIdMap;
  public long dirtyFlags = -1L;
  /**
   * The root view from slot 0. It is kept separately from interestTypeItemBase, which comes from
   * slot 2.
   */
  @NonNull
  public final LinearLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    // Slots follow the puts below: left block 1, base 2, icon 3, name 4, right block 5. The
    // constructor's casts depend on these numbers.
    ids.put(R.id.interest_type_item_left_block, 1);
    sViewIdMap.put(R.id.interest_type_item_base, 2);
    sViewIdMap.put(R.id.interest_type_icon_iv, 3);
    sViewIdMap.put(R.id.interest_type_name_tv, 4);
    sViewIdMap.put(R.id.interest_type_item_right_block, 5);
  }
  
  public InterestItemTypeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Six slots cover the root at 0 and the mapped indices up to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewIdMap));
  }
  
  public InterestItemTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The slots are passed out of numeric order to match the base parameters: icon 3, base 2, left
    // block 1, right block 5, name 4.
    super(bindingComponent, root, 0, (ImageView)bindings[3], (LinearLayout)bindings[2], (View)bindings[1], (View)bindings[5], (TextView)bindings[4]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    // Clears the tag mapBindings used on the root before setRootTag attaches this binding to the
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // The layout declares no variables, so this only marks the binding clean.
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
      // Returns true for any id without keeping the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observed fields, so a change never requests a rebind.
    return false;
  }
}
