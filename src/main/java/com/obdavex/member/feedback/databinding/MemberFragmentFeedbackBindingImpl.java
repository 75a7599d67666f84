/*
 * Concrete binding for the feedback layout with no variables to bind. It maps the layout's views
 * into an array and hands them to the base constructor. A single dirty-flag word moves from all
 * bits set at construction, to 1 in invalidateAll, which also schedules a rebind, to 0 in
 * executeBindings, and hasPendingBindings reports whether it is non-zero.
 */
package com.obdavex.member.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.feedback.R;

public class MemberFragmentFeedbackBindingImpl extends MemberFragmentFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view with an id its slot in the array built by mapBindings; slot 0 is the root,
     * so these ids take slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sv_container, 1);
        sparseIntArray.put(R.id.cl_center_container, 2);
        sparseIntArray.put(R.id.tv_title, 3);
    }

    public MemberFragmentFeedbackBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots cover the root plus the three views listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 before requestRebind() is called, so hasPendingBindings() reports pending work from then on.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z11 = false;
            if (this.mDirtyFlags != 0) {
                z11 = true;
            }
            return z11;
        }
    }

    public MemberFragmentFeedbackBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot numbers follow sViewsWithIds: 2 is cl_center_container, 1 is sv_container, 3 is
        // tv_title and 0 is the root.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (RelativeLayout) objArr[0], (NestedScrollView) objArr[1], (TextView) objArr[3]);
        // Every bit is set before invalidateAll() narrows the value to 1, so the binding is never seen as
        // clean during construction.
        this.mDirtyFlags = -1L;
        // Removes the layout tag string from the root before setRootTag links this binding to the
        // view passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
