/*
 * Concrete binding for the edit tags fragment layout. It maps eight child ids to slots and casts
 * them to the title bar, text, container, list, tab and pager types before passing them to the
 * base constructor. It keeps the root LinearLayout from slot 0 in its own field. A dirty flag
 * under the object lock tracks whether executeBindings is due. With no variables, executeBindings
 * only clears that flag.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.R;
import com.google.android.material.tabs.TabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public class MemberEditTagsFragmentBindingImpl
  extends MemberEditTagsFragmentBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sViewIdMap;
  public long dirtyFlags = -1L;
  /**
   * The root LinearLayout from slot 0, kept here because the base class has no field for it.
   */
  @NonNull
  public final LinearLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    // titlebar takes slot 1 and text_confirm takes slot 8. The constructor's casts depend on these
    // numbers.
    ids.put(R.id.titlebar, 1);
    sViewIdMap.put(R.id.tv_title, 2);
    sViewIdMap.put(R.id.tv_desc, 3);
    sViewIdMap.put(R.id.edit_container, 4);
    sViewIdMap.put(R.id.edit_interest_tag_list, 5);
    sViewIdMap.put(R.id.tabLayout, 6);
    sViewIdMap.put(R.id.viewpager, 7);
    sViewIdMap.put(R.id.text_confirm, 8);
  }
  
  public MemberEditTagsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Nine slots: the root at 0 plus the indices 1 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewIdMap));
  }
  
  public MemberEditTagsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots go in base parameter order: container 4, list 5, tabs 6, confirm 8, title bar 1, desc
    // 3, title 2, pager 7. A cast throws ClassCastException if its slot holds another widget type.
    super(bindingComponent, root, 0, (FrameLayout)bindings[4], (RecyclerView)bindings[5], (TabLayout)bindings[6], (TextView)bindings[8], (UiKitTitleBar)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (ViewPager)bindings[7]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    // Clears the tag mapBindings relied on before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // The layout has no bindings to apply, so the pass only resets the flag.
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
      // Example: 1 after invalidateAll gives true, and 0 after executeBindings gives false.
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
      // Set before requestRebind, so the scheduled executeBindings finds the binding dirty.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }
}
