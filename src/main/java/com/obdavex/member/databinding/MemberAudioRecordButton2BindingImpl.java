/*
 * Concrete binding for the audio record button layout. It maps eleven child ids to array slots and
 * casts each slot to the widget type the base constructor expects. It keeps the RelativeLayout
 * root from slot 0 in its own field. A long dirty flag guarded by the object lock marks pending
 * work. invalidateAll sets the flag and requests a rebind, and executeBindings only clears it
 * because there are no variables to apply.
 */
package com.obdavex.member.databinding;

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

import com.obdavex.member.R;
import com.garsavo.view.CircleProgressView;

public class MemberAudioRecordButton2BindingImpl
  extends MemberAudioRecordButton2Binding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sViewIdMap;
  public long dirtyFlags = -1L;
  /**
   * The root RelativeLayout taken from slot 0. It has no field in the base class.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    SparseIntArray ids = new SparseIntArray();
    sViewIdMap = ids;
    // The slot numbers here must match the casts in the three-argument constructor. For example,
    // view_time is slot 4, and that slot is cast to CircleProgressView. Moving it would throw
    // ClassCastException at construction.
    ids.put(R.id.cl_container, 1);
    sViewIdMap.put(R.id.fl_audio_btn, 2);
    sViewIdMap.put(R.id.audio_btn_icon, 3);
    sViewIdMap.put(R.id.view_time, 4);
    sViewIdMap.put(R.id.iv_voice_sign_retry, 5);
    sViewIdMap.put(R.id.iv_voice_sign_save, 6);
    sViewIdMap.put(R.id.tv_retry_record, 7);
    sViewIdMap.put(R.id.tv_action_hint, 8);
    sViewIdMap.put(R.id.tv_save_record, 9);
    sViewIdMap.put(R.id.audio_hint, 10);
    sViewIdMap.put(R.id.v_bottom_blank, 11);
  }
  
  public MemberAudioRecordButton2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Twelve slots: the root at 0 plus the mapped indices 1 through 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewIdMap));
  }
  
  public MemberAudioRecordButton2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots are picked to fit the base parameter order: icon 3, audio hint 10, container 1, button
    // layout 2, retry icon 5, save icon 6, action hint 8, retry text 7, save text 9, bottom blank
    // 11, progress view 4.
    super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[10], (ConstraintLayout)bindings[1], (FrameLayout)bindings[2], (ImageView)bindings[5], (ImageView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[9], (View)bindings[11], (CircleProgressView)bindings[4]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    // Clears the tag mapBindings relied on. setRootTag then links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // There is nothing to apply, so clearing the flag is the whole rebind.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      // Example: 1 after invalidateAll gives true, and 0 after executeBindings gives false.
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Set under the lock before requestRebind, so the scheduled executeBindings finds the
      // binding dirty.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and keeps no value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false for every field change because nothing is observed.
    return false;
  }
}
