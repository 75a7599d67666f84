/*
 * Data binding for the gift_item_view layout, which resolves the layout's eight id-bearing child
 * views once and hands them to GiftItemViewBinding. It binds no variables, so the dirty-flag cycle
 * only records that a rebind was requested and clears that record when executeBindings runs.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.gift.view.panel.R;

public class GiftItemViewBindingImpl extends GiftItemViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the array
        // needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_item_layout, 1);
        sViewsWithIds.put(R.id.gift_img, 2);
        sViewsWithIds.put(R.id.gift_effect_view, 3);
        sViewsWithIds.put(R.id.gift_item_exclusive_desc, 4);
        sViewsWithIds.put(R.id.gift_item_nameplate_tag, 5);
        sViewsWithIds.put(R.id.gift_item_desc, 6);
        sViewsWithIds.put(R.id.gift_item_number, 7);
        sViewsWithIds.put(R.id.gift_repeatClickView, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public GiftItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root using sViewsWithIds, then the
        // three-argument constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GiftItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match GiftItemViewBinding's constructor; for example
        // slot 3, gift_effect_view, goes first as an EffectView.
        super(bindingComponent, root, 0
            , (com.daltavia.core.uikit.view.effect.EffectView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.obdavex.business.gift.common.widget.GiftRepeatClickView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string the mapper matched, before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so this only clears the pending flag.
                mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0 makes hasPendingBindings return true until executeBindings resets the
            // flags to 0.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
