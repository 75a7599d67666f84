/*
 * Concrete binding for the top-banner item: it finds the item's views by id once, passes them to
 * the abstract parent and tracks pending work with a dirty flag. The constructor maps the view
 * tree into an array indexed by sViewsWithIds and casts each entry into the parent's fields. It
 * then calls invalidateAll, which sets the flag and requests a rebind. executeBindings only clears
 * the flag, because no variables feed any view.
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

public class PayBuyVipTopBannerItemLayoutBindingImpl extends PayBuyVipTopBannerItemLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids start
    // at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_right_banner, 1);
    sViewsWithIds.put(R.id.tv_right_name, 2);
    sViewsWithIds.put(R.id.tv_right_des, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public PayBuyVipTopBannerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 is one slot for the root plus the three ids above; a smaller count would not fit
    // every slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PayBuyVipTopBannerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the banner image, 3 the description and 2 the name, matching the parent
    // constructor's parameter order rather than the map's order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means a rebind is pending; the lock keeps reads in hasPendingBindings
        // and the reset in executeBindings consistent across threads.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // There are no variables, so every id is accepted and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view expressions to apply; clearing the flag makes hasPendingBindings report false
      // until the next invalidateAll.
      dirtyFlags = 0x0L;
    }
  }
}
