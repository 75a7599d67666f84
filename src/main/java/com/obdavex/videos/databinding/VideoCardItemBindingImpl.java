/*
 * Fills the card binding's view fields from an inflated video_card_item root. mapBindings walks
 * the view tree once and puts each view into a slot of a ten-element array: slot 0 for the root
 * and slots 1 to 9 by the id table. The second constructor casts the slots into the fields. The
 * layout has no variables or expressions, so the dirty-flag cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears a flag.
 */
package com.obdavex.videos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.videos.R;

public class VideoCardItemBindingImpl extends VideoCardItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots. For example, the view with R.id.iv_avatar lands in bindings[1]
   * and becomes avatarImage.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.v_bottom_bg, 2);
    sViewsWithIds.put(R.id.tv_nickname, 3);
    sViewsWithIds.put(R.id.iv_call_bg_masker_anim, 4);
    sViewsWithIds.put(R.id.iv_call_bg, 5);
    sViewsWithIds.put(R.id.iv_call_txt, 6);
    sViewsWithIds.put(R.id.v_online_status_bg, 7);
    sViewsWithIds.put(R.id.iv_green_dot, 8);
    sViewsWithIds.put(R.id.tv_online_status, 9);
  }
  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until executeBindings
   * first runs.
   */
  public long mDirtyFlags = -1L;

  public VideoCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is one root slot plus the nine ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public VideoCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[7]
        );
    // The root's identifying tag has already been matched by the mapper, so it is cleared here.
    // setRootTag then stores this binding on the root so it can be found from the view later.
    this.rootLayout.setTag(null);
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
    // Nothing is bound, so running the pending bindings only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
