/*
 * Concrete binding for the accost dialog layout, which has no variables or expressions. The first
 * constructor walks the view tree once through mapBindings, using sViewsWithIds to put each view
 * with an id into a fixed slot. The second constructor passes those slots to the parent in the
 * parent's parameter order. Dirty flags, guarded by synchronized(this), record whether a rebind is
 * pending, and executeBindings only clears them because there is nothing to bind.
 */
package com.obdavex.recommend.recommend_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavex.recommend.recommend_common.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public class HomeDialogRecommendAccostBindingImpl extends HomeDialogRecommendAccostBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, which is found through its layout tag, so ids start at slot
        // 1; the 11 passed to mapBindings covers these ten slots plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accost_dialog_base_rl, 1);
        sViewsWithIds.put(R.id.accost_dialog_content_fl, 2);
        sViewsWithIds.put(R.id.accost_dialog_content_rv, 3);
        sViewsWithIds.put(R.id.accost_dialog_single_member_ll, 4);
        sViewsWithIds.put(R.id.accost_dialog_single_avatar_svga, 5);
        sViewsWithIds.put(R.id.accost_dialog_single_avatar_iv, 6);
        sViewsWithIds.put(R.id.accost_dialog_single_info_tv, 7);
        sViewsWithIds.put(R.id.accost_dialog_single_desc_tv, 8);
        sViewsWithIds.put(R.id.accost_dialog_sayhi_bt, 9);
        sViewsWithIds.put(R.id.accost_dialog_close_bt, 10);
    }

    /**
     * The flags start with every bit set, and invalidateAll() sets them to 1 during construction.
     */
    public long mDirtyFlags = -1L;

    public HomeDialogRecommendAccostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once here, and the second constructor only casts the slots it
        // receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeDialogRecommendAccostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 10, accost_dialog_close_bt, becomes closeButton, and slot 9,
        // accost_dialog_sayhi_bt, becomes sayHiButton.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (UiKitSVGAImageView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            );
        // Removes the layout tag that mapBindings used to find the root, so the view no longer
        // carries the tag string.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending; it is read under the same lock used for
            // the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so the value is ignored and success is reported for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so no change triggers a rebind.
        return false;
    }

}
