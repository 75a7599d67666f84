/*
 * Connects the video background layout to its abstract parent binding. Three view ids get slots 1
 * to 3, mapBindings fills a four-slot array with the root at slot 0, and the second constructor
 * passes the cast slots to the parent and keeps the root RelativeLayout as mboundView0. Only the
 * lock-guarded dirty flags change after construction.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;

public class LiveViewVideoBackgroundBindingImpl extends LiveViewVideoBackgroundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps the binding dirty until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.image_top_bg, 1);
        sViewsWithIds.put(R.id.view_center_bg, 2);
        sViewsWithIds.put(R.id.image_bottom_bg, 3);
    }

    public LiveViewVideoBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the three mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LiveViewVideoBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bottomBgImage is bindings[3] and topBgImage
        // bindings[1], matching R.id.image_bottom_bg and R.id.image_top_bg in the table.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (View) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, since mDirtyFlags starts at -1, until executeBindings() clears it;
     * read under the lock the writers also take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions: executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
