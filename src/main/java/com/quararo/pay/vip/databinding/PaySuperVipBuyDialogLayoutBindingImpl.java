/*
 * Concrete binding for the super-VIP purchase dialog: it maps seventeen views plus a CardView root
 * by id and forwards them to the abstract parent. mapBindings returns an eighteen-slot array whose
 * positions come from sViewsWithIds; the constructor casts each slot in the parent's parameter
 * order, stores the root and calls invalidateAll. That sets one dirty bit and requests a rebind.
 * Because no variables or observables exist, executeBindings only clears the bit, so the views are
 * configured entirely by other code.
 */
package com.quararo.pay.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.R;

public class PaySuperVipBuyDialogLayoutBindingImpl extends PaySuperVipBuyDialogLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 17 in layout order; slot 0 is left for the root CardView.
    sViewsWithIds.put(R.id.layout_scroll, 1);
    sViewsWithIds.put(R.id.vp_right_des, 2);
    sViewsWithIds.put(R.id.ll_vip_des_dot, 3);
    sViewsWithIds.put(R.id.rv_vip_price, 4);
    sViewsWithIds.put(R.id.ll_auto_renewal, 5);
    sViewsWithIds.put(R.id.cb_auto_renewal, 6);
    sViewsWithIds.put(R.id.tv_auto_renewal_agreement, 7);
    sViewsWithIds.put(R.id.tv_auto_renewal_des, 8);
    sViewsWithIds.put(R.id.tv_cancel, 9);
    sViewsWithIds.put(R.id.tv_cancel_des, 10);
    sViewsWithIds.put(R.id.ll_pay_type, 11);
    sViewsWithIds.put(R.id.iv_pay_type, 12);
    sViewsWithIds.put(R.id.tv_pay_type, 13);
    sViewsWithIds.put(R.id.iv_pay_type_arrow, 14);
    sViewsWithIds.put(R.id.tv_get_right, 15);
    sViewsWithIds.put(R.id.iv_daily_price, 16);
    sViewsWithIds.put(R.id.loading_ll, 17);
  }

  // views
  @NonNull
  public final CardView rootLayout;

  /**
   * -1 means all bits set, so the binding reports pending work from the moment it is created.
   */
  public long dirtyFlags = -1L;

  public PaySuperVipBuyDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eighteen slots are the root plus the seventeen mapped ids; the count must grow with the map.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public PaySuperVipBuyDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameters, not slot numbers: for example the checkbox at slot 6
    // comes first, the daily-price image at slot 16 second, and the ViewPager at slot 2 last.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    // The root must be a CardView, since bindings[0] is cast to it.
    this.rootLayout = (CardView) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the root later.
    setRootTag(root);
    // Forces an initial rebind pass through executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock shared with hasPendingBindings and executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings next runs.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so every id returns true without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here can mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The only work is resetting the flag, so a rebind leaves every view untouched.
      dirtyFlags = 0x0L;
    }
  }
}
