/*
 * Concrete binding built from an inflated root. mapBindings walks the view tree once to fill a
 * 10-slot array: slot 0 is the root ConstraintLayout and slots 1 to 9 are the views whose ids
 * appear in sViewsWithIds. The second constructor casts those slots into the superclass fields.
 * The layout has no variables, so setVariable stores nothing, onFieldChange never reacts and
 * executeBindings only clears the dirty flags, which are read and written under
 * synchronized(this).
 */
package com.obdavex.feature.update.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.update.R;

public class UpdateDialogAppUpdateBindingImpl extends UpdateDialogAppUpdateBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes in the bindings array. Slot 0 is reserved for the root, so
        // nine ids need ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_bg_iv, 1);
        sViewsWithIds.put(R.id.dialogTopBgIv, 2);
        sViewsWithIds.put(R.id.bg_center, 3);
        sViewsWithIds.put(R.id.dialogCloseBtn, 4);
        sViewsWithIds.put(R.id.dialogTitleTv, 5);
        sViewsWithIds.put(R.id.dialogDescriptionScrollView, 6);
        sViewsWithIds.put(R.id.dialogDescriptionTitleTv, 7);
        sViewsWithIds.put(R.id.dialogDescriptionTv, 8);
        sViewsWithIds.put(R.id.dialogUpdateBtn, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateDialogAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UpdateDialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Example: bindings[4] is
        // dialogCloseBtn and becomes closeButton, and bindings[9] is dialogUpdateBtn and becomes
        // updateButton.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.obdavex.feature.update.view.YDScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl matched to choose this class, before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success, whatever variableId is passed.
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

    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
