/*
 * Concrete binding for member_focus_friend_layout with no variables. The constructor maps the root
 * and four views with ids, wraps the member_focus_default view in a
 * MemberFocusDefaultDiagramBinding, and passes the rest to the base class by slot. It also keeps
 * the root RelativeLayout in mboundView0 and sets the dirty flags through invalidateAll.
 * executeBindings clears the flags, and hasPendingBindings reads them.
 */
package com.obdavex.member.focus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.member.focus.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public class MemberFocusFriendLayoutBindingImpl extends MemberFocusFriendLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.member_focus_default, 1);
        sparseIntArray.put(R.id.refresh_layout, 2);
        sparseIntArray.put(R.id.recycler_view, 3);
        sparseIntArray.put(R.id.loading, 4);
    }

    public MemberFocusFriendLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root plus the four entries of sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark pending work, as the binding stores no variables that
            // would need bits of their own.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    public MemberFocusFriendLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 holds the member_focus_default view, which is wrapped with
        // MemberFocusDefaultDiagramBinding.bind and so must contain iv_icon and tv_title; when the
        // slot is null the base class gets null. Slots 4, 3 and 2 are the loading view, the
        // recycler view and the refresh layout.
        super(dataBindingComponent, view, 0, (UiKitLoadingView) objArr[4], objArr[1] != null ? MemberFocusDefaultDiagramBinding.bind((View) objArr[1]) : null, (RecyclerView) objArr[3], (UiKitRefreshLayout) objArr[2]);
        // Every bit is set so the binding counts as dirty until invalidateAll() runs.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
