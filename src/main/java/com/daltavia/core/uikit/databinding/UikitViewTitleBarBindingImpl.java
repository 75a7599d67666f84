/*
 * Builds the title bar binding from an inflated tree. mapBindings fills a twelve-slot array,
 * placing each id from sViewsWithIds at its slot. The root's own id is listed with slot 0, so the
 * root doubles as the titleBarLayout field. The private constructor casts slots 1 to 11 and slot 0
 * into the parent's fields, and because no variables are bound, a dirty flag is the only state
 * kept.
 */
package com.daltavia.core.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

/**
 * The title bar, whose root is titleBarLayout.
 */
public class UikitViewTitleBarBindingImpl extends UikitViewTitleBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomDivide, 1);
    sViewsWithIds.put(R.id.leftImg, 2);
    sViewsWithIds.put(R.id.leftMainTitleSecondText, 3);
    sViewsWithIds.put(R.id.leftMainTitleText, 4);
    sViewsWithIds.put(R.id.leftSubtitleText, 5);
    sViewsWithIds.put(R.id.leftText, 6);
    sViewsWithIds.put(R.id.middleTitle, 7);
    sViewsWithIds.put(R.id.rightButton, 8);
    sViewsWithIds.put(R.id.rightImg, 9);
    sViewsWithIds.put(R.id.rightLayout, 10);
    sViewsWithIds.put(R.id.rightText, 11);
    // Mapping title_bar_layout to 0 points at the root, which mapBindings already stores in slot
    // 0; eleven child ids plus the root give the array size 12.
    sViewsWithIds.put(R.id.title_bar_layout, 0);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UikitViewTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UikitViewTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // bindings[0] is read twice, once as titleBarLayout for the parent and once as mboundView0
    // here, and both are the same RelativeLayout root.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later; with no expressions to apply, that run only
    // clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
      mDirtyFlags = 0;
    }
  }
}
