/*
 * Builds the videos tab binding from an inflated root. mapBindings fills a ten-slot array: slot 0
 * for the root ConstraintLayout and slots 1 to 9 from the id table. The constructor casts each
 * slot to its view type and hands them to the parent in its parameter order. Slot 1 is the root of
 * the empty-state block, which VideoTabsEmptyDatasBinding.bind wraps rather than storing it as a
 * view. There are no variables, so the rebind cycle only toggles a dirty flag.
 */
package com.obdavex.videos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.videos.R;

public class VideoFragmentTabVideosBindingImpl extends VideoFragmentTabVideosBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the root of the included empty-state layout, looked up by its id.
    sViewsWithIds.put(R.id.layout_empty_datas, 1);
    sViewsWithIds.put(R.id.v_top_bg, 2);
    sViewsWithIds.put(R.id.v_bg, 3);
    sViewsWithIds.put(R.id.cl_title, 4);
    sViewsWithIds.put(R.id.ivTitle, 5);
    sViewsWithIds.put(R.id.ivSearch, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.loading, 9);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VideoFragmentTabVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * When slot 1 is empty, null is passed instead of calling bind, which would otherwise
   * dereference the missing view.
   */
  public VideoFragmentTabVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , bindings[1] != null ? com.obdavex.videos.databinding.VideoTabsEmptyDatasBinding.bind((android.view.View) bindings[1]) : null
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.daltavia.core.uikit.view.UiKitRefreshLayout) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        );
    // The root needs no id because mapBindings places it in slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag drops the layout-identifying string once the mapper has matched it, and
    // setRootTag then ties this binding to the root.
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
