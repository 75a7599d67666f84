/*
 * Holds the view references for the member_shoufei_set layout. The static ID table assigns slots 1
 * through 6, slot 0 is the root, and mapBindings fills a 7-slot array that the second constructor
 * casts into the superclass fields. No data is bound, so the dirty flag is the only state. It
 * starts at all ones, is set to 1 by invalidateAll, which also requests a rebind, and is cleared
 * to 0 by executeBindings, all under the instance lock.
 */
package com.obdavex.member.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdavex.member.setting.R;

public class MemberShoufeiSetBindingImpl extends MemberShoufeiSetBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to a slot index; for example, item1 sits in slot 5, which the constructor
        // casts to ItemInfoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.v_card, 3);
        sViewsWithIds.put(R.id.item0, 4);
        sViewsWithIds.put(R.id.item1, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }

    public MemberShoufeiSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // A size of 7 covers slots 0 through 6; adding a view needs a new ID entry, a larger size
        // and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MemberShoufeiSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots are cast in the superclass parameter order. The TextView from slot 2 is passed
        // even though the superclass keeps no field for it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[4]
            , (com.obdavex.member.common.view.ItemInfoView) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[6]
            , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tag on the root ConstraintLayout after mapping, then setRootTag links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so invalidateAll() replaces the all-ones initial flag with
        // 1 even though the field is declared below.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false because no fields are observed, so a field change never triggers a rebind.
        return false;
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
