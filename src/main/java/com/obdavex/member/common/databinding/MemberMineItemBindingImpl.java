/*
 * Concrete binding for the item layout declared by MemberMineItemBinding. A static table maps
 * eight IDs to slots 1 to 8. mapBindings fills a nine-slot array from the root, with the root in
 * slot 0, and the constructor casts the slots into the base fields. No variables are bound:
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only clears
 * that mark.
 */
package com.obdavex.member.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.common.R;

public class MemberMineItemBindingImpl extends MemberMineItemBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.iv_ic, 1);
      sViewsWithIds.put(R.id.tv_item_name, 2);
      sViewsWithIds.put(R.id.v_red_dot, 3);
      sViewsWithIds.put(R.id.tv_info, 4);
      sViewsWithIds.put(R.id.recyclerView, 5);
      sViewsWithIds.put(R.id.iv_arrow, 6);
      sViewsWithIds.put(R.id.v_line, 7);
      sViewsWithIds.put(R.id.cb_check, 8);
   }

   public MemberMineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   public MemberMineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot to field: 8 cb_check to checkBox, 0 root to rootLayout, 6 iv_arrow to arrowImage, 1
      // iv_ic to iconImage, 5 recyclerView, 4 tv_info to infoText, 2 tv_item_name to itemNameText,
      // 7 v_line to lineView and 3 v_red_dot to redDotView.
      super(bindingComponent, root, 0, (CheckBox)bindings[8], (ConstraintLayout)bindings[0], (ImageView)bindings[6], (ImageView)bindings[1], (RecyclerView)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (View)bindings[7], (View)bindings[3]);
      // rootLayout is the root view from slot 0. Its tag is cleared before setRootTag records this
      // binding on it.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Requests a full rebind by setting the only flag, then calls requestRebind().
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
       return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Only the flags are reset. No view is updated, so a rebind leaves every view as it was.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
