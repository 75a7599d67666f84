/*
 * Concrete binding for member_black_list_fragment that nests the member_empty_data binding.
 * sIncludes tells mapBindings to put that included layout in slot 1, and the constructor registers
 * it with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own flag and then pass through to emptyData. Changes reported by emptyData arrive
 * in onFieldChange as local field 0 and set bit 0x1.
 */
package com.obdavex.member.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.setting.R;

import feature.auth.entry.binding.BR;

public class MemberBlackListFragmentBindingImpl extends MemberBlackListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in total: slot 0 is the root, slot 1 the include, and slots 2 to 4 the title bar,
    // list and loading view.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include entry for index 0, the root: the member_empty_data layout inside it becomes slot
    // 1 and is bound with R.layout.member_empty_data.
    sIncludes.setIncludes(0, new String[] {"member_empty_data"}, new int[] {1}, new int[] {R.layout.member_empty_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.loading, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MemberBlackListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public MemberBlackListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for emptyData, the ID that onFieldChange switches
    // on.
    super(bindingComponent, root, 1
        , (com.obdavex.member.setting.databinding.MemberEmptyDataBinding) bindings[1]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[2]
        );
    // Links emptyData as a child of this binding. This must come after super, because emptyData is
    // assigned there.
    setContainedBinding(this.emptyData);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks this binding itself, while 0x1 is kept for changes in emptyData and is set by
        // onChangeEmptyData.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also refreshes the included layout.
    emptyData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work when the included binding is dirty.
    if (emptyData.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEmptyData((com.obdavex.member.setting.databinding.MemberEmptyDataBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmptyData(com.obdavex.member.setting.databinding.MemberEmptyDataBinding EmptyData, int fieldId) {
    // Only a whole-object change, BR._all, sets 0x1 and is reported as handled. Any other field ID
    // returns false.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears the flags first, then runs any pending bindings of emptyData.
    executeBindingsOn(emptyData);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
