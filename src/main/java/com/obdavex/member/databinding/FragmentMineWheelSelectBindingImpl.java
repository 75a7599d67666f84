/*
 * Builds the wheel-select binding, which has no bound variables. mapBindings returns 7 slots: the
 * root ConstraintLayout at 0 and the six ids of sViewsWithIds at 1 to 6. The three-argument
 * constructor binds slots 1 and 2 as included layouts and casts the rest. One dirty flag, guarded
 * by the instance lock, records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.obdavex.member.R;
import com.obdavex.member.view.MineWheelView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class FragmentMineWheelSelectBindingImpl extends FragmentMineWheelSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings. hasPendingBindings reports any
     * non-zero value as pending.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.MineLabelsSetting_topBar, 1);
        sparseIntArray.put(R.id.include_love_test_bottom, 2);
        sparseIntArray.put(R.id.tv_sub_title, 3);
        sparseIntArray.put(R.id.wheel_one, 4);
        sparseIntArray.put(R.id.wheel_two, 5);
        sparseIntArray.put(R.id.mine_loading_ll, 6);
    }

    public FragmentMineWheelSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the slot count: the root plus the six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    public FragmentMineWheelSelectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 6, mine_loading_ll, is passed third and becomes loadingView, ahead of the subtitle
        // at 3 and the wheels at 4 and 5. If either include slot is null, its binding field is
        // left null.
        super(dataBindingComponent, view, 0, objArr[1] != null ? IncludeCommonToolbarBinding.bind((View) objArr[1]) : null, objArr[2] != null ? IncludeLoveTestBottomLayoutBinding.bind((View) objArr[2]) : null, (UiKitLoadingView) objArr[6], (TextView) objArr[3], (WheelView) objArr[4], (MineWheelView) objArr[5]);
        // -1 sets every bit. invalidateAll() below then resets the flag to 1, so the binding starts dirty.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag so that setRootTag(view) can record this binding on the root.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
