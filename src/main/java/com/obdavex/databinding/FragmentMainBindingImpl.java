/*
 * Connects the home screen layout to its twelve view fields. The static table assigns each id a
 * slot from 1 to 12. mapBindings fills a 13-slot array with the root in slot 0, and the private
 * constructor casts every slot, in order, into the superclass constructor. No layout variables
 * exist, so rebinding only resets the dirty flag.
 */
package com.obdavex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.laifeiyu.R;

/**
 * The home screen: the tab container, the bottom navigation bar, the gift effect container and the float views.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers follow the same alphabetical order as the superclass parameters:
   * bottom_navigation_bar is slot 1 and the first argument, and tv_task_info is slot 12 and the
   * last.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation_bar, 1);
    sViewsWithIds.put(R.id.close_icon, 2);
    sViewsWithIds.put(R.id.gift_effect_container, 3);
    sViewsWithIds.put(R.id.goto_complete, 4);
    sViewsWithIds.put(R.id.head_icon, 5);
    sViewsWithIds.put(R.id.layout_pick_one_float_view, 6);
    sViewsWithIds.put(R.id.layout_task_float_view, 7);
    sViewsWithIds.put(R.id.live_mathc_float_view, 8);
    sViewsWithIds.put(R.id.msg_top_float_view, 9);
    sViewsWithIds.put(R.id.tab_content, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.tv_task_info, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one root slot plus the twelve ids in the table. Adding an id needs both a new table
    // entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.obdavex.live.api.view.LiveMatchFloatView) bindings[8]
        , (com.quabevex.view.MsgTopFloatView) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Slot 0 is the root itself. Its tag is cleared, the root is then tagged with this binding,
    // and invalidateAll schedules the first rebind.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until executeBindings runs, because the flag starts nonzero
    // and invalidateAll sets it to 1.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
