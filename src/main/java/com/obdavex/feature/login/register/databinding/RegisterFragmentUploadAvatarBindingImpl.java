/*
 * Builds the avatar upload binding. mapBindings fills a 14-slot array from the view tree using
 * sViewsWithIds, and the second constructor casts the slots into the superclass fields. Because
 * the layout has no variables or expressions, the dirty flag only records whether a rebind was
 * requested.
 */
package com.obdavex.feature.login.register.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.register.R;

public class RegisterFragmentUploadAvatarBindingImpl extends RegisterFragmentUploadAvatarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so these ids fill slots 1 to 13; submit_gallary at slot 11
    // becomes the submitGallery button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gradient_bg_iv, 1);
    sViewsWithIds.put(R.id.title_bar_layout, 2);
    sViewsWithIds.put(R.id.back_btn, 3);
    sViewsWithIds.put(R.id.skip_btn, 4);
    sViewsWithIds.put(R.id.tv_progress_tag1, 5);
    sViewsWithIds.put(R.id.v_tag_line, 6);
    sViewsWithIds.put(R.id.tv_progress_tag2, 7);
    sViewsWithIds.put(R.id.title_tv, 8);
    sViewsWithIds.put(R.id.sub_title_tv, 9);
    sViewsWithIds.put(R.id.iv_photo, 10);
    sViewsWithIds.put(R.id.submit_gallary, 11);
    sViewsWithIds.put(R.id.submit_take_photo, 12);
    sViewsWithIds.put(R.id.loading_view, 13);
  }

  /**
   * Nonzero means a rebind is pending; the constructor's invalidateAll moves it from -1 to 1, and
   * executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RegisterFragmentUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 covers the root plus the 13 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public RegisterFragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The casts follow the superclass parameter order; for example, bindings[11] and bindings[12]
    // are the gallery and take-photo buttons, passed in that order.
    super(bindingComponent, root, 0,
      (android.widget.ImageButton) bindings[3],
      (android.widget.ImageView) bindings[1],
      (android.widget.ImageView) bindings[10],
      (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[13],
      (android.widget.TextView) bindings[4],
      (android.widget.TextView) bindings[9],
      (android.widget.Button) bindings[11],
      (android.widget.Button) bindings[12],
      (android.widget.FrameLayout) bindings[2],
      (android.widget.TextView) bindings[8],
      (android.view.View) bindings[5],
      (android.widget.TextView) bindings[7],
      (android.view.View) bindings[6]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag from the root, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidate all binding expressions
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, as there is nothing to evaluate.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
}
