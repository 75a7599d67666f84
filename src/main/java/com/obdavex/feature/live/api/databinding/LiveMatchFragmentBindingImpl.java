/*
 * Fills the match screen binding from an 11-slot array, with slot 0 as the root ConstraintLayout
 * and slots 1 to 10 as the ids in the static table. The array constructor casts and reorders the
 * slots into the parent's parameter list, clears the root's tag, stores itself on the root and
 * schedules a first rebind. The flag methods below only record and reset whether a rebind is
 * pending, since nothing is bound to the views.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public class LiveMatchFragmentBindingImpl extends LiveMatchFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // svgaImageView maps to slot 2, which becomes the svgaImage field; go_to_match_btn at slot
        // 8 becomes goToMatchButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.svgaImageView, 2);
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.ibn_music, 4);
        sViewsWithIds.put(R.id.btn_start_match, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_match_tips, 7);
        sViewsWithIds.put(R.id.go_to_match_btn, 8);
        sViewsWithIds.put(R.id.start_icon, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }

    public LiveMatchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LiveMatchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type, so a layout view of a different class
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (Guideline) bindings[6]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[1]
            , (UiKitLoadingView) bindings[10]
            , (ImageView) bindings[9]
            , (UiKitSVGAImageView) bindings[2]
            , (UiKitTitleBar) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and this bit is the only one any
                // method here sets.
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
        // Accepts any variableId without storing the value, so the result is always true.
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
            // Clearing under the lock pairs with hasPendingBindings, which reads the flag under
            // the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
