/*
 * Concrete binding for interest_item_selected_view. It resolves the root FrameLayout and the icon
 * into a two-slot array and passes them to the base class. It keeps one dirty flag that
 * invalidateAll sets and executeBindings clears. With no variables and no observed fields, a
 * rebind does no view work.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class InterestItemSelectedViewBindingImpl
  extends InterestItemSelectedViewBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Only the icon id is mapped, to slot 1. Slot 0 holds the root, which becomes
   * interestSelectedItemBase.
   */
  @Nullable
  public static final SparseIntArray sViewIdMap;
  public long dirtyFlags = -1L;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    ids.put(R.id.interest_selected_item_icon_iv, 1);
  }
  
  public InterestItemSelectedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Two slots: index 0 for the root and index 1 for the icon, which is the highest mapped index
    // plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewIdMap));
  }
  
  public InterestItemSelectedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (ImageView)bindings[1]);
    // Clears the tag on the slot 0 view before setRootTag tags root with this binding.
    this.interestSelectedItemBase.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Reset under the lock, so a concurrent invalidateAll either lands before the reset or
      // leaves the flag at 1 afterwards.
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
      // Any non-zero value counts as pending, including the initial -1.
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
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id and ignores the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed, so this returns false for every field change.
    return false;
  }
}
