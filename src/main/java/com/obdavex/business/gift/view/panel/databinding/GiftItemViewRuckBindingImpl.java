/*
 * Data binding for the gift_item_view_ruck layout: it resolves seven id-bearing child views into
 * an 8-slot array and passes them to GiftItemViewRuckBinding in that class's parameter order. No
 * variables are bound, so mDirtyFlags only tracks whether a rebind was requested.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.gift.view.panel.R;

public class GiftItemViewRuckBindingImpl extends GiftItemViewRuckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 7 in the order the ids are added; slot 0 is reserved for the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_ruck_layout, 1);
        sViewsWithIds.put(R.id.gift_ruck_img, 2);
        sViewsWithIds.put(R.id.gift_ruck_exclusive_desc, 3);
        sViewsWithIds.put(R.id.gift_ruck_desc, 4);
        sViewsWithIds.put(R.id.tvGiftCount, 5);
        sViewsWithIds.put(R.id.gift_ruck_tvExpire, 6);
        sViewsWithIds.put(R.id.gift_ruck_repeatClickView, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public GiftItemViewRuckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GiftItemViewRuckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: description (slot 4), exclusive
        // description (3), image (2), layout (1), repeat-click view (7), expiry text (6), count
        // text (5).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obdavex.business.gift.common.widget.GiftRepeatClickView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The matched layout tag is cleared from the root before setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones value that mDirtyFlags gets from its initializer
        // with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
