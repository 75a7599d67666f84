/*
 * Concrete binding for member_fragment_text_hint. The static sViewsWithIds table maps eight view
 * IDs to slots 1 to 8 of the array that mapBindings fills from the root, with slot 0 holding the
 * root itself. The three-argument constructor casts each slot into the base class fields.
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero, each under the instance lock.
 */
package com.obdavex.member.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.R;

public class MemberFragmentTextHintBindingImpl extends MemberFragmentTextHintBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.start, 1);
      sViewsWithIds.put(R.id.end, 2);
      sViewsWithIds.put(R.id.closeImg, 3);
      sViewsWithIds.put(R.id.tv_title, 4);
      sViewsWithIds.put(R.id.tv_content, 5);
      sViewsWithIds.put(R.id.bt_single, 6);
      sViewsWithIds.put(R.id.bt_negative, 7);
      sViewsWithIds.put(R.id.bt_positive, 8);
   }

   public MemberFragmentTextHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   /**
    * closeImg comes from slot 3, the end guideline from slot 2 and the start guideline from slot
    * 1. The content text comes from slot 5 and the title text from slot 4.
    */
   public MemberFragmentTextHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // btNegative is the view at bt_negative (slot 7), btPositive is bt_positive (8) and btSingle is bt_single (6).
      // layoutContent is the root at slot 0.
      super(bindingComponent, root, 0, (Button)bindings[7], (Button)bindings[8], (Button)bindings[6], (ConstraintLayout)bindings[0], (ImageView)bindings[3], (Guideline)bindings[2], (Guideline)bindings[1], (TextView)bindings[5], (TextView)bindings[4]);
      // Clears the root's tag before setRootTag stores this binding on the root view.
      this.layoutContent.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Marks the single flag dirty before requestRebind() runs, so hasPendingBindings() reports pending work.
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
      // Returning false means no observed field change marks this binding dirty.
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // No view properties are set here. Clearing the flags is all executeBindings does, which
         // makes hasPendingBindings false until the next invalidateAll.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Flags start at -1L, which is all bits set, so this is true until executeBindings() first runs.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
