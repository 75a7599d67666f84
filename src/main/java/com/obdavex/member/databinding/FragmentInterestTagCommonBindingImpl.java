/*
 * Builds the interest-tag binding from an inflated view; the layout has no variables or observable
 * fields. The two-argument constructor has mapBindings collect views into an array of length 2,
 * with the root ConstraintLayout at index 0 and the view registered under R.id.interest_tag_list
 * at index 1. It then hands that array to the three-argument constructor. One flag, read and
 * written under the instance lock, records whether a rebind is pending.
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

public class FragmentInterestTagCommonBindingImpl extends FragmentInterestTagCommonBinding {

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
        sparseIntArray.put(R.id.interest_tag_list, 1);
    }

    public FragmentInterestTagCommonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 2 is the array length: the root at index 0 plus the one id mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind(). hasPendingBindings() reports true until executeBindings() clears the
     * flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables are bound, so a rebind only clears the flag and touches no view.
     */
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

    public FragmentInterestTagCommonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        // -1 sets every bit. invalidateAll() below then narrows it to 1, so a new binding always starts dirty.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag before setRootTag(view) stores this binding on the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so there is no change
        // to report.
        return false;
    }
}
