/*
 * Fills the match dialog binding from a 9-slot array: slot 0 is the FrameLayout root and slots 1
 * to 8 come from the id table. The array constructor casts each slot to the type the parent
 * expects, reordering them, then schedules an initial rebind. Later passes only clear the dirty
 * flag, because no view values are bound.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class LiveMatchDialogBindingImpl extends LiveMatchDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Table order sets slot numbers only, for example v_bottom_bg at slot 1; the constructor
        // picks slots by number, so reordering entries here means updating those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bottom_bg, 1);
        sViewsWithIds.put(R.id.v_bg, 2);
        sViewsWithIds.put(R.id.iv_top_bg, 3);
        sViewsWithIds.put(R.id.tv_dialog_title, 4);
        sViewsWithIds.put(R.id.btn_start_match, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.tv_dialog_content, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }

    public LiveMatchDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 plus the eight table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LiveMatchDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: btn_start_match sits in slot 5 but is the first view
        // argument, while v_bottom_bg in slot 1 is the last.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            , (UiKitLoadingView) bindings[8]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, whose only effect here is to clear the
        // bit again.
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
