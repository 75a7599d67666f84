/*
 * Implements the tab-member binding, which only locates views and performs no view updates. The
 * static block assigns each view id a slot from 1 to 39, and the two-argument constructor has
 * mapBindings fill a 40-slot array from the inflated tree. The array constructor casts each slot
 * to its widget type for the base class and keeps slot 0, the root NestedScrollView, in its own
 * field. invalidateAll marks the binding dirty and schedules a rebind, and executeBindings just
 * clears the dirty flag.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class MemberFragmentTabMemberBindingImpl extends MemberFragmentTabMemberBinding {
  /**
   * Null, so mapBindings processes no included layouts here.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids to slots 1 to 39. Slot 0 is not listed and is read back as the root NestedScrollView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 makes the binding count as pending from construction onward. invalidateAll later sets it to
   * 1, and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;

  /**
   * Set from bindings[0] after the base constructor returns, because the base class takes no
   * parameter for the root. Code that holds only a MemberFragmentTabMemberBinding reaches the root
   * view through getRoot.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  // Maps each view id to its index in the bindings array
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_mime_top_bg, 1);
    sViewsWithIds.put(R.id.siv_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar_mask, 3);
    sViewsWithIds.put(R.id.tv_avatar_status, 4);
    sViewsWithIds.put(R.id.iv_camera, 5);
    sViewsWithIds.put(R.id.v_title_navigator, 6);
    sViewsWithIds.put(R.id.tv_nickname, 7);
    sViewsWithIds.put(R.id.iv_vip, 8);
    sViewsWithIds.put(R.id.tv_age_location, 9);
    sViewsWithIds.put(R.id.iv_arrow, 10);
    sViewsWithIds.put(R.id.tv_member_id, 11);
    sViewsWithIds.put(R.id.tv_copy, 12);
    sViewsWithIds.put(R.id.layout_vip, 13);
    sViewsWithIds.put(R.id.tv_look_vip, 14);
    sViewsWithIds.put(R.id.v_gold_card, 15);
    sViewsWithIds.put(R.id.iv_ic_mine_gold, 16);
    sViewsWithIds.put(R.id.tv_mine_gold, 17);
    sViewsWithIds.put(R.id.tv_mine_gold_value, 18);
    sViewsWithIds.put(R.id.tv_mine_gold_recharge, 19);
    sViewsWithIds.put(R.id.iv_ic_arrow, 20);
    sViewsWithIds.put(R.id.v_checkin_everyday, 21);
    sViewsWithIds.put(R.id.iv_ic_checkin, 22);
    sViewsWithIds.put(R.id.tv_checkin_everyday, 23);
    sViewsWithIds.put(R.id.tv_checkin_tomorrow_gold, 24);
    sViewsWithIds.put(R.id.iv_banner_bg, 25);
    sViewsWithIds.put(R.id.v_card1, 26);
    sViewsWithIds.put(R.id.item1_base_info, 27);
    sViewsWithIds.put(R.id.item2_security, 28);
    // This id is camel case, unlike the snake-case ids around it, and the R.id constant uses it
    // exactly as written in the layout.
    sViewsWithIds.put(R.id.itemVisitor, 29);
    sViewsWithIds.put(R.id.v_card2, 30);
    sViewsWithIds.put(R.id.item3_invite_friend, 31);
    sViewsWithIds.put(R.id.item4_get_gold, 32);
    sViewsWithIds.put(R.id.item5_my_wallet, 33);
    sViewsWithIds.put(R.id.v_card3, 34);
    sViewsWithIds.put(R.id.item6_setting, 35);
    sViewsWithIds.put(R.id.item7_help, 36);
    sViewsWithIds.put(R.id.item_makeup, 37);
    sViewsWithIds.put(R.id.item_labor_union_manage, 38);
    sViewsWithIds.put(R.id.v_bottom_blank, 39);
  }

  public MemberFragmentTabMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 40 slots: 1 to 39 from the id map plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  public MemberFragmentTabMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order, not slot numbers. bindings[27]
    // (item1_base_info) comes first, then bindings[28] for itemSecurity, and bindings[38] comes
    // before bindings[37] so that itemLaborUnionManage and itemMakeup each land in their own
    // parameter. A slot holding a view of another class throws ClassCastException.
    super(bindingComponent, root, 0,
            (com.obdavex.member.common.view.ItemInfoView) bindings[27],
            (com.obdavex.member.common.view.ItemInfoView) bindings[28],
            (com.obdavex.member.common.view.ItemInfoView) bindings[31],
            (com.obdavex.member.common.view.ItemInfoView) bindings[32],
            (com.obdavex.member.common.view.ItemInfoView) bindings[33],
            (com.obdavex.member.common.view.ItemInfoView) bindings[35],
            (com.obdavex.member.common.view.ItemInfoView) bindings[36],
            (com.obdavex.member.common.view.ItemInfoView) bindings[38],
            (com.obdavex.member.common.view.ItemInfoView) bindings[37],
            (com.obdavex.member.common.view.ItemInfoView) bindings[29],
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[25],
            (android.widget.ImageView) bindings[5],
            (android.widget.ImageView) bindings[20],
            (android.widget.ImageView) bindings[22],
            (android.widget.ImageView) bindings[16],
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[8],
            (androidx.cardview.widget.CardView) bindings[13],
            (com.google.android.material.imageview.ShapeableImageView) bindings[2],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[23],
            (android.widget.TextView) bindings[24],
            (android.widget.TextView) bindings[12],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[18],
            (android.widget.TextView) bindings[7],
            (android.view.View) bindings[39],
            (android.view.View) bindings[26],
            (android.view.View) bindings[30],
            (android.view.View) bindings[34],
            (android.view.View) bindings[21],
            (android.view.View) bindings[15],
            (android.view.View) bindings[6]);
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag after mapping. setRootTag then ties this binding to the root view so
    // the library can look it up from the view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Requests the first pass, which does nothing but reset dirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value reads as pending, so a single bit is enough.
        dirtyFlags = 0x1L;
    }
    // Runs after the lock is released. The rebind is scheduled for later, not executed here.
    requestRebind();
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
      // Accepts every variable id without storing the value or scheduling a rebind.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // The local field count is 0, so no observed field exists and a change never asks for a
      // rebind.
      return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass consists only of this reset. No view is updated, and hasPendingBindings stays
      // false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
