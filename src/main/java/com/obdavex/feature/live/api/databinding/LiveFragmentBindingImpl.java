/*
 * Builds the live fragment binding from an inflated root. mapBindings walks the view tree into a
 * 15-slot array, placing id-bearing views by sViewsWithIds and the included audio layout by
 * sIncludes. The constructor then casts each slot into the base class's fields. mDirtyFlags
 * records pending work under the object's lock: invalidateAll sets it, onFieldChange marks the
 * include as changed, and executeBindings clears it and then runs the include's bindings. With no
 * variables of its own, its work amounts to driving the nested binding.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.obdavex.live.api.view.LoveVideoGuestSmallView;
import com.obdavex.live.api.view.LoveVideoGuestView;
import com.obdavex.live.api.view.VideoBackgroundView;
import com.luck.picture.lib.widget.PreviewViewPager;

import feature.auth.entry.binding.BR;

public class LiveFragmentBindingImpl extends LiveFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 15 slots are: 0 the root, 1 the content layout that holds the include, 2 the include's
    // binding, and 3 to 14 the views listed below. The same count is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The include sits inside the view at slot 1, and its binding lands in slot 2, which the
    // constructor casts to LiveLayoutTargetInfoAudioBinding.
    sIncludes.setIncludes(1, new String[] {"live_layout_target_info_audio"}, new int[] {2}, new int[] {R.layout.live_layout_target_info_audio});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.live_video_bg, 3);
    sViewsWithIds.put(R.id.two_presenterView, 4);
    sViewsWithIds.put(R.id.rl_viewpager, 5);
    sViewsWithIds.put(R.id.viewpager, 6);
    sViewsWithIds.put(R.id.two_maleView, 7);
    sViewsWithIds.put(R.id.iv_top_shadow, 8);
    sViewsWithIds.put(R.id.cl_member_info, 9);
    sViewsWithIds.put(R.id.tv_nickname, 10);
    sViewsWithIds.put(R.id.tv_member_info, 11);
    sViewsWithIds.put(R.id.add_root_layout, 12);
    sViewsWithIds.put(R.id.gift_panel_container, 13);
    sViewsWithIds.put(R.id.gift_effect_container, 14);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public LiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public LiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed slot 0 for targetInfoAudio, which matches case 0
    // in onFieldChange.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[12]
        , (ConstraintLayout) bindings[9]
        , (FrameLayout) bindings[14]
        , (FrameLayout) bindings[13]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[1]
        , (LiveLayoutTargetInfoAudioBinding) bindings[2]
        , (VideoBackgroundView) bindings[3]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (LoveVideoGuestSmallView) bindings[7]
        , (LoveVideoGuestView) bindings[4]
        , (PreviewViewPager) bindings[6]
        );
    this.contentLayout.setTag(null);
    // Registers the include as a child binding of this one.
    setContainedBinding(targetInfoAudio);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because it reads targetInfoAudio and replaces the
    // initial -1 flags.
    invalidateAll();
  }

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll() call narrows it to 0x2. Bit 0
   * means the include changed; bit 1 means a full rebind.
   */
  public long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated as well, so a full rebind reaches its views too.
    targetInfoAudio.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work exists if this binding has set bits or the include reports pending work. The
      // include is asked outside the lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (targetInfoAudio.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only observed slot 0, targetInfoAudio, is handled; any other slot returns false.
        return onTargetInfoAudioChanged((LiveLayoutTargetInfoAudioBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onTargetInfoAudioChanged(LiveLayoutTargetInfoAudioBinding TargetInfoAudio, int fieldId) {
    // Only a whole-object change sets bit 0 and returns true. Any other field id returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the include runs. A change reported during that run therefore
      // sets its bit again and is not lost.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(targetInfoAudio);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): targetInfoAudio
      flag 1 (0x2L): null
    flag mapping end*/
}
