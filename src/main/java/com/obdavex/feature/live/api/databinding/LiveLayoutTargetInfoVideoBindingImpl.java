/*
 * Fills the video target-info binding from a 4-slot array built by mapBindings, with the root in
 * slot 0 and the avatar, nickname and info views in slots 1 to 3. Here the slot order matches the
 * parent constructor order one to one. The dirty-flag handling only schedules and clears rebinds;
 * no view property is set.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.google.android.material.imageview.ShapeableImageView;

public class LiveLayoutTargetInfoVideoBindingImpl extends LiveLayoutTargetInfoVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is reserved for the tagged root.
        sViewsWithIds.put(R.id.siv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_target_info, 3);
    }

    public LiveLayoutTargetInfoVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one root slot plus three ids; the count must exceed the highest slot in the table,
        // or the constructor's bindings[3] read would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LiveLayoutTargetInfoVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned and the root tag is set, so the requested rebind sees
        // a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit; only zero versus
                // nonzero matters to hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
