/*
 * Supplies the concrete video-play binding. A static table gives five view ids slots 1 to 5;
 * mapBindings fills a six-slot array from the root, with slot 0 holding the root layout, and the
 * second constructor casts each slot to its superclass field. No variables or observed fields
 * exist, so invalidateAll only sets a dirty flag and requests a rebind, hasPendingBindings reports
 * that flag, and executeBindings clears it.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;

public class MemberVideoPlayFragmentBindingImpl extends MemberVideoPlayFragmentBinding {

    /**
     * Null because no other bound layouts are included.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root layout, so numbering begins at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vv_full_screen_spare, 1);
        sViewsWithIds.put(R.id.vv_full_screen, 2);
        sViewsWithIds.put(R.id.iv_full_screen_thumb, 3);
        sViewsWithIds.put(R.id.ibn_video_play, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public MemberVideoPlayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus five ids, one more than the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MemberVideoPlayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow sViewsWithIds, e.g. fullScreenSpareVideo is slot 1 and titleBar is slot
        // 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.core.uikit.view.UiKitTitleBar) bindings[5]
            , (com.obdavex.member.common.view.EmptyControlVideoView) bindings[2]
            , (com.obdavex.member.common.view.CustomVideoView) bindings[1]
            );
        // Slot 0 holds the root layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag before setRootTag links this binding to root.
        this.rootLayout.setTag(null); 
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag; setting it marks everything for the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means pending, so the starting -1 also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int localFieldId2) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flags completes the pass.
            mDirtyFlags = 0x0L;
        }
    }
}
