/*
 * Concrete binding for interest_item_list_view. It resolves the layout's views into an array by
 * id, casts each slot and hands the views to the abstract base, then tracks a single dirty flag.
 * The layout declares no variables or observed fields, so a rebind only clears the flag.
 * Construction ends in invalidateAll, which marks the binding dirty and asks the runtime to
 * schedule executeBindings.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class InterestItemListViewBindingImpl
  extends InterestItemListViewBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps each child view id to its slot in the array mapBindings returns. Slot 0 is left for the
   * root, which the constructor casts to ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray sViewIdMap;
  /**
   * Non-zero means bindings are pending. Every method here reads or writes it only while holding
   * this object's lock.
   */
  public long dirtyFlags = -1L;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    ids.put(R.id.interest_list_item_content_fl, 1);
    sViewIdMap.put(R.id.interest_list_item_icon_iv, 2);
    sViewIdMap.put(R.id.interest_list_item_name_tv, 3);
    sViewIdMap.put(R.id.interest_list_item_selected_fl, 4);
  }
  
  public InterestItemListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The slot count 5 is one more than the highest index in sViewIdMap (4), so every mapped view
    // gets a slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewIdMap));
  }
  
  public InterestItemListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (FrameLayout)bindings[1], (ImageView)bindings[2], (TextView)bindings[3], (FrameLayout)bindings[4]);
    // Clears the tag mapBindings used on the root. setRootTag then stores this binding on the root
    // view, so DataBindingUtil.getBinding can find it from the view.
    this.interestListItemBase.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // The layout has nothing to bind, so running the bindings just marks the binding clean.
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
      // Example: right after construction dirtyFlags is 1, so this returns true. After
      // executeBindings it is 0, so this returns false.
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
      this.dirtyFlags = 1L;
    }
    // The flag is set before requestRebind, so the scheduled executeBindings finds work pending.
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id and does not store the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The constructor passes localFieldCount 0, so no field is observed and a change never
    // triggers a rebind.
    return false;
  }
}
