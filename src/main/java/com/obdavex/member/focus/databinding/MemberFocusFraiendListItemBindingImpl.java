/*
 * Concrete binding for member_focus_fraiend_list_item, a layout with no variables. The constructor
 * maps the root and seven views with ids into an array, passes them by slot to the base class, and
 * then marks the binding dirty. The mDirtyFlags word moves from all bits set at construction, to 1
 * in invalidateAll, to 0 in executeBindings. hasPendingBindings is true whenever the word is not
 * 0.
 */
package com.obdavex.member.focus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.focus.R;
import com.daltavia.core.uikit.view.ColorfulTextView;

public class MemberFocusFraiendListItemBindingImpl extends MemberFocusFraiendListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_avatar, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.iv_vip, 3);
        sparseIntArray.put(R.id.tv_sex, 4);
        sparseIntArray.put(R.id.tv_lovcation, 5);
        sparseIntArray.put(R.id.tv_time, 6);
        sparseIntArray.put(R.id.tv_focus, 7);
    }

    public MemberFocusFraiendListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root plus the seven entries of sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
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

    public MemberFocusFraiendListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments come from the slots in this order: 1 iv_avatar, 3 iv_vip, 0 the root
        // RelativeLayout, 7 tv_focus, 5 tv_lovcation, 4 tv_sex, 6 tv_time and 2 tv_title as a
        // ColorfulTextView.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[3], (RelativeLayout) objArr[0], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[6], (ColorfulTextView) objArr[2]);
        // All bits are set so the binding reads as dirty until invalidateAll narrows the flags to
        // 1.
        this.mDirtyFlags = -1L;
        // Clears the layout tag on itemLayout before setRootTag links this binding to the view.
        this.itemLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
