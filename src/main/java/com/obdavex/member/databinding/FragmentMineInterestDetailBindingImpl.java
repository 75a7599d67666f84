/*
 * Builds the interest-detail binding, which has no bound variables. Its two-argument constructor
 * asks mapBindings for an array of 4 views: the root ConstraintLayout at index 0, and at 1 to 3
 * the views whose ids are listed in sViewsWithIds. The three-argument constructor casts each slot
 * to the field type the superclass expects. One dirty flag, read and written under the instance
 * lock, records whether a rebind is pending.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public class FragmentMineInterestDetailBindingImpl extends FragmentMineInterestDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // interest_list_rl lands at index 1, which the constructor casts to UiKitRefreshLayout. A
        // view of another type there would throw ClassCastException.
        sparseIntArray.put(R.id.interest_list_rl, 1);
        sparseIntArray.put(R.id.interest_list_rv, 2);
        sparseIntArray.put(R.id.interest_loading_ll, 3);
    }

    public FragmentMineInterestDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 is the array length: the root at 0 plus the three ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public FragmentMineInterestDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (UiKitRefreshLayout) objArr[1], (RecyclerView) objArr[2], (UiKitLoadingView) objArr[3]);
        // Any non-zero value reads as pending, and the invalidateAll call at the end narrows it to
        // 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
