/*
 * Fills the audio target-info binding from a 7-slot array: the root in slot 0 and six id-keyed
 * views in slots 1 to 6. The second constructor casts each slot into the parent's parameter order
 * and schedules a first rebind. The rest only tracks a dirty flag, since executeBindings writes to
 * no view.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.google.android.material.imageview.ShapeableImageView;

public class LiveLayoutTargetInfoAudioBindingImpl extends LiveLayoutTargetInfoAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots in table order; for example, R.id.v_bg maps to slot 1, which ends up as
        // the last constructor argument, background.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar_mask, 3);
        sViewsWithIds.put(R.id.siv_avatar, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_target_info, 6);
    }

    public LiveLayoutTargetInfoAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LiveLayoutTargetInfoAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent signature: bindings[2] becomes avatar, bindings[4]
        // becomes shapeAvatar and bindings[1] becomes background.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        // this.root here is the parent's ConstraintLayout field taken from bindings[0], not the
        // root parameter; its tag is cleared before setRootTag stores the binding on the parameter
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with invalidateAll and executeBindings, so a flag change made on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
