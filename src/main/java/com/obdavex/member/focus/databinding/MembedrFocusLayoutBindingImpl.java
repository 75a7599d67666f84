/*
 * Concrete binding for membedr_focus_layout with no variables to bind. Its constructor maps the
 * root and six views with ids into an array, passes six of them to the base class by slot number
 * and keeps the root RelativeLayout itself. It then moves the mDirtyFlags word from all bits set
 * to 1 through invalidateAll. executeBindings only resets the word to 0, which is what
 * hasPendingBindings tests.
 */
package com.obdavex.member.focus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.focus.R;
import com.daltavia.core.uikit.view.UiKitTabLayout;

public class MembedrFocusLayoutBindingImpl extends MembedrFocusLayoutBinding {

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
        sparseIntArray.put(R.id.layout_status_bar, 1);
        sparseIntArray.put(R.id.ll_ActionBar, 2);
        sparseIntArray.put(R.id.iv_back, 3);
        sparseIntArray.put(R.id.tv_title_text, 4);
        sparseIntArray.put(R.id.foce_tabLayout, 5);
        sparseIntArray.put(R.id.viewPage, 6);
    }

    public MembedrFocusLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: the root plus the six entries of sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 before requestRebind() is called, so hasPendingBindings() is true until executeBindings() clears it.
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

    public MembedrFocusLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order differs from slot order: the tab layout is slot 5 (foce_tabLayout), the
        // back icon 3, the status bar FrameLayout 1, the action bar LinearLayout 2, the title 4
        // and the view pager 6.
        super(dataBindingComponent, view, 0, (UiKitTabLayout) objArr[5], (ImageView) objArr[3], (FrameLayout) objArr[1], (LinearLayout) objArr[2], (TextView) objArr[4], (ViewPager) objArr[6]);
        // Every bit is set so the binding counts as dirty until invalidateAll() runs.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Removes the layout tag from the root before setRootTag links this binding to the view
        // passed in.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
