/*
 * Concrete binding for the say-hello layout: it maps the inflated views into slots and hands them
 * to the base class. It keeps a dirty-flag word but has no expressions to evaluate, so a rebind
 * only clears the flags.
 */
package com.obdavex.member.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFlowSayHelloBindingImpl extends LayoutFlowSayHelloBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views found by id; slot 0 is the root, which gives the four slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdavex.member.detail.R.id.ivHeadFloat, 1);
        sViewsWithIds.put(com.obdavex.member.detail.R.id.tvName, 2);
        sViewsWithIds.put(com.obdavex.member.detail.R.id.layout_look, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutFlowSayHelloBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutFlowSayHelloBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: the LinearLayout in slot 3 is passed
        // before the TextView in slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on the root now that mapping has read it; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are read and written under this object's lock in every method here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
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
}
