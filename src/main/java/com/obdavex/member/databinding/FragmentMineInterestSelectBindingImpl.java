/*
 * Builds the interest-select binding, which has no bound variables. mapBindings gathers 8 slots:
 * the root RelativeLayout at 0 and the seven ids of sViewsWithIds at 1 to 7. The three-argument
 * constructor then reorders them to fit the superclass signature. invalidateAll sets the dirty
 * flag, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdavex.member.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class FragmentMineInterestSelectBindingImpl extends FragmentMineInterestSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the toolbar include, and the constructor binds it with
        // IncludeCommonToolbarBinding.bind instead of casting it.
        sparseIntArray.put(R.id.interest_bar_cl, 1);
        sparseIntArray.put(R.id.interest_type_rv, 2);
        sparseIntArray.put(R.id.interest_list_vp, 3);
        sparseIntArray.put(R.id.interest_selected_fl, 4);
        sparseIntArray.put(R.id.interest_selected_rv, 5);
        sparseIntArray.put(R.id.interest_selected_submit, 6);
        sparseIntArray.put(R.id.interest_loading_ll, 7);
    }

    public FragmentMineInterestSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the slot count: the root plus the seven ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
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

    public FragmentMineInterestSelectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed out of numeric order. For example, the type list registered at 2 goes
        // last and becomes interestTypeRv, while the selected list at 5 becomes
        // interestSelectedRv. If slot 1 is null, the toolbar field is set to null and bind is not
        // called.
        super(dataBindingComponent, view, 0, objArr[1] != null ? IncludeCommonToolbarBinding.bind((View) objArr[1]) : null, (ViewPager) objArr[3], (UiKitLoadingView) objArr[7], (RelativeLayout) objArr[4], (RecyclerView) objArr[5], (TextView) objArr[6], (RecyclerView) objArr[2]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clears the root's tag before setRootTag(view) records this binding on it.
        relativeLayout.setTag(null);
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
