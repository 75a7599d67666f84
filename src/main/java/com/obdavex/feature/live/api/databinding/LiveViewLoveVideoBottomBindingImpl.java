/*
 * Connects the love-video bottom layout to its abstract parent binding. A static table assigns
 * nine view ids to slots, mapBindings fills a ten-slot array whose slot 0 is the root, and the
 * second constructor casts the slots into the parent's constructor in its parameter order. No
 * expressions or observable fields are bound, so the dirty flags are the only mutable state:
 * invalidateAll() sets them and requests a rebind, executeBindings() clears them, and
 * hasPendingBindings() reads them, each under this object's lock.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;

public class LiveViewLoveVideoBottomBindingImpl extends LiveViewLoveVideoBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 9 here must match the indices cast in the constructor below; slot 0 is
     * left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 means the binding is dirty until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ll_video_notice_layout, 1);
        sViewsWithIds.put(R.id.hangUpLayout, 2);
        sViewsWithIds.put(R.id.timeText, 3);
        sViewsWithIds.put(R.id.textNotice, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.hangUpBtn, 6);
        sViewsWithIds.put(R.id.hangUpText, 7);
        sViewsWithIds.put(R.id.layoutBuy, 8);
        sViewsWithIds.put(R.id.buyBtn, 9);
    }

    public LiveViewLoveVideoBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is nine mapped ids plus the root, and must stay one above the highest slot
        // number in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LiveViewLoveVideoBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bottomLayout comes from
        // bindings[5] because the table maps R.id.bottomLayout to 5.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (ImageView) bindings[9],
                (ImageView) bindings[6],
                (LinearLayout) bindings[2],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // The cast throws ClassCastException during construction if the layout's root is not a
        // RelativeLayout.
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
     * True while any dirty bit is set. It is checked under the lock that invalidateAll() and executeBindings() write under.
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
