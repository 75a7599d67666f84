/*
 * Concrete data binding for the tab-home layout. sViewsWithIds assigns each child ID a slot,
 * mapBindings walks the root and fills an eight-entry array, and the second constructor casts
 * those slots into the parent's fields. mDirtyFlags tracks pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it. The field count
 * passed up is 0 and executeBindings touches no views, so a rebind only resets the flag.
 */
package com.obdavex.recommend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.recommend.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitPlaceholderView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public class RecommendFragmentTabHomeBindingImpl extends RecommendFragmentTabHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root, so child slots start at 1. For example, the view with ID
        // ivSearch lands in bindings[3], which the second constructor passes on as the search
        // image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.placeholder_view, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true from the start; the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public RecommendFragmentTabHomeBindingImpl(@Nullable DataBindingComponent allBindings, @NonNull View root) {
        // The array size 8 covers the root in slot 0 plus the seven IDs mapped in the static
        // block.
        this(allBindings, root, ViewDataBinding.mapBindings(allBindings, root, 8, sIncludes, sViewsWithIds));
    }
    public RecommendFragmentTabHomeBindingImpl(DataBindingComponent allBindings, View root, Object[] bindings) {
        super(allBindings, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (UiKitLoadingView) bindings[4]
            , (UiKitPlaceholderView) bindings[7]
            , (RecyclerView) bindings[6]
            , (UiKitRefreshLayout) bindings[5]
            );
        // The root comes from slot 0. Its layout tag is cleared after mapping, and setRootTag then
        // tags the root with this binding so the binding can be found from the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags are synchronized on this binding, so invalidation and
        // execution never see a half-updated value.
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
            // Clearing the flag is what makes hasPendingBindings return false again after a
            // rebind.
            mDirtyFlags = 0;
        }
    }
}
