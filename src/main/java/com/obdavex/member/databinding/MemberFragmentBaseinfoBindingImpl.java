/*
 * Implements the base-info binding without updating any view itself: it only locates views and
 * keeps the rebind bookkeeping that ViewDataBinding expects. The static block gives each view id a
 * slot, and the two-argument constructor asks ViewDataBinding.mapBindings to walk the inflated
 * tree and fill a 45-slot array. The array constructor then casts each slot to its widget type and
 * passes it to the base class. After that, invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the dirty flag.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class MemberFragmentBaseinfoBindingImpl extends MemberFragmentBaseinfoBinding {
  /**
   * Null, so mapBindings processes no included layouts for this binding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps R.id values to array slots 1 to 44. Slot 0 is absent from this map, and bindings[0] is
   * read back as the root RelativeLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so hasPendingBindings already reports true before the constructor
   * calls invalidateAll. Afterwards, 1 means a pass is pending and 0 means the bindings are
   * current. Every read and write happens under the instance lock.
   */
  public long dirtyFlags = -1;

  // Maps each view id to its index in the bindings array
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.scrollview, 2);
    sViewsWithIds.put(R.id.siv_avatar, 3);
    sViewsWithIds.put(R.id.iv_avatar_mask, 4);
    sViewsWithIds.put(R.id.tv_avatar_status, 5);
    sViewsWithIds.put(R.id.tv_upload_avatar_tips, 6);
    sViewsWithIds.put(R.id.tv_voice_signature_title, 7);
    sViewsWithIds.put(R.id.tv_voice_signature_tips, 8);
    sViewsWithIds.put(R.id.tv_voice_sign_panel, 9);
    sViewsWithIds.put(R.id.fl_audio_btn, 10);
    sViewsWithIds.put(R.id.audio_btn_icon, 11);
    sViewsWithIds.put(R.id.cardview_pb_voice_sign, 12);
    sViewsWithIds.put(R.id.pb_voice_sign, 13);
    sViewsWithIds.put(R.id.tv_progress_value, 14);
    sViewsWithIds.put(R.id.btn_voice_sign_edit, 15);
    sViewsWithIds.put(R.id.tv_uploaded_videos, 16);
    sViewsWithIds.put(R.id.tv_uploaded_video_tips, 17);
    sViewsWithIds.put(R.id.v_upload_videos, 18);
    sViewsWithIds.put(R.id.iv_upload_videos, 19);
    sViewsWithIds.put(R.id.iv_ic_upload_videos_play, 20);
    sViewsWithIds.put(R.id.tv_upload_videos_again, 21);
    sViewsWithIds.put(R.id.tv_upload_video_title, 22);
    sViewsWithIds.put(R.id.tv_upload_videos_content, 23);
    sViewsWithIds.put(R.id.tv_uploaded_gallery, 24);
    sViewsWithIds.put(R.id.tv_uploaded_gallery_tips, 25);
    sViewsWithIds.put(R.id.rl_uploaded_gallery, 26);
    sViewsWithIds.put(R.id.rv_uploaded_gallery, 27);
    sViewsWithIds.put(R.id.tv_profile, 28);
    sViewsWithIds.put(R.id.tv_profile_tips, 29);
    sViewsWithIds.put(R.id.v_card, 30);
    sViewsWithIds.put(R.id.item1_nickname, 31);
    sViewsWithIds.put(R.id.item2_gender, 32);
    sViewsWithIds.put(R.id.item3_birthday, 33);
    sViewsWithIds.put(R.id.item4_height, 34);
    sViewsWithIds.put(R.id.item5_location, 35);
    sViewsWithIds.put(R.id.item6_education, 36);
    sViewsWithIds.put(R.id.item7_occupation, 37);
    sViewsWithIds.put(R.id.item8_hometown, 38);
    sViewsWithIds.put(R.id.item9_income, 39);
    sViewsWithIds.put(R.id.item10_purpose, 40);
    sViewsWithIds.put(R.id.item11_tags, 41);
    sViewsWithIds.put(R.id.item12_wechat, 42);
    sViewsWithIds.put(R.id.v_bottom_blank, 43);
    sViewsWithIds.put(R.id.loadingview, 44);
  }

  public MemberFragmentBaseinfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 45 is the array size: slots 1 to 44 from sViewsWithIds plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }

  public MemberFragmentBaseinfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must line up with the base constructor's parameter list, not with slot numbers.
    // For example, bindings[12] (cardview_pb_voice_sign) goes third as a CardView, and
    // bindings[0], the root, goes to rootLayout. A slot holding a view of another class fails here
    // with ClassCastException.
    super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[11],
            (android.widget.Button) bindings[15],
            (androidx.cardview.widget.CardView) bindings[12],
            (android.widget.FrameLayout) bindings[10],
            (com.obdavex.member.common.view.ItemInfoView) bindings[40],
            (com.obdavex.member.common.view.ItemInfoView) bindings[41],
            (com.obdavex.member.common.view.ItemInfoView) bindings[42],
            (com.obdavex.member.common.view.ItemInfoView) bindings[31],
            (com.obdavex.member.common.view.ItemInfoView) bindings[32],
            (com.obdavex.member.common.view.ItemInfoView) bindings[33],
            (com.obdavex.member.common.view.ItemInfoView) bindings[34],
            (com.obdavex.member.common.view.ItemInfoView) bindings[35],
            (com.obdavex.member.common.view.ItemInfoView) bindings[36],
            (com.obdavex.member.common.view.ItemInfoView) bindings[37],
            (com.obdavex.member.common.view.ItemInfoView) bindings[38],
            (com.obdavex.member.common.view.ItemInfoView) bindings[39],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[20],
            (com.google.android.material.imageview.ShapeableImageView) bindings[19],
            (android.widget.RelativeLayout) bindings[0],
            (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[44],
            (android.widget.ProgressBar) bindings[13],
            (android.widget.RelativeLayout) bindings[26],
            (androidx.recyclerview.widget.RecyclerView) bindings[27],
            (androidx.core.widget.NestedScrollView) bindings[2],
            (com.google.android.material.imageview.ShapeableImageView) bindings[3],
            (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[28],
            (android.widget.TextView) bindings[29],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[21],
            (android.widget.TextView) bindings[23],
            (android.widget.TextView) bindings[24],
            (android.widget.TextView) bindings[25],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[7],
            (android.view.View) bindings[43],
            (android.view.View) bindings[30],
            (android.view.View) bindings[18]);
    // Clears the root's tag once mapping no longer needs it. setRootTag then records this binding
    // on the root view so the library can find it again from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which only resets the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because hasPendingBindings treats any nonzero value as pending and
        // executeBindings clears the whole word.
        dirtyFlags = 0x1L;
    }
    // Called outside the lock. requestRebind schedules executeBindings for later instead of
    // running it immediately.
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
      // Reports any variable id as accepted, without storing the value or requesting a rebind.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // No observable fields are registered (the local field count is 0), so no field change ever
      // triggers a rebind.
      return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass: no view is touched, and hasPendingBindings returns
    // false until invalidateAll runs again.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
