/*
 * Resolves the invite dialog's views from an inflated root into an 11-slot array and hands them to
 * the base class by position. It has no variables, includes or observed objects. Its binding cycle
 * therefore only sets and clears a single dirty bit.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class LiveInviteDialogBindingImpl extends LiveInviteDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Slots 1 to 10 go to the id-bearing views listed here, and
    // slot 0 is the root, stored as rootLayout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_left_icon, 2);
    sViewsWithIds.put(R.id.iv_right_icon, 3);
    sViewsWithIds.put(R.id.iv_avatar, 4);
    sViewsWithIds.put(R.id.tv_nickname, 5);
    sViewsWithIds.put(R.id.tv_user_info, 6);
    sViewsWithIds.put(R.id.btn_reject, 7);
    sViewsWithIds.put(R.id.btn_accept, 8);
    sViewsWithIds.put(R.id.tv_tips, 9);
    sViewsWithIds.put(R.id.loading, 10);
  }

  public LiveInviteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 11 is the root plus the ten ids above; a new view needs both an entry above and
    // a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public LiveInviteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[7]
        , (FrameLayout) bindings[0]
        , (ShapeableImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (UiKitLoadingView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        );
    // rootLayout is the root itself, from slot 0, so its tag is cleared before setRootTag acts on
    // the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts at -1 until the constructor's invalidateAll() call narrows it to the single bit 0x1.
   */
  public long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There is one flag bit; any nonzero value makes hasPendingBindings() report pending work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true from the constructor's invalidateAll until the next executeBindings clears
      // the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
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
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind, since no view here takes a value from a variable.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
