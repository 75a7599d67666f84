/*
 * Concrete binding for the pay-type selection dialog: it maps the close image, title and two
 * option rows by id and hands them to the abstract parent. The constructor fills a five-slot array
 * through mapBindings, casts each entry, stores the ConstraintLayout root and calls invalidateAll,
 * which sets a dirty bit and asks for a rebind. executeBindings then only clears that bit, since
 * no variables or observed fields exist.
 */
package com.quararo.pay.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

public class PayTypeSelectDialogLayoutBindingImpl extends PayTypeSelectDialogLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for the bindings array; slot 0 is reserved for the root layout.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.view_wx_bg, 3);
    sViewsWithIds.put(R.id.view_alipay_bg, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the binding is pending from construction.
   */
  public long dirtyFlags = -1L;

  public PayTypeSelectDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are the root plus these four ids.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PayTypeSelectDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go by the parent's parameter order: view_alipay_bg sits at slot 4 and view_wx_bg at
    // slot 3, so slot 4 fills viewAlipayBg and slot 3 fills viewWxBg.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    // bindings[0] is the root and must be a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Guarantees an initial rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the same lock as hasPendingBindings and executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings next clears the flag.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables exist, so every id is accepted and ignored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole rebind; no view is changed here.
      dirtyFlags = 0x0L;
    }
  }
}
