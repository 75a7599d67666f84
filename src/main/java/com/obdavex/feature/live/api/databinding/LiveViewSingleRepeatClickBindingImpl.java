/*
 * Connects the repeat-click layout to its abstract parent binding. Four view ids get slots 1 to 4,
 * mapBindings fills a five-slot array with the root at slot 0, and the second constructor passes
 * the cast slots to the parent and keeps the root as mboundView0. With nothing bound, the
 * lock-guarded dirty flags are the only state: set by invalidateAll(), cleared by
 * executeBindings(), read by hasPendingBindings().
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.obdavex.live.api.view.CustomProgressBarView;

public class LiveViewSingleRepeatClickBindingImpl extends LiveViewSingleRepeatClickBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps the binding dirty until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layoutRepeatClick, 1);
        sViewsWithIds.put(R.id.repeatClickImage, 2);
        sViewsWithIds.put(R.id.circularProgressBar, 3);
        sViewsWithIds.put(R.id.textNumberCounts, 4);
    }

    public LiveViewSingleRepeatClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the four mapped ids plus the root; it must stay one above the highest slot
        // in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LiveViewSingleRepeatClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CustomProgressBarView comes first though its slot is 3, because arguments follow the
        // parent's parameter order rather than the table.
        super(
                bindingComponent,
                root,
                0,
                (CustomProgressBarView) bindings[3],
                (RelativeLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on that view.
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
            // The flag is set under the lock, and requestRebind() is called after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, read under the lock invalidateAll() and executeBindings() also take.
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
