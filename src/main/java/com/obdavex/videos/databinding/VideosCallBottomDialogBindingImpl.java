/*
 * Builds the call dialog binding from an inflated root whose top view is a FrameLayout.
 * mapBindings fills six slots, with the root in slot 0 and the five ids of the table in slots 1 to
 * 5. The constructor then passes them to the parent in its parameter order. There are no
 * variables, so invalidateAll, requestRebind and executeBindings only set and clear the dirty
 * flag.
 */
package com.obdavex.videos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.videos.R;

public class VideosCallBottomDialogBindingImpl extends VideosCallBottomDialogBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.siv_avatar, 2);
    sViewsWithIds.put(R.id.tv_dialog_title, 3);
    sViewsWithIds.put(R.id.tv_call_consume_tips, 4);
    sViewsWithIds.put(R.id.btn_video_call, 5);
  }
  /**
   * Starts with all bits set, so bindings count as pending until executeBindings runs.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public VideosCallBottomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one root slot plus the five ids in sViewsWithIds, and a smaller count would leave no
    // slot for btn_video_call at index 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public VideosCallBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the id table, not the parameter order. For example, btn_video_call in
    // bindings[5] becomes videoCallButton, which is passed first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
